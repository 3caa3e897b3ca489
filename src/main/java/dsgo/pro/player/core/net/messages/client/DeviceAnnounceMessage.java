/*
 * Announces the device by packing its unique id, app version and protocol number into a
 * DeviceAnnounceMessage under the DEVICE_ANNOUNCE type. The constructor only stores the three
 * values; the protobuf message is made afresh each time createContainer runs fillContainer.
 */
package dsgo.pro.player.core.net.messages.client;

import dsgo.pro.player.protobuf.client.ClientMessageContainerProto.ClientMessageContainer;
import dsgo.pro.player.protobuf.client.ClientMessageTypeProto.ClientMessageType;
import dsgo.pro.player.protobuf.client.DeviceAnnounceMessageProto;

public class DeviceAnnounceMessage extends ClientMessageBase
{
    private String _deviceUid;
    private String _version;
    private int _protocol;

    public DeviceAnnounceMessage(String deviceUid, String version, int protocol)
    {
        _deviceUid = deviceUid;
        _version = version;
        _protocol = protocol;
    }

    @Override
    protected ClientMessageType type()
    {
        return ClientMessageType.DEVICE_ANNOUNCE;
    }

    @Override
    protected void fillContainer(ClientMessageContainer.Builder builder)
    {
        // Generated protobuf setters reject null strings, so a null uid or version fails here when
        // the container is built, not when the object is constructed.
        DeviceAnnounceMessageProto.DeviceAnnounceMessage.Builder messageBuilder = DeviceAnnounceMessageProto.DeviceAnnounceMessage.newBuilder();
        messageBuilder.setDeviceUniqueId(_deviceUid);
        messageBuilder.setAppVersion(_version);
        messageBuilder.setProtocol(_protocol);
        builder.setDeviceAnnounceMessage(messageBuilder);
    }
}
