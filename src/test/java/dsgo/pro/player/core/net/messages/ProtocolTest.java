/*
 * Round-trips protocol messages through protobuf bytes. On the server side, one container carrying
 * every sub-message is serialised and parsed back, and ServerMessageFactory.create turns it into a
 * typed IServerMessage for each ServerMessageType in turn; the typed getters are then checked
 * against the values set. On the client side, Event and DeviceReport containers are serialised and
 * read back with the generated classes.
 */
package dsgo.pro.player.core.net.messages;

import static dsgo.pro.player.protobuf.server.ServerMessageTypeProto.ServerMessageType.*;
import static org.junit.Assert.*;

import android.app.Application;

import com.google.protobuf.ByteString;

import dsgo.pro.player.core.net.messages.client.DeviceReport;
import dsgo.pro.player.core.net.messages.client.Event;
import dsgo.pro.player.core.net.messages.server.*;
import dsgo.pro.player.core.services.impls.TimeService;
import dsgo.pro.player.protobuf.InfoWindowStateMessageProto.InfoWindowStateMessage;
import dsgo.pro.player.protobuf.OrientationProto;
import dsgo.pro.player.protobuf.VolumeMessageProto.VolumeMessage;
import dsgo.pro.player.protobuf.client.ClientMessageContainerProto.ClientMessageContainer;
import dsgo.pro.player.protobuf.client.ClientMessageTypeProto.ClientMessageType;
import dsgo.pro.player.protobuf.client.DeviceNameMessageProto.DeviceNameMessage;
import dsgo.pro.player.protobuf.client.DeviceReportMessageProto.Storage;
import dsgo.pro.player.protobuf.client.EventMessageProto.EventMessage;
import dsgo.pro.player.protobuf.client.EventTypeProto.EventType;
import dsgo.pro.player.protobuf.server.*;
import dsgo.pro.player.protobuf.server.ServerMessageContainerProto.ServerMessageContainer;
import dsgo.pro.player.protobuf.server.ServerMessageTypeProto.ServerMessageType;

import java.util.EnumMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProtocolTest {
    /**
     * Serialises and re-parses the container before handing it to the factory, so the message is
     * read from wire bytes rather than from the builder's objects.
     */
    private static IServerMessage receive(ServerMessageContainer.Builder container) throws Exception {
        return ServerMessageFactory.create(ServerMessageContainer.parseFrom(container.build().toByteArray()));
    }

    @Test
    public void eachServerMessageTypeParsesIntoItsClass() throws Exception {
        // One builder is filled with a sub-message for every type. Only the type field changes per
        // pass, so the factory must pick the sub-message that matches the type.
        ServerMessageContainer.Builder all = ServerMessageContainer.newBuilder().setType(ACKNOWLEGED)
                .setDeviceNameMessage(DeviceNameMessage.newBuilder().setDeviceName("Hall"))
                .setAuthorizationTokenMessage(AuthorizationTokenMessageProto.AuthorizationTokenMessage.newBuilder().setAuthorizationToken("tok"))
                .setAuthorizationMessage(AuthorizationMessageProto.AuthorizationMessage.newBuilder().setIsAuthorized(true))
                .setPowerStateMessage(PowerStateMessageProto.PowerStateMessage.newBuilder().setIsOn(true))
                .setVolumeMessage(VolumeMessage.newBuilder().setVolume(37))
                .setDataUpdateMessage(DataUpdateMessageProto.DataUpdateMessage.newBuilder().setDataDownloadPath("/d/7").setVersion("v7"))
                .setUrlMessage(URLMessageProto.URLMessage.newBuilder().setUrl("/f/1").setFileSizeBytes(5000000000L))
                .setPowerScheduleBytesMessage(PowerScheduleMessageBytesProto.PowerScheduleBytesMessage.newBuilder().setPowerScheduleBytes(ByteString.copyFrom(new byte[]{1, 2, 3})).setRebootOnWake(true))
                .setInfoWindowStateMessage(InfoWindowStateMessage.newBuilder().setIsShown(true))
                .setScreenshotRequestMessage(ScreenshotRequestMessageProto.ScreenshotRequestMessage.newBuilder().setScreenshotUrl("/shot"))
                .setRebootMessage(RebootMessageProto.RebootMessage.newBuilder().setRebootType(RebootTypeProto.RebootType.SOFT))
                .setOrientationMessage(OrientationMessageProto.OrientationMessage.newBuilder().setOrientation(OrientationProto.Orientation.REVERSE_PORTRAIT))
                .setHardwareStatisticsRequestMessage(HardwareStatisticsRequestMessageProto.HardwareStatisticsRequestMessage.newBuilder().setHardwareStatisticsUrl("/hw"))
                .setReportIntervalMessage(ReportIntervalMessageProto.ReportIntervalMessage.newBuilder().setIntervalSeconds(90));
        // Keeps every parsed message by type for the field checks below.
        EnumMap<ServerMessageType, IServerMessage> got = new EnumMap<>(ServerMessageType.class);
        // Every ServerMessageType value is tried, so a value the factory does not handle fails
        // this test.
        for (ServerMessageType type : ServerMessageType.values()) {
            all.setType(type);
            // The factory must reject RESET and REQUEST_DEVICE_ID with a RuntimeException.
            if (type == RESET || type == REQUEST_DEVICE_ID) {
                assertThrows(RuntimeException.class, () -> receive(all));
                continue;
            }
            IServerMessage message = receive(all);
            // Every parsed message must report the type it was created for.
            assertEquals(type, message.type());
            got.put(type, message);
        }
        assertEquals("Hall", ((SetDeviceName) got.get(DEVICE_NAME)).name());
        assertEquals("tok", ((AuthorizationToken) got.get(AUTHORIZATION_TOKEN)).getToken());
        assertTrue(((AuthorizationStatus) got.get(AUTHORIZATION_STATUS)).isAuthorized());
        assertTrue(((PowerControl) got.get(POWER_CONTROL)).isOn());
        assertEquals(37, ((SetVolume) got.get(VOLUME)).volume());
        assertEquals("/d/7", ((DataUpdate) got.get(DATA_UPDATE)).path());
        assertEquals("v7", ((DataUpdate) got.get(DATA_UPDATE)).version());
        assertEquals("/f/1", ((ContentUrl) got.get(URL)).url());
        // 5000000000 is above the int maximum of 2147483647, so the size must come through as a
        // long.
        assertEquals(5000000000L, ((ContentUrl) got.get(URL)).size());
        assertArrayEquals(new byte[]{1, 2, 3}, ((PowerSchedule) got.get(POWER_SCHEDULE)).data());
        assertTrue(((PowerSchedule) got.get(POWER_SCHEDULE)).rebootOnWake());
        assertTrue(((InfoWindow) got.get(INFO_WINDOW)).isShown());
        assertEquals("/shot", ((RequestScreenshot) got.get(REQUEST_SCREENSHOT)).path());
        // A SOFT reboot type maps to isSoftReboot true; HARD, below, maps to false.
        assertTrue(((Reboot) got.get(REBOOT)).isSoftReboot());
        assertEquals(OrientationProto.Orientation.REVERSE_PORTRAIT, ((Orientation) got.get(ORIENTATION)).orientation());
        assertEquals("/hw", ((RequestHardwareStatistics) got.get(REQUEST_HARDWARE_STATISTICS)).url());
        assertEquals(90, ((ReportInterval) got.get(REPORT_INTERVAL)).IntervalSeconds());

        // Clearing fields checks the defaults: an unset version must read as null, and an unset
        // rebootOnWake as false.
        all.getDataUpdateMessageBuilder().clearVersion();
        all.getPowerScheduleBytesMessageBuilder().clearRebootOnWake();
        all.getRebootMessageBuilder().setRebootType(RebootTypeProto.RebootType.HARD);
        assertNull(((DataUpdate) receive(all.setType(DATA_UPDATE))).version());
        assertFalse(((PowerSchedule) receive(all.setType(POWER_SCHEDULE))).rebootOnWake());
        assertFalse(((Reboot) receive(all.setType(REBOOT))).isSoftReboot());
    }

    @Test
    public void clientMessagesParseBackWithTheirFields() throws Exception {
        // A fresh TimeService whose clock gives the lower bound for the event's timestamp; it is
        // stopped at the end.
        TimeService time = new TimeService(RuntimeEnvironment.getApplication());
        long before = time.timestamp();
        // volumeChanged builds an EVENT container, and its bytes are parsed back to check the
        // encoded fields.
        ClientMessageContainer sent = ClientMessageContainer.parseFrom(Event.volumeChanged(55).createContainer().toByteArray());
        assertEquals(ClientMessageType.EVENT, sent.getType());
        EventMessage event = sent.getEventMessage();
        assertEquals(EventType.VOLUME_CHANGED, event.getEventType());
        assertEquals(55, event.getVolume().getVolume());
        // The event's timestamp must not be earlier than the time read before the event was
        // created.
        assertTrue(event.getTimestamp().getMillisSince01Jan1970() >= before);
        // An event without a volume, such as dataUpdated, carries no volume sub-message.
        assertFalse(ClientMessageContainer.parseFrom(Event.dataUpdated().createContainer().toByteArray()).getEventMessage().hasVolume());

        DeviceReport report = new DeviceReport();
        // Long shifts give 4 GiB and 1 GiB; as an int, 4 << 30 would overflow to 0.
        report.builder().setRamTotalBytes(4L << 30).setRamUsedBytes(1L << 30).setCpuUsagePercent(12).setTemp(45.5f)
                .addStorages(Storage.newBuilder().setPath("/sdcard").setTotalBytes(8000).setUsedBytes(3000).setIsEmulated(true));
        sent = ClientMessageContainer.parseFrom(report.createContainer().toByteArray());
        assertEquals(ClientMessageType.DEVICE_REPORT, sent.getType());
        // The parsed report must equal the built one field for field, storages included.
        assertEquals(report.builder().build(), sent.getDeviceReportMessage());
        time.stop();
    }
}
