/*
 * Builds an Android NotificationChannel from an id, display name and importance level; the channel
 * class exists only from API 26.
 */
package dsgo.pro.player.utils;

import android.annotation.TargetApi;
import android.app.NotificationChannel;

public final class NotificationChannelFactory {
    @TargetApi(26)
    public static NotificationChannel create(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }
}
