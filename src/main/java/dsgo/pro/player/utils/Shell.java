/*
 * Runs a command by starting an sh or su process, writing the command and an exit line to its
 * standard input, and reading its merged stdout and stderr. execute and executeRooted do this
 * asynchronously through TaskFactory. Their task yields the exit code, or 0 at once when not
 * waiting. executeGetOutput does the work on the caller's thread and returns the collected output
 * text. Both drain the output before relying on the exit, so the child cannot stall on a full
 * pipe.
 */
package dsgo.pro.player.utils;

import dsgo.pro.player.tasks.ITask;
import dsgo.pro.player.tasks.TaskFactory;
import dsgo.pro.player.tasks.TaskRunnable;
import dsgo.pro.player.utils.logging.Logger;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class Shell {
    private static final String SU = "su";
    private static final String SH = "sh";
    final private static Logger logger = Logger.getForCurrentClass();
    /**
     * wait_for selects whether the task waits for the exit code; SetupTime passes true so it can
     * tell whether date succeeded.
     */
    public static ITask<Integer> executeRooted(String command, boolean wait_for) {
        return execute(true, command, wait_for);
    }

    public static ITask<Integer> execute(String command, boolean wait_for){
        return execute(false, command, wait_for);
    }

    public static ITask<Integer> execute(boolean isSU, String command, boolean wait_for) {
        return _execute(isSU ? SU : SH, command, wait_for);
    }

    private static ITask<Integer> _execute(String shell, String command, boolean wait_for) {
        return TaskFactory.RunAsync(new TaskRunnable<Void, Integer>() {
            @Override
            protected Integer run(Void args) throws Exception {
                Process process = null;
                DataOutputStream os = null;
                try {
                    // Merging stderr into stdout lets a single reader drain both streams.
                    process = new ProcessBuilder(shell).redirectErrorStream(true).start();
                    os = new DataOutputStream(process.getOutputStream());
                    os.writeBytes(command);
                    // The trailing exit ends the shell after the command, which lets the read loop
                    // reach end of stream and waitFor return.
                    os.writeBytes("\nexit\n");
                    os.flush();

                    if(wait_for) {
                        BufferedReader br = new BufferedReader(new InputStreamReader(process.getInputStream()));
                        while (null != br.readLine()) ;
                        br.close();
                        return process.waitFor();
                    }
                    else
                        return 0;
                }
                catch (Exception ex) {
                    logger.error(ex, "_execute");
                    // On failure the process is killed and the exception rethrown, so the task
                    // completes with the error.
                    if (null != process)
                        process.destroy();
                    throw  ex;
                }
                finally {
                    if (null != os)
                        os.close();
                    // When not waiting, the process is left running, so the command can keep going
                    // after the task has already reported 0.
                    if (wait_for && null != process)
                        process.destroy();
                }
            }
        });
    }

    public static String executeGetOutput(boolean isSU, String command) throws IOException, InterruptedException {
        String[] cmd_complete;
        cmd_complete = new String[1];
        // su or sh is started with no arguments; the command arrives on standard input below.
        cmd_complete[0] = isSU ? SU : SH;

        ProcessBuilder pb = new ProcessBuilder(cmd_complete);
        pb.redirectErrorStream(true);
        Process process = pb.start();
        String outputText = null;
        DataOutputStream os = null;
        try {
            os = new DataOutputStream(process.getOutputStream());
            os.writeBytes(command + "\n");
            os.writeBytes("exit\n");
            os.flush();

            // A separate thread waits for the exit while this thread reads output, so waitFor and
            // the read never block each other.
            ProcessWaitThread process_wait_thread = new ProcessWaitThread(process);
            process_wait_thread.start();

            BufferedReader br = new BufferedReader(new InputStreamReader(process.getInputStream()));
            StringBuilder output = new StringBuilder();
            String read_line;
            while (null != (read_line = br.readLine()))
                output.append(read_line).append('\r');
            br.close();
            while (!process_wait_thread.isStoped()) ;
            process_wait_thread.join();
            outputText = output.toString();
        } finally {
            if (null != os) {
                os.close();
            }
            // The process is destroyed in every case, including after a read failure, and any
            // exception propagates to the caller.
            process.destroy();
        }
        return outputText;
    }

    public static boolean isRooted() {
        return true;
    }
}
