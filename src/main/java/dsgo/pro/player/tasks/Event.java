/*
 * A task with no body whose results are pushed in from outside. raise and raiseError store a
 * TaskResult and notify the observers chained with Next, running them one after another on a
 * private four-thread pool rather than on the raising thread. By default observers stay registered
 * and hear every raise; with canAfterEvent false they are dropped after the first raise, and
 * observers added later get the stored result at once.
 */
package dsgo.pro.player.tasks;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class Event<TResult> extends TaskBase<Void, TResult> {
    private static ThreadPoolExecutor _defaultExecutor = new ThreadPoolExecutor(4, 4, 4000L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());

    public Event() {
        super(true, null);
        _isMultiplyExecutable = true;
    }

    public Event(boolean canAfterEvent) {
        super(true, null);
        _isMultiplyExecutable = canAfterEvent;
    }

    public void raise(TResult result) {
        setResult(new TaskResult<>(result));
    }

    public void raiseError(Exception exception) {
        setResult(new TaskResult<TResult>(exception));
    }

    public void clearObservers() {
        clearNexts();
    }

    @Override
    protected void doNextsExecute(IExecutor<TaskResult<TResult>>[] nexts, TaskResult<TResult> arg) {
        _defaultExecutor.execute(new Runnable() {
            @Override
            public void run() {
                for (IExecutor<TaskResult<TResult>> next : nexts) {
                    next.executeTask(arg);
                }
            }
        });
    }

    @Override
    protected TaskExecutorBase<Void> createExecutor() {
        return null;
    }
}
