package dsgo.pro.player.tasks;

/**
 * Has no runnable; completed from outside by setResult or setError. Only the first completion
 * counts, later ones are ignored.
 */
public class TaskSource<TResult> extends TaskBase<Void, TResult> {
    private boolean _completed = false;

    public TaskSource() {
        super(true, null);
    }

    /**
     * Already completed with the value.
     */
    public TaskSource(TResult value) {
        this();
        setResult(value);
    }

    public void setResult(TResult value) {
        complete(new TaskResult<>(value));
    }

    public void setError(Exception exception) {
        complete(new TaskResult<TResult>(exception));
    }

    private void complete(TaskResult<TResult> result) {
        synchronized (this) {
            if (_completed)
                return;
            _completed = true;
        }

        setResult(result);
    }

    @Override
    protected TaskExecutorBase<Void> createExecutor() {
        return null;
    }
}
