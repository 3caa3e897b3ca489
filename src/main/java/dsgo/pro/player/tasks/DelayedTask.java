/*
 * Runs a task body once after a delay. The constructor posts a Runnable to a Handler at once, so
 * the delay counts from construction, and createExecutor runs the body inline on that handler's
 * thread instead of on AsyncTask's pool. A shared looper thread is the default handler.
 */
package dsgo.pro.player.tasks;

import android.os.Handler;

public class DelayedTask<TArg, TResult> extends AsyncTask<TArg, TResult> {
    private static final LooperThread _thread = new LooperThread("DELAYED_TASKS_THREAD");

    private final Runnable _run;
    /**
     * Volatile because cancel may run on a different thread from the handler thread that reads it.
     */
    private volatile boolean _canceled = false;
    private final TArg _arg;

    public DelayedTask(Handler handler, long delay, TArg arg, TaskRunnable<TArg, TResult> runnable) {
        super(runnable);
        _arg = arg;
        _run = new Runnable() {
            @Override
            public void run() {
                if (_canceled)
                    return;

                getExecutor().execute(_arg);
            }
        };

        handler.postDelayed(_run, delay);
    }

    public DelayedTask(long delay, TArg arg, TaskRunnable<TArg, TResult> runnable) {
        this(_thread.handler(), delay, arg, runnable);
    }

    public DelayedTask(long delay, TaskRunnable<TArg, TResult> runnable) {
        this(delay, null, runnable);
    }

    public DelayedTask(long delay) {
        this(delay, new NullRunnable());
    }

    /**
     * Stops the pending run and also calls the base cancel.
     */
    @Override
    public void cancel() {
        // The posted Runnable stays queued, and setting this first makes it return without running
        // the body.
        _canceled = true;
        super.cancel();
    }

    @Override
    protected TaskExecutorBase<TArg> createExecutor() {
        return new TaskExecutorBase<TArg>() {
            @Override
            public void execute(TArg arg) {
                DelayedTask.this.doExecute(arg);
            }
        };
    }
}
