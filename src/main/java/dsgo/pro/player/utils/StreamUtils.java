/*
 * Copies an input stream to an output stream through a 2048-byte buffer and returns the byte
 * count; neither stream is flushed or closed here.
 */
package dsgo.pro.player.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamUtils {

    private static final int BUF_SIZE = 2048;

    public static long writeStreamToStream(InputStream is, OutputStream os) throws IOException {
        byte[] buffer = new byte[BUF_SIZE];
        int realCount = -1;
        long count = 0;

        // Reads until -1, the end of the stream; 5000 bytes might arrive as 2048, 2048 and 904 and
        // return 5000. The count is a long, so totals above 2 GB do not overflow.
        while ((realCount = is.read(buffer, 0, BUF_SIZE)) != -1) {
            count += realCount;
            os.write(buffer, 0, realCount);
        }
        return count;
    }

}
