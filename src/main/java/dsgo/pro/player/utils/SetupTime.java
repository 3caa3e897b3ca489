/*
 * Sets the device clock from an ITimeService by trying a fixed list of strategies in order until
 * one reports success. The static initializer builds the list once: an InfoTimeApi call when
 * InfoUtilApi reports it is available, then AlarmManager.setTime, then a root shell date command,
 * then an adb shell command when AdbShell requests it. setupTime chains the strategies as tasks:
 * tryMethod runs one asynchronously and, on failure or exception, recursively starts the next. The
 * returned task therefore completes after the first success or once the list is exhausted. Both
 * shell strategies pass the zoned timestamp to the date command, formatted in UTC as
 * MMddHHmmyyyy.ss.
 */
package dsgo.pro.player.utils;

import android.app.AlarmManager;
import android.content.Context;

import com.hikvision.dmb.time.InfoTimeApi;
import com.hikvision.dmb.util.InfoUtilApi;

import dsgo.pro.player.core.services.ITimeService;
import dsgo.pro.player.tasks.ITask;
import dsgo.pro.player.tasks.TaskFactory;
import dsgo.pro.player.tasks.TaskResult;
import dsgo.pro.player.tasks.TaskRunnable;
import dsgo.pro.player.utils.logging.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class SetupTime {
    final private static Logger logger = Logger.getForCurrentClass();
    /**
     * The pattern gives month, day, hour, minute and year as digits, then seconds after a dot. The
     * UTC zone set in the static block keeps the digits equal to the timestamp's UTC fields,
     * unaffected by the JVM's default zone.
     */
    final private static SimpleDateFormat _dateTimeFormat = new SimpleDateFormat("MMddHHmmyyyy.ss");
    /**
     * The order of this list is the order of attempts. It is filled once in the static block and
     * only read afterwards.
     */
    final private static List<Method> methods = new ArrayList<>();

    static class Params {
        private final Context _context;

        public Context context() {
            return _context;
        }

        public ITimeService timeService() {
            return _timeService;
        }

        private final ITimeService _timeService;

        public Params(Context context, ITimeService timeService) {
            _context = context;
            _timeService = timeService;
        }
    }

    static {
        _dateTimeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        try {
            // A failure while probing availability is only logged, so the remaining strategies are
            // still registered.
            if(InfoUtilApi.isAvailable()) {
                methods.add(new SetupByHikVisionApi());
            }
        }
        catch (Exception ex) {
            logger.error(ex, "isHikvisiion available");
        }
        methods.add(new SetupByAlarmManager());
        methods.add(new SetupByShell());
        // The adb strategy is added last, and only when AdbShell.isRequestOnRun() is true at
        // class-load time; the flag is not consulted again.
        if(AdbShell.isRequestOnRun()) {
            methods.add(new SetupByAdb());
        }
    }

    private static class SetupByHikVisionApi extends Method {

        @Override
        protected Boolean run(Params args) throws Exception {
            try {
                // The call receives the zoned timestamp and counts as success only when it returns
                // 0.
                return InfoTimeApi.setTime(args.timeService().timestampZoned()) == 0;
            } catch (Exception e) {
                SetupTime.logger.error(e, "SetupByHikVisionApi");
            }
            return false;
        }
    }

    private static class SetupByAlarmManager extends Method {
        @Override
        protected Boolean run(Params params) throws Exception {
            try {
                AlarmManager am = (AlarmManager) params.context().getSystemService(Context.ALARM_SERVICE);
                logger.debug("setTime");
                // setTime takes milliseconds since the epoch, so this strategy uses the plain
                // timestamp rather than the zoned one. A missing SET_TIME permission surfaces as
                // an exception and is caught as failure.
                am.setTime(params.timeService().timestamp());
                return true;
            }
            catch (Exception e) {
                logger.error(e, "by AlarmManager");
            }
            return false;
        }
    }

    private static class SetupByShell extends Method {
        @Override
        protected Boolean run(Params params) throws Exception {
            try {
                Date dt = new Date(params.timeService().timestampZoned());
                String cmd = "date " + SetupTime._dateTimeFormat.format(dt) + " set";
                logger.debug("shell cmd: " + cmd);
                // The outcome is handed to setResultFromTask from the chained task. That task
                // yields true only for exit code 0, and for a failed shell task it passes the
                // error on through setErrorFromTaskResult.
                setResultFromTask(Shell.executeRooted(cmd, true).Next(new TaskRunnable<TaskResult<Integer>, Boolean>() {
                    @Override
                    protected Boolean run(TaskResult<Integer> args) throws Exception {
                        if(args.isComplete()) {
                            if(0 == args.getResult())
                                return true;
                            else
                                return false;
                        }
                        else {
                            setErrorFromTaskResult(args);
                            return false;
                        }
                    }
                }));
            }
            catch (Exception e) {
                logger.error(e, "by adb");
            }
            return false;
        }
    }

    private static class SetupByAdb extends Method {
        @Override
        protected Boolean run(Params params) throws Exception {
            try {
                Date dt = new Date(params.timeService().timestampZoned());
                // Uses the same date argument as the root shell strategy, prefixed with "su root"
                // and run through AdbShell with 60000 ms and 600000 ms limits.
                String cmd = "su root date " + SetupTime._dateTimeFormat.format(dt) + " set";
                logger.debug("adb cmd: " + cmd);
                setResultFromTask(AdbShell.execute(params.context(), cmd, TimeUnit.MINUTES.toMillis(1), TimeUnit.MINUTES.toMillis(10)).Next(new TaskRunnable<TaskResult<String>, Boolean>() {
                    @Override
                    protected Boolean run(TaskResult<String> args) throws Exception {
                        // Any completed adb task counts as success; the command's output string is
                        // not inspected.
                        if(args.isComplete()) {
                            return true;
                        }
                        else {
                            setErrorFromTaskResult(args);
                            return false;
                        }
                    }
                }));
            }
            catch (Exception e) {
                logger.error(e, "by adb");
            }
            return false;
        }
    }

    /**
     * Common base type, so every strategy has the TaskRunnable<Params, Boolean> shape and can be
     * stored in one list.
     */
    private static abstract class Method extends TaskRunnable<Params, Boolean> {
    }

    /**
     * Entry point; starts the chain at the first strategy.
     */
    public static ITask<Void> setupTime(Context context, ITimeService timeService) {
        return tryMethod(0, new Params(context, timeService));
    }

    /**
     * Blocking variant that walks the same list in a loop and waits on each task's result. It
     * stops at the first true and logs failures and exceptions.
     */
    private static void setupTimeSync(Context context, ITimeService timeService) {
        try {
            Params params = new Params(context, timeService);
            for(Method m : methods) {
                logger.debug("Method: %s", m.getClass().getCanonicalName());

                TaskResult<Boolean> r = TaskFactory.RunAsync(params, m).getResult();
                if(!r.isComplete()) {
                    logger.error(r.getException(), "error from method");
                }
                else {
                    if(r.getResult()) {
                        {
                            break;
                        }
                    }
                    else {
                        logger.debug("method failed");
                    }
                }
            }
        }
        catch (Exception ex) {
            logger.error(ex, "setupTime");
        }
    }

    private static ITask<Void> tryMethod(int index, Params params) {
        // Past the end of the list the chain completes with null; the Void result does not say
        // whether any strategy succeeded.
        if(index >= methods.size()) {
            return TaskFactory.ReturnAsTask(null);
        }

        Method method = methods.get(index);
        logger.debug("Method: %s", method.getClass().getCanonicalName());

        return TaskFactory.RunAsync(params, method).Next(new TaskRunnable<TaskResult<Boolean>, Void>() {
            @Override
            protected Void run(TaskResult<Boolean> args) throws Exception {
                // Returns at the first success, so later strategies never run.
                if(args.isComplete() && args.getResult()) {
                    logger.debug("Method: %s success", method.getClass().getCanonicalName());
                    return null;
                }

                if(!args.isComplete()) {
                    logger.error(args.getException(), "error from method");
                }
                else {
                    if(!args.getResult()) {
                        logger.debug("method failed");
                    }
                }
                // Recurses to index + 1 and ties this link's task to the rest of the chain. For
                // example, with four strategies where the first two fail, the returned task
                // completes when the third succeeds or when the fourth finishes.
                setResultFromTask(tryMethod(index + 1, params));
                return null;
            }
        });
    }
}
