/*
 * Ties tasks to a fragment's visible lifetime. Tasks passed through cancelOnPause go on a stack,
 * and all of them are cancelled, newest first, when the fragment pauses.
 */
package dsgo.pro.player.android;

import androidx.fragment.app.Fragment;

import dsgo.pro.player.tasks.ITask;

import java.util.Stack;

abstract public class ViewBase extends Fragment {

    Stack<ITask<?>> _disposeOnPause = new Stack<>();

    @Override
    public void onPause() {
        super.onPause();
        while (!_disposeOnPause.empty()) _disposeOnPause.pop().cancel();
    }

    protected MainActivity getMainActivity() {
        return (MainActivity) getActivity();
    }

    protected <T> ITask<T> cancelOnPause(ITask<T> task) {
        _disposeOnPause.push(task);
        return task;
    }
}
