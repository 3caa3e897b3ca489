/*
 * A named thread that owns an Android Looper and exposes a Handler for posting work to it. The
 * constructor starts the thread and blocks until run has created that Handler.
 */
package dsgo.pro.player.tasks;

import android.os.Handler;
import android.os.Looper;

public class LooperThread extends Thread {
    private Handler _handler;
    private final Object _creator = new Object();

    public LooperThread(String name) {
        setName(name);

        start();

        try {
            synchronized (_creator) {
                // the looper thread may already have created its handler before we get here
                while (_handler == null)
                    _creator.wait();
            }
        } catch (InterruptedException e) {
        }
    }

    public Handler handler() {
        return _handler;
    }

    @Override
    public void run() {
        Looper.prepare();

        // Created after prepare on this thread, so the no-argument Handler binds to this thread's
        // Looper.
        _handler = new Handler();

        synchronized (_creator) {
            _creator.notify();
        }

        Looper.loop();
    }
}
