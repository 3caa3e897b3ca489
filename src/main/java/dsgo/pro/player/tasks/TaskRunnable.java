package dsgo.pro.player.tasks;

/**
 * The work of a task. Inside run, a setter may bind the task's outcome to another task or result;
 * that outcome then wins over run's return value.
 */
public abstract class TaskRunnable<TArg, TResult> {
    /**
     * Kept per thread and per run, since one runnable may run again, or on several threads at once.
     */
    private final ThreadLocal<TaskRunnableResult<TResult>> _set = new ThreadLocal<>();

    protected abstract TResult run(TArg arg) throws Exception;

    final TaskRunnableResult<TResult> runForResult(TaskBase<TArg, TResult> task, TArg arg) throws Exception {
        TaskRunnableResult<TResult> outer = _set.get();
        _set.set(null);
        try {
            TResult value = run(arg);
            TaskRunnableResult<TResult> set = _set.get();
            return set != null ? set : TaskRunnableResult.fromResult(value);
        } finally {
            _set.set(outer);
        }
    }

    /**
     * The task completes when the given task completes, with its result.
     */
    protected void setResultFromTask(ITask<TResult> task) {
        _set.set(TaskRunnableResult.fromTask(task));
    }

    protected void setResultFromTaskResult(TaskResult<TResult> result) {
        _set.set(TaskRunnableResult.fromTaskResult(result));
    }

    protected void setErrorFromTaskResult(TaskResult<?> result) {
        _set.set(TaskRunnableResult.fromTaskResult(new TaskResult<TResult>(result.getException())));
    }
}
