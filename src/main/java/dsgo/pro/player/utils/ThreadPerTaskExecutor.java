/*
 * Executor that starts a new, unpooled thread for each submitted Runnable and returns without
 * waiting for it.
 */
package dsgo.pro.player.utils;

import java.util.concurrent.Executor;

public class ThreadPerTaskExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        new Thread(command).start();
    }
}
