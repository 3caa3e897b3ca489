/*
 * Repeats a task body every period until canceled, starting one period after construction. It is
 * multiply executable, so chained continuations stay registered and fire after every run. With
 * sameThreadExecute the body runs inline on the handler thread; otherwise AsyncTask's pool runs
 * it, so slow runs can overlap.
 */
package dsgo.pro.player.tasks;

import android.os.Handler;

public class IntervalTask<TArg, TResult> extends AsyncTask<TArg, TResult> {
    private static final LooperThread _thread = new LooperThread("INTERVAL_TASKS_THREAD");

    private final Runnable _run;
    private final boolean _sameThreadExecute;
    private volatile boolean _canceled = false;
    private final TArg _arg;

    public IntervalTask(long period, TArg arg, TaskRunnable<TArg, TResult> runnable, Handler handler, boolean sameThreadExecute) {
        super(runnable);
        _isMultiplyExecutable = true;
        _arg = arg;
        _sameThreadExecute = sameThreadExecute;

        _run = new Runnable() {
            @Override
            public void run() {
                if (_canceled)
                    return;

                // Reposting before running keeps ticks one period apart by start time; for
                // example, period 1000 fires near 1000, 2000 and 3000 ms. A canceled tick returns
                // without reposting, which ends the cycle.
                handler.postDelayed(_run, period);

                getExecutor().execute(_arg);
            }
        };

        handler.postDelayed(_run, period);
    }

    public IntervalTask(long period, TArg arg, TaskRunnable<TArg, TResult> runnable) {
        this(period, arg, runnable, _thread.handler(), false);
    }

    public IntervalTask(long period, TaskRunnable<TArg, TResult> runnable) {
        this(period, null, runnable, _thread.handler(), false);
    }

    public IntervalTask(long period) {
        this(period, null, new NullRunnable(), _thread.handler(), false);
    }

    @Override
    public void cancel() {
        _canceled = true;
        super.cancel();
    }

    @Override
    protected TaskExecutorBase<TArg> createExecutor() {
        return _sameThreadExecute
            ? new TaskExecutorBase<TArg>() {
            @Override
            protected void execute(TArg arg) {
                doExecute(arg);
            }
        }
            : super.createExecutor();
    }
}
