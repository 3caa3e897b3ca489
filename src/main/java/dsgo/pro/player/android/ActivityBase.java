/*
 * Gives activities two stacks of pending tasks that are cancelled and emptied when the activity
 * pauses or stops. Subclasses register a task through cancelOnPause or cancelOnStop, which return
 * it unchanged for chaining.
 */
package dsgo.pro.player.android;

import androidx.appcompat.app.AppCompatActivity;

import dsgo.pro.player.tasks.ITask;
import dsgo.pro.player.utils.logging.Logger;

import java.util.Stack;

abstract public class ActivityBase extends AppCompatActivity {
    private static final Logger logger = Logger.getForCurrentClass();

    Stack<ITask<?>> _disposeOnPause = new Stack<>();
    Stack<ITask<?>> _disposeOnStop = new Stack<>();

    @Override
    public void onPause() {
        super.onPause();
        logger.debug("free tasks %d", _disposeOnPause.size());
        // Pops until empty, so tasks are cancelled newest first and each registration is cancelled
        // once; a task wanted across the next pause must be registered again.
        while (!_disposeOnPause.empty()) {
            _disposeOnPause.pop().cancel();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        logger.debug("free tasks %d", _disposeOnStop.size());
        while (!_disposeOnStop.empty()) {
            _disposeOnStop.pop().cancel();
        }
    }

    protected <T> ITask<T> cancelOnPause(ITask<T> task) {
        logger.debug("add cancelOnPause");
        _disposeOnPause.push(task);
        return task;
    }

    protected <T> ITask<T> cancelOnStop(ITask<T> task) {
        logger.debug("add cancelOnStop");
        _disposeOnStop.push(task);
        return task;
    }

}
