/*
 * Runs the task body inline on the thread that calls execute, so results and continuations fire on
 * that same thread.
 */
package dsgo.pro.player.tasks;

public class Task<TArg, TResult> extends TaskBase<TArg, TResult> {
    protected Task(TaskRunnable<TArg, TResult> runnable) {
        super(runnable);
    }

    @Override
    protected TaskExecutorBase<TArg> createExecutor() {
        return new TaskExecutorBase<TArg>() {
            @Override
            public void execute(TArg arg) {
                doExecute(arg);
            }
        };
    }
}
