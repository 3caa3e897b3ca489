/*
 * Waits for a child process to exit on its own thread, so another thread can poll whether it has
 * finished. run blocks in waitFor, keeps any exception for exception(), and in every case sets the
 * volatile stopped flag last, which isStoped reports.
 */
package dsgo.pro.player.utils;

public class ProcessWaitThread extends Thread {
    private final Process _process;
    private volatile boolean _isStoped = false;
    private Exception _exception = null;

    public ProcessWaitThread(Process process) {
        setName("ProcessWaitThread");
        _process = process;
    }

    public boolean isStoped() {
        return _isStoped;
    }

    public Exception exception() {
        return _exception;
    }

    @Override
    public void run() {
        try  {
            _process.waitFor();
        }
        catch (Exception ex) {
            _exception = ex;
        }
        finally {
            // Set in finally, after _exception is written; because the flag is volatile, a thread
            // that sees it true also sees the stored exception.
            _isStoped = true;
        }
    }
}
