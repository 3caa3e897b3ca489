/*
 * Robolectric tests for this package's helpers. The first decodes a server container for each
 * value of the orientation proto enum, maps it to this package's Orientation, and stores and
 * reloads its name through SharedPreferences-backed storage. It then checks that the stored name
 * leads back to the same proto value. The second checks that DateUtils.startOfDay floors to a UTC
 * day while the default zone is far from UTC.
 */
package dsgo.pro.player.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import dsgo.pro.player.core.net.messages.server.ServerMessageFactory;
import dsgo.pro.player.core.services.IKeyValueStorage;
import dsgo.pro.player.core.services.impls.SharedPreferencesKeyValueStorage;
import dsgo.pro.player.protobuf.OrientationProto;
import dsgo.pro.player.protobuf.server.OrientationMessageProto.OrientationMessage;
import dsgo.pro.player.protobuf.server.ServerMessageContainerProto.ServerMessageContainer;
import dsgo.pro.player.protobuf.server.ServerMessageTypeProto.ServerMessageType;

import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UtilsTest {
    @Test
    public void orientationRoundTripsThroughStoredNameAndProto() throws Exception {
        IKeyValueStorage storage = new SharedPreferencesKeyValueStorage(RuntimeEnvironment.getApplication());
        StringBuilder names = new StringBuilder();
        for (OrientationProto.Orientation proto : OrientationProto.Orientation.values()) {
            ServerMessageContainer container = ServerMessageContainer.newBuilder().setType(ServerMessageType.ORIENTATION)
                    .setOrientationMessage(OrientationMessage.newBuilder().setOrientation(proto)).build();
            // The cast expects the factory to return this message type for an ORIENTATION
            // container; any other type fails the test with a ClassCastException.
            dsgo.pro.player.core.net.messages.server.Orientation message =
                    (dsgo.pro.player.core.net.messages.server.Orientation) ServerMessageFactory.create(container);
            storage.setString("KEY_ORIENTATION", Orientation.from(message.orientation()).name());
            String stored = storage.getString("KEY_ORIENTATION", null);
            names.append(stored).append(' ');
            assertEquals(proto, Orientation.valueOf(stored).orientation());
        }
        // The expected string fixes both the order of the proto values and the name each one maps
        // to; each name is followed by one space, so the string ends in a space.
        assertEquals("Landscape Portrait ReversLandscape ReversPortrait ", names.toString());
    }

    @Test
    public void startOfDayIsUtcMidnight() {
        TimeZone zone = TimeZone.getDefault();
        // A zone well ahead of UTC, so a result based on local midnight would miss these expected
        // values.
        TimeZone.setDefault(TimeZone.getTimeZone("Pacific/Auckland"));
        try {
            long day = 86400000L, midnight = 19723 * day;
            assertEquals(midnight, DateUtils.startOfDay(midnight));
            assertEquals(midnight, DateUtils.startOfDay(midnight + day - 1));
            assertEquals(midnight - day, DateUtils.startOfDay(midnight - 1));
            // The result floors rather than truncating toward zero: one millisecond before the
            // epoch belongs to the day that starts at -86400000, where plain integer division
            // would give 0.
            assertEquals(-day, DateUtils.startOfDay(-1));
        } finally {
            // The default zone is JVM-wide, so restoring it in finally keeps later tests out of
            // Auckland even when an assertion fails.
            TimeZone.setDefault(zone);
        }
    }
}
