/*
 * Holds one outcome of a TaskRunnable run, tagged by Kind. Each factory fills exactly the one
 * field its kind names, and the others stay null. The factories are package-private, so only task
 * code builds these, and readers choose the getter by checking isFromResult, isFromTaskResult or
 * isFromTask.
 */
package dsgo.pro.player.tasks;

/**
 * What one run of a TaskRunnable produced: a value, a TaskResult, or a task to wait for. A null
 * TaskResult or task makes it empty.
 */
public final class TaskRunnableResult<TResult> {
    private enum Kind { RESULT, TASK_RESULT, TASK }

    private final Kind _kind;
    private TResult _result;
    private TaskResult<TResult> _taskResult;
    private ITask<TResult> _task;

    private TaskRunnableResult(Kind kind) {
        _kind = kind;
    }

    static <T> TaskRunnableResult<T> fromResult(T value) {
        TaskRunnableResult<T> r = new TaskRunnableResult<>(Kind.RESULT);
        r._result = value;
        return r;
    }

    static <T> TaskRunnableResult<T> fromTaskResult(TaskResult<T> value) {
        TaskRunnableResult<T> r = new TaskRunnableResult<>(Kind.TASK_RESULT);
        r._taskResult = value;
        return r;
    }

    static <T> TaskRunnableResult<T> fromTask(ITask<T> task) {
        TaskRunnableResult<T> r = new TaskRunnableResult<>(Kind.TASK);
        r._task = task;
        return r;
    }

    public boolean isEmpty() {
        // A RESULT is never empty, even when it holds null: fromResult(null) is a real null
        // result, while fromTaskResult(null) or fromTask(null) counts as empty.
        return _kind == Kind.TASK_RESULT ? _taskResult == null : _kind == Kind.TASK && _task == null;
    }

    public boolean isFromResult() {
        return _kind == Kind.RESULT;
    }

    public boolean isFromTaskResult() {
        return _kind == Kind.TASK_RESULT;
    }

    public boolean isFromTask() {
        return _kind == Kind.TASK;
    }

    public TResult getResult() {
        return _result;
    }

    public TaskResult<TResult> getTaskResult() {
        return _taskResult;
    }

    public ITask<TResult> getTask() {
        return _task;
    }
}
