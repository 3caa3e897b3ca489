/*
 * Writes log lines to main.log in a shared static directory through one PrintWriter guarded by
 * _fileLock, reopening it lazily after any close. Every 30th write checks the size and, at 20 MiB
 * or more, rotates main.log to prev.log and starts a fresh file. makeArchivedLogs closes the
 * writer and zips main.log into log.zip in the same directory, adding prev.log when asked and
 * present; the next write reopens main.log in append mode.
 */
package dsgo.pro.player.utils.logging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.util.Log;

import dsgo.pro.player.utils.StreamUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class FileLogger implements Logger.ILogWriter
{
    private static final Logger LOGGER = Logger.getForCurrentClass();

    private static final boolean ARCHIVE_ENABLED = true;

    private static final int BUFFER       = 2048;
    private static final int MAX_SIZE     = 20 * 1024 * 1024;

    private static final int CHECK_SIZE_EVERY_WRITES = 30;

    private int _writeCounter = 0;

    /**
     * Static and shared by every instance; all file paths are rebuilt from it on each call, so a
     * later setDirectory affects the next open, rotation and archive, while an already open writer
     * keeps its file until reopened.
     */
    private static File _cachedDir = null;

    private final Object _fileLock = new Object();

    private PrintWriter _writer;
    private BroadcastReceiver _externalStorageReceiver;

    public FileLogger()
    {
        open();
    }

    @Override
    public void Message(String timestamp, long threadId, String threadName, Logger.LogType type, String tag, String text)
    {
        // Produces lines like "<timestamp> ::Debug:: [-12-main] Player :: text"; joinArgs appends
        // each piece through StringBuilder, so a null tag prints as null.
        write(Logger.joinArgs(timestamp, " ::", type, ":: [-", threadId, "-", threadName, "] ", tag, " :: ", text));
    }

    @Override
    public void Flush()
    {
        synchronized (_fileLock)
        {
            if (isOpened())
                _writer.flush();
        }
    }

    public static void setDirectory(File dir)
    {
        _cachedDir = dir;
    }

    public static File getDirectory()
    {
        return _cachedDir;
    }

    /**
     * @return Returns true if PrintWriter is opened
     */
    private boolean isOpened()
    {
        return _writer != null;
    }

    public File makeArchivedLogs(boolean includePrev)
    {
        File zipFile = getTmpZipFile();
        if (zipFile.exists())
            zipFile.delete();

        // Slot 1 stays null unless includePrev is set and prev.log exists; zip skips null slots.
        File[] files = new File[ARCHIVE_ENABLED ? 2 : 1];
        files[0] = getMainFile();
        if (ARCHIVE_ENABLED && includePrev && getArchiveFile().exists())
            files[1] = getArchiveFile();

        zip(files, zipFile);

        LOGGER.debug("ZipSize:%db", zipFile.length());
        return zipFile;
    }

    private void zip(File[] files, File targetFile)
    {
        try
        {
            synchronized (_fileLock)
            {
                // Closing under the lock pushes everything written so far into main.log and keeps
                // writers out while it is read; write reopens it afterwards.
                close();
                FileOutputStream dest = new FileOutputStream(targetFile, true);
                ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(dest));
                try
                {
                for (int i = 0; i < files.length; i++)
                {
                    File file = files[i];
                    // The archive slot stays empty when the previous log is not included
                    if (file == null)
                        continue;
                    LOGGER.debug("zip add file %s", file);

                    FileInputStream fi = new FileInputStream(file);
                    BufferedInputStream origin = new BufferedInputStream(fi, BUFFER);
                    try
                    {
                        ZipEntry entry = new ZipEntry(file.getName());
                        out.putNextEntry(entry);
                        StreamUtils.writeStreamToStream(origin, out);
                    }
                    finally
                    {
                        origin.close();
                    }
                }
                }
                finally
                {
                    out.close();
                }
            }
        }
        catch (Exception e)
        {
            // Failures are only printed; makeArchivedLogs still returns the zip path, whose file
            // may be partial or absent.
            e.printStackTrace();
        }
    }

    protected void write(String str)
    {
        synchronized (_fileLock)
        {
            // After a close by zip or a failed open, each write retries open; if the file cannot
            // be opened the line is dropped.
            if (!isOpened() && !open())
                return;

            _writer.println(str);

            // Check the file size only every few writes and rotate when it is too big
            if (++_writeCounter % CHECK_SIZE_EVERY_WRITES == 0) {

                // The size is read only on every 30th write, so the file can grow past 20 MiB by
                // up to 29 more lines before it is rotated.
                _writeCounter = 0;
                if (getMainFile().length() >= MAX_SIZE)
                    swap();
            }
        }
    }

    private boolean open()
    {
        synchronized (_fileLock)
        {
            close();
            try
            {
                // Append mode lets reopens continue the existing main.log; returns false when the
                // file cannot be created, for example when the directory is missing.
                _writer = new PrintWriter(new FileOutputStream(getMainFile(), true));
                return true;

            } catch (FileNotFoundException e) {

                e.printStackTrace();
                return false;
            }
        }
    }

    private void close()
    {
        synchronized (_fileLock)
        {
            if (_writer != null) {

                _writer.close();
                _writer = null;
            }
        }
    }

    /**
     * Keeps one previous generation: the old prev.log is deleted before main.log is renamed over
     * it, and open then starts an empty main.log.
     */
    private void swap()
    {
        synchronized (_fileLock)
        {
            close();

            getArchiveFile().delete();

            getMainFile().renameTo(getArchiveFile());

            open();
        }
    }

    public File getMainFile()
    {
        return new File(getDir(), "main.log");
    }

    public File getArchiveFile()
    {
        return new File(getDir(), "prev.log");
    }

    private File getTmpZipFile()
    {
        return new File(getDir(), "log.zip");
    }

    public File getDir()
    {
        return _cachedDir;
    }

    private void updateExternalStorageState()
    {
        String state = Environment.getExternalStorageState();

        Environment.MEDIA_MOUNTED.equals(state);
    }

    /**
     * Registers a receiver for media mounted and removed broadcasts, then checks the state once;
     * stopWatchingExternalStorage must follow this call, since unregistering a receiver that was
     * never registered throws.
     */
    private void startWatchingExternalStorage(Context context)
    {
        _externalStorageReceiver = new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent intent)
            {
                Log.i("test", "Storage: " + intent.getData());
                updateExternalStorageState();
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_MEDIA_MOUNTED);
        filter.addAction(Intent.ACTION_MEDIA_REMOVED);
        context.registerReceiver(_externalStorageReceiver, filter);
        updateExternalStorageState();
    }

    private void stopWatchingExternalStorage(Context context)
    {
        context.unregisterReceiver(_externalStorageReceiver);
    }
}
