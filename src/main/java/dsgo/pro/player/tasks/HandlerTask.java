/*
 * Runs a task body on the looper thread of a given Handler. It runs inline, before execute
 * returns, when already called on that thread; otherwise it is posted to the Handler's queue to
 * run later. Results and continuations therefore fire on that thread.
 */
package dsgo.pro.player.tasks;

import android.os.Handler;

public class HandlerTask<TArg, TResult> extends TaskBase<TArg, TResult> {
    protected final Handler _handler;

    protected HandlerTask(Handler handler, TaskRunnable<TArg, TResult> runnable) {
        super(runnable);
        // A null handler is rejected here rather than failing later inside execute.
        if (handler == null)
            throw new IllegalArgumentException("handler is null");
        _handler = handler;
    }

    @Override
    protected TaskExecutorBase<TArg> createExecutor() {
        return new TaskExecutorBase<TArg>() {
            @Override
            public void execute(TArg arg) {
                if (_handler.getLooper().getThread() == Thread.currentThread()) {
                    doExecute(arg);
                    return;
                }

                _handler.post(new Runnable() {
                    @Override
                    public void run() {
                        doExecute(arg);
                    }
                });
            }
        };
    }
}
