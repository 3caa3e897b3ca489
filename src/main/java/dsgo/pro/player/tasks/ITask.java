/*
 * Public face of a task: its state, cancellation, a blocking getResult, and chaining. Each Next
 * variant takes a continuation whose argument is this task's TaskResult, success or failure alike,
 * and the variants differ in where that continuation runs. CancelNext detaches one continuation.
 */
package dsgo.pro.player.tasks;

import android.os.Handler;

public interface ITask<TResult> {
    void cancel();

    TaskResult<TResult> getResult() throws InterruptedException;

    boolean isComplete();

    boolean isCanceled();

    <TNewResult> boolean CancelNext(TaskBase<TaskResult<TResult>, TNewResult> task);

    <TNewResult> ITask<TNewResult> Next(TaskBase<TaskResult<TResult>, TNewResult> task);

    <TNewResult> ITask<TNewResult> Next(TaskRunnable<TaskResult<TResult>, TNewResult> runnable);

    <TNewResult> ITask<TNewResult> NextAsync(TaskRunnable<TaskResult<TResult>, TNewResult> runnable);

    <TNewResult> ITask<TNewResult> NextOnHandler(Handler handler, TaskRunnable<TaskResult<TResult>, TNewResult> runnable);

    <TNewResult> ITask<TNewResult> NextOnUI(TaskRunnable<TaskResult<TResult>, TNewResult> runnable);
}
