package dsgo.pro.player.tasks;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs on the main thread: inline when already there, otherwise posted to it.
 */
public class UITask<TArg, TResult> extends HandlerTask<TArg, TResult> {
    protected UITask(TaskRunnable<TArg, TResult> runnable) {
        super(new Handler(Looper.getMainLooper()), runnable);
    }
}
