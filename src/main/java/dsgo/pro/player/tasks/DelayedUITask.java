/*
 * Waits out the delay on the shared delayed-tasks thread like DelayedTask, then moves the body
 * onto the Android main thread. It runs inline if the caller is already on the main thread;
 * otherwise it is posted through a Handler bound to the main Looper.
 */
package dsgo.pro.player.tasks;

import android.os.Handler;
import android.os.Looper;

public class DelayedUITask<TArg, TResult> extends DelayedTask<TArg, TResult> {
  public DelayedUITask(long delay, TArg arg, TaskRunnable<TArg, TResult> runnable) {
    super(delay, arg, runnable);
  }

  public DelayedUITask(long delay, TaskRunnable<TArg, TResult> runnable) {
    super(delay, runnable);
  }

  public DelayedUITask(long delay) {
    super(delay);
  }

  private Handler _handler;

  @Override
  protected TaskExecutorBase<TArg> createExecutor() {
    return new TaskExecutorBase<TArg>() {
      @Override
      public void execute(TArg arg) {
        if (getUiHandler().getLooper().getThread() == Thread.currentThread()) {
          doExecute(arg);
          return;
        }

        getUiHandler().post(new Runnable() {
          @Override
          public void run() {
            doExecute(arg);
          }
        });
      }
    };
  }

  /**
   * Creates the main-thread Handler on first use and caches it, and throws IllegalStateException
   * if no main Looper exists yet.
   */
  protected Handler getUiHandler() {
    if (_handler != null)
      return _handler;

    Looper looper = Looper.getMainLooper();
    if (looper == null)
      throw new IllegalStateException("Main Looper is not available yet");
    return _handler = new Handler(looper);
  }
}
