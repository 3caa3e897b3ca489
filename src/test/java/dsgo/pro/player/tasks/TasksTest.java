/*
 * Exercises the task library: chaining with Next and NextOnUI, passing results and errors between
 * tasks through the TaskRunnable setters, DataUpdater's private retry helper trying reached by
 * reflection, and WatchableValue's change event. await pumps the Robolectric main looper while it
 * polls, because steps added with NextOnUI run on that looper.
 */
package dsgo.pro.player.tasks;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.OperationCanceledException;

import dsgo.pro.player.core.DataUpdater;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TasksTest {
    private static <T> TaskResult<T> await(ITask<T> task) throws Exception {
        // Idles the main looper every 5 ms for up to 5 seconds so UI steps can run; completion is
        // then asserted, so a stuck task fails the test instead of hanging it.
        for (long end = System.currentTimeMillis() + 5000; !task.isComplete() && System.currentTimeMillis() < end; Thread.sleep(5))
            shadowOf(Looper.getMainLooper()).idle();
        assertTrue(task.isComplete());
        return task.getResult();
    }

    @Test
    public void chainCarriesResultAndErrorThroughSetters() throws Exception {
        final boolean[] onUi = {false};
        ITask<Integer> chain = TaskFactory.RunAsync(new TaskRunnable<Void, Integer>() {
            @Override
            protected Integer run(Void arg) {
                return 20;
            }
        }).Next(new TaskRunnable<TaskResult<Integer>, Integer>() {
            @Override
            protected Integer run(TaskResult<Integer> r) {
                // setResultFromTaskResult overrides the returned 0, so the next step sees 20 + 1 =
                // 21.
                setResultFromTaskResult(new TaskResult<>(r.getResult() + 1));
                return 0;
            }
        }).NextOnUI(new TaskRunnable<TaskResult<Integer>, Integer>() {
            @Override
            protected Integer run(final TaskResult<Integer> r) {
                // Records whether this step ran on the main looper.
                onUi[0] = Looper.myLooper() == Looper.getMainLooper();
                // This step's result becomes that of the inner async task, 21 * 2 = 42, again
                // overriding the returned 0.
                setResultFromTask(TaskFactory.RunAsync(new TaskRunnable<Void, Integer>() {
                    @Override
                    protected Integer run(Void arg) {
                        return r.getResult() * 2;
                    }
                }));
                return 0;
            }
        });
        assertEquals(42, (int) await(chain).getResult());
        assertTrue(onUi[0]);

        final Exception boom = new IllegalStateException("boom");
        // Continues the finished chain with a step that throws.
        ITask<String> failed = chain.Next(new TaskRunnable<TaskResult<Integer>, Integer>() {
            @Override
            protected Integer run(TaskResult<Integer> r) throws Exception {
                throw boom;
            }
        }).NextOnUI(new TaskRunnable<TaskResult<Integer>, String>() {
            @Override
            protected String run(TaskResult<Integer> r) {
                // Passes the incoming error on, so the chain ends with the same exception object
                // and the returned string is dropped.
                setErrorFromTaskResult(r);
                return "ignored";
            }
        });
        assertSame(boom, await(failed).getException());
    }

    @SuppressWarnings("unchecked")
    private static ITask<String> trying(TaskRunnable<Void, String> runnable, int limit, Callable<Boolean> canceled) throws Exception {
        // trying is private and static, so it is looked up by its exact parameter types and
        // invoked with a null receiver.
        Method m = DataUpdater.class.getDeclaredMethod("trying", TaskRunnable.class, int.class, Callable.class);
        m.setAccessible(true);
        return (ITask<String>) m.invoke(null, runnable, limit, canceled);
    }

    @Test
    public void retriedRunnableGetsItsOwnResultPerRun() throws Exception {
        final AtomicInteger runs = new AtomicInteger();
        TaskRunnable<Void, String> attempt = new TaskRunnable<Void, String>() {
            @Override
            protected String run(Void arg) {
                // Runs 1 to 8 fail, odd runs by setting an error directly and even runs by taking
                // a failed task's result; from run 9 on, the returned string is the result.
                int n = runs.incrementAndGet();
                if (n < 9 && n % 2 == 1)
                    setErrorFromTaskResult(new TaskResult<Void>(new IOException("odd")));
                else if (n < 9)
                    setResultFromTask(TaskFactory.<String>FailedTask(new IOException("even")));
                return "run " + n;
            }
        };
        // With a limit of 30, the ninth run is the first success, so exactly nine runs happen.
        assertEquals("run 9", await(trying(attempt, 30, null)).getResult());
        assertEquals(9, runs.get());

        runs.set(0);
        // With a limit of 2, both runs fail, and the error reported is the last one, from the even
        // run.
        assertEquals("even", await(trying(attempt, 2, null)).getException().getMessage());
        assertEquals(2, runs.get());

        // When canceled returns true, the result is OperationCanceledException without any run, so
        // the count left from the previous call stays at 2.
        assertTrue(await(trying(attempt, 30, () -> true)).getException() instanceof OperationCanceledException);
        assertEquals(2, runs.get());
    }

    @Test
    public void watchableValueRaisesOncePerChange() throws Exception {
        WatchableValue<Integer> value = new WatchableValue<>(0);
        final List<Integer> seen = new CopyOnWriteArrayList<>();
        // Subscribes to the change event; each raise delivers the new value.
        value.getEvent().Next(new TaskRunnable<TaskResult<Integer>, Void>() {
            @Override
            protected Void run(TaskResult<Integer> r) {
                seen.add(r.getResult());
                return null;
            }
        });
        value.setValue(1);
        // Setting the same value again must not raise an event.
        value.setValue(1);
        // An updater that returns the old value and does not force a raise changes nothing, so no
        // event follows.
        value.update(new WatchableValue.IUpdater<Integer>() {
            @Override
            public Integer update(Integer old) {
                return old;
            }

            @Override
            public boolean hasForceRaiseChanged() {
                return false;
            }
        });
        value.setValue(2);
        // Waits for two events, then 100 ms more so that any extra event would show in the count.
        for (long end = System.currentTimeMillis() + 5000; seen.size() < 2 && System.currentTimeMillis() < end; )
            Thread.sleep(5);
        Thread.sleep(100);
        assertEquals(2, seen.size());
        // The order of events is not checked, only that 1 and 2 both arrived.
        assertTrue(seen.contains(1) && seen.contains(2));
    }
}
