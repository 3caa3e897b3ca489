package dsgo.pro.player.utils;

import java.util.concurrent.TimeUnit;

public class DateUtils {
    private static final long DAY = TimeUnit.DAYS.toMillis(1);

    /**
     * Midnight UTC of the day holding the given time, in epoch milliseconds.
     */
    public static long startOfDay(long timestamp) {
        return timestamp - Math.floorMod(timestamp, DAY);
    }
}
