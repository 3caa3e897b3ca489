/*
 * Periodically gathers device health figures (RAM, CPU load, thermal zone temperature and storage
 * volumes) into a DeviceReport and hands it to the Device. setInterval starts the cycle by calling
 * report directly. Each report then schedules the next run through TaskFactory.runDelayed, and
 * _scheduled holds the pending task so that a new schedule or an interval change cancels the old
 * one. CPU usage needs two samples, so the previous reading is kept in _prev between runs.
 */
package dsgo.pro.player.core.services.impls;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;

import androidx.core.content.ContextCompat;

import dsgo.pro.player.core.Device;
import dsgo.pro.player.core.net.messages.client.DeviceReport;
import dsgo.pro.player.protobuf.client.DeviceReportMessageProto;
import dsgo.pro.player.tasks.ITask;
import dsgo.pro.player.tasks.TaskFactory;
import dsgo.pro.player.tasks.TaskRunnable;
import dsgo.pro.player.utils.logging.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class DeviceReportsService
{
    private final Logger logger = Logger.getForCurrentInstance(this);
    private final Device _device;
    private int _interval;
    private ITask<Void> _scheduled = null;
    /**
     * Last CPU sample. It is null before the first read or after a failed read, and in that case
     * the next report shows 0 usage.
     */
    private CpuState _prev;
    private final TaskRunnable<Void, Void> _report = new TaskRunnable<Void, Void>() {
        @Override
        protected Void run(Void param) throws Exception {
            DeviceReportsService.this.report();
            return null;
        }
    };

    public DeviceReportsService(Device device) {
        _device = device;
    }

    /**
     * The interval is in seconds, since report multiplies it by 1000. Passing the current value
     * changes nothing, so the running schedule is not reset. Zero cancels the pending task without
     * starting a new cycle.
     */
    public void setInterval(int interval) {
        logger.debug("setInterval %d", interval);
        if (_interval == interval) return;

        logger.debug("setInterval update and reschedule", interval);

        _interval = interval;
        cancel();

        // Calling report here sends one report at once, and report itself schedules the next one.
        if (_interval != 0) {
            report();
        }
    }

    private void cancel() {
        if (_scheduled != null) {
            _scheduled.cancel();
            _scheduled = null;
        }
    }

    /**
     * The cancel runs in try and the assignment in finally, so the new task is stored even if
     * cancelling the old one throws.
     */
    private void setScheduled(ITask<Void> scheduled) {
        try {
                cancel();
        }
        finally {
                _scheduled = scheduled;
        }
    }

    private void report() {
        logger.debug("Report begin");
        // Only RuntimeException is caught, so a failing collector or send still reaches the
        // rescheduling below.
        try {
            DeviceReport deviceReport = new DeviceReport();
            memInfo(_device.context(), deviceReport);
            cpuInfo(deviceReport);
            temperature(deviceReport);
            storages(_device.context(), deviceReport);
            _device.report(deviceReport);
        }
        catch (RuntimeException ex) {
            logger.error(ex, "Report error");
        }

        // For example, an interval of 30 gives a 30000 ms delay before _report calls report again.
        setScheduled(TaskFactory.runDelayed(_interval * 1000L, _report));
    }

    private void memInfo(Context context, DeviceReport deviceReport) {
        ActivityManager service = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (service == null) return;
        ActivityManager.MemoryInfo meminfo = new ActivityManager.MemoryInfo();
        service.getMemoryInfo(meminfo);
        deviceReport.builder().setRamTotalBytes(meminfo.totalMem);
        // Used RAM is total minus available; for example, 4 GB total with 1.5 GB available reports
        // 2.5 GB used.
        deviceReport.builder().setRamUsedBytes(meminfo.totalMem - meminfo.availMem);
    }

    private void temperature(DeviceReport deviceReport){
        try (BufferedReader reader = new BufferedReader(new FileReader("/sys/class/thermal/thermal_zone0/temp"))) {
            String line = reader.readLine();
            long l = Long.parseLong(line);
            // The thermal file holds millidegrees Celsius, so 45000 becomes 45.0. A missing file
            // or unparsable text reports 0.
            deviceReport.builder().setTemp(l / 1000f);
        } catch (RuntimeException | IOException ex) {
            logger.error(ex, "getTemperature");
            deviceReport.builder().setTemp(0f);
        }
    }
    private void storages(Context context, DeviceReport deviceReport) {
        File[] files = ContextCompat.getExternalFilesDirs(context, null);
        for (File file : files){
            if (file == null) continue;
            DeviceReportMessageProto.Storage.Builder storage = DeviceReportMessageProto.Storage.newBuilder();
            storage.setPath(file.getAbsolutePath());
            storage.setTotalBytes(file.getTotalSpace());
            // Used bytes are total minus usable space. The removable flag below is stored as the
            // external flag.
            storage.setUsedBytes(file.getTotalSpace() - file.getUsableSpace());
            boolean isEmulated = android.os.Environment.isExternalStorageEmulated(file);
            boolean isRemovable = android.os.Environment.isExternalStorageRemovable(file);
            storage.setIsEmulated(isEmulated);
            storage.setIsExternal(isRemovable);
            deviceReport.builder().addStorages(storage);
        }
    }


    private void cpuInfo(DeviceReport deviceReport) {
        // The new sample always replaces the old one, even when it is null, so a failed read
        // resets the delta baseline.
        _prev = getCpuUsage(_prev);
        deviceReport.builder().setCpuUsagePercent(_prev != null ? _prev.usage : 0);
    }
    private static class CpuState
    {
        long total;
        long idle;
        int usage;
    }
    /**
     * Reads the aggregate "cpu " line of /proc/stat. Token 0 is the label, and tokens 1 to 7 are
     * cumulative user, nice, system, idle, iowait, irq and softirq times. It returns null if the
     * line is absent, has fewer than eight tokens, or any exception occurs.
     */
    private CpuState getCpuUsage(CpuState prev) {
        CpuState current;

        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/stat")), 1024)) {
            String load = null;
            while (null != (load = reader.readLine())) {
                if (load.startsWith("cpu ")) {
                    break;
                }
            }

            if (load == null) return null;

            String[] toks = load.trim().split(" +");

            if (toks.length < 8) return null;
            current = new CpuState();

            current.idle = Long.parseLong(toks[4]);
            current.total = Long.parseLong(toks[1])
                    + Long.parseLong(toks[2])
                    + Long.parseLong(toks[3])
                    + Long.parseLong(toks[4])
                    + Long.parseLong(toks[5])
                    + Long.parseLong(toks[6])
                    + Long.parseLong(toks[7]);

            if (prev != null) {
                long total_over_period = current.total - prev.total;
                long idle_over_period = current.idle - prev.idle;
                // Usage is the busy share of the time elapsed since the previous sample; for
                // example, total up 1000 and idle up 700 gives 30. The first sample keeps usage at
                // 0.
                current.usage = (int)(100 * (total_over_period - idle_over_period) / total_over_period);
            }
            return current;
        } catch (Exception ex) {
            logger.error(ex, "getCpuUsage");
        }
        return null;
    }
}
