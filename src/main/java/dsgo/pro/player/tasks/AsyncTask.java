/*
 * Runs a task body on a java.util.concurrent Executor rather than on the calling thread. execute
 * only hands a closure to that Executor, which later calls doExecute on one of its threads, so
 * results and continuations fire there.
 */
package dsgo.pro.player.tasks;

import dsgo.pro.player.utils.ThreadPerTaskExecutor;
import dsgo.pro.player.utils.logging.Logger;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AsyncTask<TArg, TResult> extends TaskBase<TArg, TResult> {
  private static final Logger _logger = Logger.getForCurrentClass();

  /**
   * Only the four core threads run work. With an unbounded queue, ThreadPoolExecutor adds threads
   * beyond core size only when the queue is full.
   */
  public static final ThreadPoolExecutor DefaultExecutor = new ThreadPoolExecutor(4, 32, 4000L, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), new RejectedExecutionHandler() {
    @Override
    public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
      // A rejected runnable is only logged, so its doExecute never runs.
      _logger.error("rejectedExecution %s", r.toString());
    }
  });
  public static final ThreadPerTaskExecutor ThreadPerTaskExecutor = new ThreadPerTaskExecutor();

  private final Executor _executor;

  protected AsyncTask(TaskRunnable<TArg, TResult> runnable, Executor executor) {
    super(runnable);
    _executor = executor;
  }

  protected AsyncTask(TaskRunnable<TArg, TResult> runnable) {
    this(runnable, DefaultExecutor);
  }

  @Override
  protected TaskExecutorBase<TArg> createExecutor() {
    return new TaskExecutorBase<TArg>() {
      @Override
      public void execute(TArg arg) {
        _executor.execute(() -> doExecute(arg));
      }
    };
  }
}
