/*
 * Holds at most one pending delayed reboot: scheduleReboot replaces any pending one, and
 * resetReboot cancels it. When the delay ends, the device is asked to reboot with false; nothing
 * happens if no device was given. PowerSchedule resets the reboot and may schedule it again on
 * each pass.
 */
package dsgo.pro.player.core.services.impls;

import dsgo.pro.player.core.Device;
import dsgo.pro.player.tasks.ITask;
import dsgo.pro.player.tasks.TaskFactory;
import dsgo.pro.player.tasks.TaskRunnable;
import dsgo.pro.player.utils.logging.Logger;

/**
 * перезагрузка устройства по расписанию через заданное время
 */
public class RebootService {
    private final Logger logger = Logger.getForCurrentInstance(this);

    private ITask<Void> _scheduled = null;
    private final Device _device;

    public RebootService(Device device) {
        _device = device;
    }

    public void scheduleReboot(int delay) {
        logger.debug("scheduleReboot %d", delay);
        setScheduled(TaskFactory.runDelayed(delay, _reboot));
    }

    public void resetReboot() {
        logger.debug("resetReboot");
        setScheduled(null);
    }

    /**
     * The finally block stores the new task even if cancelling the old one throws; passing null
     * just clears it.
     */
    private void setScheduled(ITask<Void> task) {
        try {
            if (_scheduled != null) {
                _scheduled.cancel();
                _scheduled = null;
            }
        } finally {
            _scheduled = task;
        }
    }

    private final TaskRunnable<Void, Void> _reboot = new TaskRunnable<Void, Void>() {
        @Override
        protected Void run(Void argument) throws Exception {
            logger.debug("Reboot");
            if (_device != null) {
                _device.reboot(false);
            }
            return null;
        }
    };
}
