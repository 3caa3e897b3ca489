/*
 * Core of the task system: a task holds a body, one result slot and a set of continuation
 * executors. Running goes through getExecutor, whose subclass-specific execute picks the thread,
 * then doExecute, which runs the body and calls setResult. setResult stores the result, wakes
 * getResult waiters and runs each continuation with that TaskResult. Next registers another task's
 * executor as a continuation, so results pass down a chain.
 */
package dsgo.pro.player.tasks;

import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.HashSet;

public abstract class TaskBase<TArg, TResult> implements ITask<TResult> {
    private boolean _canceled;
    private HashSet<IExecutor<TaskResult<TResult>>> _nexts = new HashSet<>();
    private TaskResult<TResult> _result;
    private TaskRunnable<TArg, TResult> _runnable;
    private TaskExecutorBase<TArg> _executor;
    /**
     * When true, continuations stay registered after each result and late ones are not given the
     * stored result. When false, continuations run once and late ones run at once with it.
     */
    protected boolean _isMultiplyExecutable = false;
    private WeakReference<TaskBase<?, ?>> _previus;

    protected TaskBase(boolean allowEmptyRunnable, TaskRunnable<TArg, TResult> runnable) {
        if (!allowEmptyRunnable && runnable == null)
            throw new IllegalArgumentException("runnable");
        _runnable = runnable;
        _previus = new WeakReference<>(null);
    }

    /**
     * Creates the executor on first call and reuses it afterwards, so registering and removing a
     * continuation by executor refer to the same object.
     */
    protected final synchronized TaskExecutorBase<TArg> getExecutor() {
        if (_executor == null)
            _executor = createExecutor();

        return _executor;
    }

    protected TaskBase(TaskRunnable<TArg, TResult> runnable) {
        this(false, runnable);
    }

    protected final void doExecute(TArg arg) {
        Exception exception = null;
        TaskRunnableResult<TResult> result = null;
        try {
            result = _runnable.runForResult(this, arg);
            if (result == null || result.isEmpty())
                throw new RuntimeException("TaskRunnable return null or empty result");
        } catch (Exception e) {
            exception = e;
        }

        // There are four outcomes. An exception, including a null or empty answer, becomes a
        // failed TaskResult; a plain value becomes a successful one; a ready TaskResult passes
        // through; and a returned task is awaited by chaining a ResultReturner, which copies that
        // task's result here when it finishes.
        if (exception != null)
            setResult(new TaskResult<TResult>(exception));
        else if (result.isFromResult())
            setResult(new TaskResult<TResult>(result.getResult()));
        else if (result.isFromTaskResult())
            setResult(result.getTaskResult());
        else if (result.isFromTask())
            result.getTask().Next(new ResultReturner());
    }

    protected final void setResult(TaskResult<TResult> result) {
        IExecutor<TaskResult<TResult>>[] nextsDirectCall;
        // The result is stored, waiters are woken and continuations are snapshotted under the
        // lock, but they run outside it. Continuations therefore run without holding this task's
        // lock and may change the set while it is dispatched.
        synchronized (this) {
            _result = result;
            notifyAll();
            nextsDirectCall = _nexts.toArray(new IExecutor[_nexts.size()]);
        }

        doNextsExecute(nextsDirectCall, result);

        if (!_isMultiplyExecutable)
            _nexts.clear();
    }

    protected void doNextsExecute(IExecutor<TaskResult<TResult>>[] nexts, TaskResult<TResult> arg) {
        for (IExecutor<TaskResult<TResult>> next : nexts) {
            next.executeTask(arg);
        }
    }

    protected final void addNext(IExecutor<TaskResult<TResult>> executor) {
        boolean isTasCompleted = false;
        synchronized (this) {
            // A single-shot task that already has a result runs the new continuation at once on
            // the caller's thread, outside the lock, with the stored result instead of registering
            // it.
            if (!_isMultiplyExecutable && _result != null)
                isTasCompleted = true;

            if (!isTasCompleted)
                _nexts.add(executor);
        }

        if (isTasCompleted)
            executor.executeTask(_result);
    }

    protected final synchronized boolean removeNext(IExecutor<TaskResult<TResult>> executor) {
        return _nexts.remove(executor);
    }

    protected final synchronized void clearNexts() {
        _nexts.clear();
    }

    protected abstract TaskExecutorBase<TArg> createExecutor();

    protected interface IExecutor<TArg> {
        public void executeTask(TArg arg);
    }

    @Override
    public void cancel() {
        synchronized (this) {
            _canceled = true;
        }

        // Removes this task from its predecessor's continuations, so a result that arrives later
        // no longer reaches it.
        TaskBase task = _previus.get();
        if (task != null)
            task.CancelNext(this);
    }

    @Override
    public TaskResult<TResult> getResult() throws InterruptedException {
        synchronized (this) {
            if (_result == null)
                wait();
        }

        return _result;
    }

    @Override
    public boolean isComplete() {
        synchronized (this) {
            return _result != null;
        }
    }

    @Override
    public boolean isCanceled() {
        synchronized (this) {
            return _canceled;
        }
    }

    @Override
    public <TNewResult> ITask<TNewResult> Next(TaskBase<TaskResult<TResult>, TNewResult> task) {
        if (task == null)
            throw new IllegalArgumentException("task is null");

        // The new task's executor is registered here. The task inherits the multiply-executable
        // flag, so it keeps firing with its predecessor, and it keeps a weak link back for cancel.
        // The method returns that task so calls can chain, e.g. a.Next(b).Next(c).
        addNext(task.getExecutor());
        task._isMultiplyExecutable = _isMultiplyExecutable;
        task._previus = new WeakReference<>(this);

        return task;
    }

    @Override
    public <TNewResult> boolean CancelNext(TaskBase<TaskResult<TResult>, TNewResult> task) {
        return removeNext(task.getExecutor());
    }

    @Override
    public <TNewResult> ITask<TNewResult> Next(TaskRunnable<TaskResult<TResult>, TNewResult> runnable) {
        // Wraps the body in a Task, so it runs inline on whatever thread delivers this task's
        // result.
        return Next(new Task<>(runnable));
    }

    @Override
    public <TNewResult> ITask<TNewResult> NextAsync(TaskRunnable<TaskResult<TResult>, TNewResult> runnable) {
        return Next(new AsyncTask<>(runnable));
    }

    @Override
    public <TNewResult> ITask<TNewResult> NextOnHandler(Handler handler, TaskRunnable<TaskResult<TResult>, TNewResult> runnable) {
        return Next(new HandlerTask<>(handler, runnable));
    }

    @Override
    public <TNewResult> ITask<TNewResult> NextOnUI(TaskRunnable<TaskResult<TResult>, TNewResult> runnable) {
        return Next(new UITask<>(runnable));
    }

    protected abstract class TaskExecutorBase<TArg> implements IExecutor<TArg> {
        private boolean _isPaused = false;
        private TArg _arg;
        private boolean _isExecuted = false;


        public synchronized void pause() {
            _isPaused = true;
        }

        public void restore() {
            boolean isExecuted;
            synchronized (this) {
                _isPaused = false;
                isExecuted = _isExecuted;
            }

            // _isExecuted is never reset, so restore runs execute with the last argument whenever
            // any has arrived. For example, pause, executeTask(x), restore runs x once; calling
            // restore again runs x again.
            if (isExecuted)
                execute(_arg);
        }

        @Override
        public void executeTask(TArg arg) {
            _arg = arg;

            synchronized (this) {
                _isExecuted = true;

                if (_isPaused)
                    return;
            }

            execute(_arg);
        }

        protected abstract void execute(TArg arg);
    }

    /**
     * Continuation placed on a task that this task's body returned. It forwards that task's
     * TaskResult unchanged into this task.
     */
    private class ResultReturner extends TaskRunnable<TaskResult<TResult>, Void> {
        @Override
        protected Void run(TaskResult<TResult> arg) {
            TaskBase.this.setResult(arg);

            return null;
        }
    }
}
