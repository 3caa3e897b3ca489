/*
 * Routes every log call to up to three sinks: one shared AsyncFileLogger made in the static
 * initializer, a LoggingServiceClient, and Android's Log at the matching level. Instances only
 * carry a name, found by walking the stack to the first frame outside this class, so
 * getForCurrentClass names the class that called it. Format helpers turn a bad format string into
 * error text instead of throwing, and flush and the archive calls forward to the file writer.
 */
package dsgo.pro.player.utils.logging;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Logger
{
    static enum LogType
    {
        Debug,
        Warning,
        Error
    }

    private static final boolean LOG_ENABLED = true;
    private static final boolean LOG_FILE_ENABLED = true;

    /**
     * Must equal this class's fully qualified name, since the stack walks compare frame class
     * names against it to skip Logger's own frames.
     */
    private static final String _myName = "dsgo.pro.player.utils.logging.Logger";

    /**
     * SimpleDateFormat is not thread-safe, so logMessage formats under a lock on this instance.
     */
    private static final SimpleDateFormat _dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private static final ILogWriter _file;
    private static final LoggingServiceClient _client;

    private String _name;

    static
    {
        _file = LOG_FILE_ENABLED ? new AsyncFileLogger() : null;
        _client = new LoggingServiceClient();
    }

    public Logger(String name)
    {
        _name = name;
    }

    public static Logger getForCurrentInstance(Object object)
    {
        Logger logger = getForCurrentClass();
        // Appends the identity hash so instances of one class can be told apart, e.g.
        // "Player(12345678)"; the caller is still found because both Logger frames are skipped.
        logger._name += "(" + System.identityHashCode(object) + ")";
        return logger;
    }

    public static void setup(Context context)
    {
        if (_client != null)
            _client.setup(context);
    }

    public static Logger getForCurrentClass()
    {
        StackTraceElement element = getStackElementBeforeClass(_myName);
        if (element != null)
            return new Logger(element.getClassName());

        return new Logger("NotFoundClass");
    }

    /**
     * Returns null when file logging is off; otherwise the cast holds because _file is the
     * AsyncFileLogger built here.
     */
    public static FileLogger getFileLogger() { return (FileLogger)_file; }

    public static boolean makeArchivedLogsAvailable() { return _file instanceof FileLogger; }
    /**
     * Returns null when no FileLogger is configured, so callers must check before using the
     * archive.
     */
    public static File makeArchivedLogs(boolean includePrev)
    {
        if (makeArchivedLogsAvailable())
            return ((FileLogger) _file).makeArchivedLogs(includePrev);

        return null;
    }

    public static void flush()
    {
        if (_file != null)
            _file.Flush();
    }

    // Returns the first stack frame after the frames of the given class
    private static StackTraceElement getStackElementBeforeClass(String name)
    {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();

        boolean foundCurrentClass = false;
        // Scanning starts at index 1; a frame is returned only after frames of the named class,
        // e.g. [..., Logger.getForCurrentClass, Player.<init>, ...] yields the Player frame. Null
        // when the class never appears or has no later frame.
        for (int i = 1; i<stackTrace.length; i++)
        {
            if (stackTrace[i].getClassName().equals(name))
            {
                foundCurrentClass = true;
            }
            else
            if (foundCurrentClass)
                return stackTrace[i];
        }

        return null;
    }

    private static List<StackTraceElement> getStackElementsBeforeClass(String name, int take)
    {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();

        boolean foundCurrentClass = false;

        List<StackTraceElement> es = new ArrayList<StackTraceElement>(0);
        for (int i = 1; i<stackTrace.length; i++)
        {
            if (stackTrace[i].getClassName().equals(name))
            {
                foundCurrentClass = true;
            }
            else if (foundCurrentClass)
            {

                es.add(stackTrace[i]);
                // take is decremented after adding, so a take of 0 or less still returns one
                // frame; a take of 3 returns at most three.
                take--;
                if (take <= 0)
                    break;
            }
        }

        return es;
    }

    public static String joinArgs(Object ... args)
    {
        // Null or no arguments give an empty string; null elements print as "null".
        if (args == null || args.length == 0)
            return "";

        StringBuilder builder = new StringBuilder();
        for (Object obj : args)
        {
            builder.append(obj);
        }
        return builder.toString();
    }

    private static String formatString(String fmt, Object ... args)
    {
        try
        {
            return String.format(fmt, args);
        }
        catch (Exception e)
        {
            // A bad format comes back as text, e.g. fmt "%d" with a String argument yields
            // "Logger.formatString("%d") error ..." rather than an exception reaching the caller.
            return String.format("Logger.formatString(\"%s\") error %s", fmt == null ? "null" : fmt, e.getMessage());
        }
    }

    public static String formatException(Throwable e)
    {
        if (e == null)
            return "null";

        StringWriter w = new StringWriter();
        w.append("Exception:").append(e.getClass().getCanonicalName()).append(" Message:").append(e.getMessage());
        // The header and the printStackTrace output share one StringWriter, so the trace begins
        // right after the message text on the same line.
        e.printStackTrace(new PrintWriter(w));
        return w.toString();
    }

    private static void logMessage(LogType type, String className, String message)
    {
        String text = message == null ? "null" : message;

        Thread thread = Thread.currentThread();

        String timestamp;
        synchronized (_dateTimeFormat)
        {
            timestamp = _dateTimeFormat.format(new Date());
        }
        // The same constant decides whether _file is created, so _file is non-null here.
        if (LOG_FILE_ENABLED)
            _file.Message(timestamp, thread.getId(), thread.getName(), type, className, text);

        if (_client != null)
        {
            _client.message(System.currentTimeMillis(), thread.getId(), thread.getName(),
                    type, className, text);
        }

        switch (type)
        {
            case Debug: Log.d(className, text); break;
            case Warning: Log.w(className, text); break;
            case Error: Log.e(className, text); break;
        }
    }

    private static String limitString(String str, int max)
    {
        if (str == null)
            return null;
        // Keeps the first max characters, e.g. ("abcdef", 3) gives "abc"; shorter strings come
        // back unchanged.
        return str.length() < max ? str : str.substring(0, max);
    }

    public static interface ILogWriter
    {
        void Message(String timestamp, long threadId, String threadName, LogType type, String tag, String text);
        void Flush();
    }

    public void debug(String str)
    {
        logMessage(LogType.Debug, _name, str);
    }

    public void debugA(Object ... args)
    {
        debug(joinArgs(args));
    }

    public void debug(String fmt, Object ... args)
    {
        debug(formatString(fmt, args));
    }

    public void warning(String str)
    {
        logMessage(LogType.Warning, _name, str);
    }

    public void warning(String fmt, Object ... args)
    {
        warning(formatString(fmt, args));
    }

    public void error(String str)
    {
        logMessage(LogType.Error, _name, str);
    }

    public void error(String fmt, Object ... args)
    {
        error(formatString(fmt, args));
    }

    public void error(Throwable e, String format)
    {
        error(formatString("%s %s", format, formatException(e)));
    }

    public void error(Throwable e, String fmt, Object ... args)
    {
        error(e, formatString(fmt, args));
    }

    public static String byteArrayToString(byte[] bytes)
    {
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes)
        {
            if (builder.length() > 0)
                builder.append("-");
            // %02X prints each byte as unsigned two-digit hex, e.g. {0x0A, (byte) 0xFF} gives
            // "0A-FF"; an empty array gives an empty string.
            builder.append(String.format("%02X", b));
        }
        return builder.toString();
    }

    public static String logBackStack(int take)
    {
        // Gives one frame per line, starting from the first caller outside Logger, or "No
        // BackStack" when none is found.
        List<StackTraceElement> elements = getStackElementsBeforeClass(_myName, take);
        if (elements.size() == 0)
            return "No BackStack";

        StringBuilder builder = new StringBuilder();
        for (StackTraceElement element : elements)
        {
            builder.append(element.toString()).append("\n");
        }

        return builder.toString();
    }

    private static void sendToAnswers(LogType type, String tag, String message)
    {
    }
}
