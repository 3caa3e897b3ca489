/*
 * Outcome of a task: either a value or an exception. isComplete means only that no exception is
 * held, so a successful null value still counts as complete.
 */
package dsgo.pro.player.tasks;

public class TaskResult<TResult> {
    private TResult _result;
    private Exception _exception;

    public TaskResult(TResult value) {
        _result = value;
    }

    public TaskResult(Exception exception) {
        _exception = exception;
    }

    public TaskResult(TaskResult<TResult> result) {
        _result = result._result;
        _exception = result._exception;
    }

    public boolean isComplete() {
        return _exception == null;
    }

    public Exception getException() {
        return _exception;
    }

    public TResult getResult() {
        return _result;
    }
}
