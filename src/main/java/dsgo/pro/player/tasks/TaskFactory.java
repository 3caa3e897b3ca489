/*
 * Static entry points that build a task and start it at once. Each Run variant creates a Task,
 * AsyncTask, HandlerTask or UITask and hands the argument straight to its executor, so the body
 * starts on that type's thread. The delayed variants rely on DelayedTask's constructor, which
 * schedules itself. Overloads without an argument pass null.
 */
package dsgo.pro.player.tasks;

import android.os.Handler;

public class TaskFactory {
    /**
     * Identity task whose body returns its argument, so running it yields that value as a
     * successful result.
     */
    static class ResultTask<T> extends Task<T, T> {
        protected ResultTask() {
            super(new Runnable<T>());
        }

        static class Runnable<T> extends TaskRunnable<T, T> {
            @Override
            protected T run(T arg) throws Exception {
                return arg;
            }
        }
    }

    static class Wrapper extends TaskBase<Void, Void> {
        protected Wrapper(TaskRunnable<Void, Void> runnable) {
            super(runnable);
        }

        private static <TArg, TResult> ITask<TResult> RunTask(TArg arg, TaskBase<TArg, TResult> task) {
            // Calls execute on the executor directly, skipping executeTask, so the executor's
            // pause gate is not consulted.
            task.getExecutor().execute(arg);

            return task;
        }

        @Override
        protected TaskExecutorBase<Void> createExecutor() {
            return null;
        }
    }

    public static <T> ITask<T> FailedTask(Exception e) {
        // Returns a TaskSource after calling setError with the given exception.
        TaskSource<T> taskSource = new TaskSource<>();
        taskSource.setError(e);

        return taskSource;
    }

    private static <TArg, TResult> ITask<TResult> RunTask(TArg arg, TaskBase<TArg, TResult> task) {
        return Wrapper.RunTask(arg, task);
    }

    public static <T> ITask<T> ReturnAsTask(T arg) {
        // Task runs inline, so the returned task already holds arg as a successful result.
        return RunTask(arg, new ResultTask<T>());
    }

    public static <TArg, TResult> ITask<TResult> Run(TArg arg, final TaskRunnable<TArg, TResult> runnable) {
        // Runs the body on the calling thread before returning.
        return RunTask(arg, new Task<>(runnable));
    }

    public static <TArg, TResult> ITask<TResult> Run(final TaskRunnable<TArg, TResult> runnable) {
        return Run(null, runnable);
    }

    public static <TArg, TResult> ITask<TResult> RunAsync(TArg arg, final TaskRunnable<TArg, TResult> runnable) {
        // Queues the body on AsyncTask.DefaultExecutor and returns at once.
        return RunTask(arg, new AsyncTask<>(runnable));
    }

    public static <TArg, TResult> ITask<TResult> RunAsync(final TaskRunnable<TArg, TResult> runnable) {
        return RunAsync(null, runnable);
    }

    public static <TArg, TResult> ITask<TResult> RunAsyncLongRunning(TArg arg, final TaskRunnable<TArg, TResult> runnable) {
        // Same as RunAsync, but runs on AsyncTask.ThreadPerTaskExecutor instead of the default
        // pool.
        return RunTask(arg, new AsyncTask<>(runnable, AsyncTask.ThreadPerTaskExecutor));
    }

    public static <TArg, TResult> ITask<TResult> RunAsyncLongRunning(final TaskRunnable<TArg, TResult> runnable) {
        return RunAsyncLongRunning(null, runnable);
    }

    public static <TArg, TResult> ITask<TResult> RunOnHandler(Handler handler, TArg arg, final TaskRunnable<TArg, TResult> runnable) {
        // Runs inline if called on the handler's thread, otherwise posts to it; a null handler
        // throws IllegalArgumentException.
        return RunTask(arg, new HandlerTask<>(handler, runnable));
    }

    public static <TArg, TResult> ITask<TResult> RunOnHandler(Handler handler, final TaskRunnable<TArg, TResult> runnable) {
        return RunOnHandler(handler, null, runnable);
    }

    public static <TArg, TResult> ITask<TResult> RunOnUI(TArg arg, final TaskRunnable<TArg, TResult> runnable) {
        return RunTask(arg, new UITask<>(runnable));
    }

    public static <TArg, TResult> ITask<TResult> RunOnUI(final TaskRunnable<TArg, TResult> runnable) {
        return RunOnUI(null, runnable);
    }

    public static <TArg, TResult> ITask<TResult> runDelayed(Handler handler, long delay, TArg arg, final TaskRunnable<TArg, TResult> runnable) {
        // No explicit start is needed, because the DelayedTask constructor has already posted the
        // run to the handler.
        return new DelayedTask<>(handler, delay, arg, runnable);
    }

    public static <TArg, TResult> ITask<TResult> runDelayed(long delay, TArg arg, final TaskRunnable<TArg, TResult> runnable) {
        // Uses DelayedTask's shared looper thread as the handler.
        return new DelayedTask<>(delay, arg, runnable);
    }

    public static <TResult> ITask<TResult> runDelayed(long delay, final TaskRunnable<Void, TResult> runnable) {
        return runDelayed(delay, null, runnable);
    }

    public static <TResult> ITask<TResult> runDelayed(Handler handler, long delay, final TaskRunnable<Void, TResult> runnable) {
        return runDelayed(handler, delay, null, runnable);
    }

    public static <TArg, TResult> ITask<TResult> runDelayedUI(long delay, TArg arg, final TaskRunnable<TArg, TResult> runnable) {
        // Waits on the shared delayed-tasks thread, then runs the body on the main thread.
        return new DelayedUITask<>(delay, arg, runnable);
    }

    public static <TResult> ITask<TResult> runDelayedUI(long delay, final TaskRunnable<Void, TResult> runnable) {
        return runDelayedUI(delay, null, runnable);
    }
}
