package dsgo.pro.player.utils.logging;

import android.content.Context;

/**
 * Logger's hook for a separate logging service. The app names no such service, so there is nowhere
 * to forward lines to and they are dropped; it never throws and costs nothing per line.
 */
class LoggingServiceClient {
    void setup(Context context) {
    }

    void message(long time, long threadId, String threadName, Logger.LogType type, String tag, String text) {
    }
}
