/*
 * Helpers over ITask; WaitAll turns many tasks into one TaskSource, which per-task continuations
 * complete by counting down from the number of tasks.
 */
package dsgo.pro.player.tasks;

import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;

public final class TaskUtils {
    private TaskUtils() {}

    /**
     * Completes once every task has completed, with all their results, errors included. Never
     * fails itself. Only the first result of each task counts.
     */
    @SafeVarargs
    public static <T> ITask<HashSet<TaskResult<T>>> WaitAll(ITask<T>... tasks) {
        final TaskSource<HashSet<TaskResult<T>>> source = new TaskSource<>();
        final HashSet<TaskResult<T>> results = new HashSet<>();
        final AtomicInteger left = new AtomicInteger(tasks.length);

        // With no tasks, no continuation would ever run, so the source completes at once with an
        // empty set.
        if (tasks.length == 0)
            source.setResult(results);

        for (ITask<T> task : tasks) {
            task.Next(new TaskRunnable<TaskResult<T>, Void>() {
                private boolean _counted = false;

                @Override
                protected Void run(TaskResult<T> result) {
                    synchronized (results) {
                        // If a continuation runs twice for the same task, it neither adds again
                        // nor decrements left a second time.
                        if (_counted)
                            return null;
                        _counted = true;
                        results.add(result);
                    }

                    // Only the call that brings the count to zero completes the source, e.g. the
                    // third of three tasks.
                    if (left.decrementAndGet() == 0)
                        source.setResult(results);
                    return null;
                }
            });
        }

        return source;
    }
}
