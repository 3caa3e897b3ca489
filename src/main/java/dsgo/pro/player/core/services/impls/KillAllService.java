/*
 * Every hour, runs a shell loop that force-stops each third-party package except the one exact
 * package name the grep filters out. The constructor starts the cycle, and each run schedules the
 * next before the command runs, so a failed or slow command does not end the cycle.
 */
package dsgo.pro.player.core.services.impls;

import android.content.Context;

import dsgo.pro.player.tasks.ITask;
import dsgo.pro.player.tasks.TaskFactory;
import dsgo.pro.player.tasks.TaskRunnable;
import dsgo.pro.player.utils.AdbShell;
import dsgo.pro.player.utils.logging.Logger;

import java.util.concurrent.TimeUnit;

/**
 * Останавливает все сторонние приложения раз в 1 час
 */
public class KillAllService {
    private final Logger logger = Logger.getForCurrentInstance(this);

    /**
     * Lists third-party packages, keeps the text after the colon, drops one exact package name,
     * then force-stops each package that remains.
     */
    private final String _cmd = "for pkg in $(pm list packages -3 | cut -f2 -d: | grep -v ^dsgo.pro.player.android$); do am force-stop $pkg; done";

    private ITask<Void> _scheduled = null;
    private final Context _context;

    public KillAllService(Context context) {
        _context = context;
        schedule();
    }

    private void schedule() {
        logger.debug("schedule");

        if (_scheduled != null) {
            _scheduled.cancel();
            _scheduled = null;
        }
        _scheduled = TaskFactory.runDelayed(TimeUnit.HOURS.toMillis(1), _kill);
    }

    private final TaskRunnable<Void, Void> _kill = new TaskRunnable<Void, Void>() {
        @Override
        protected Void run(Void argument) throws Exception {
            logger.debug("kill");
            // Rescheduling comes first so the hourly cycle continues even when execute throws or
            // waits out its timeouts; errors are only logged.
            schedule();

            try {
                AdbShell.execute(_context, _cmd, TimeUnit.MINUTES.toMillis(1), TimeUnit.MINUTES.toMillis(10));
            } catch (Exception e) {
                logger.error(e, "kill");
            }
            return null;
        }
    };
}
