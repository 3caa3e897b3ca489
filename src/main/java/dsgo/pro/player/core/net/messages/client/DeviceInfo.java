package dsgo.pro.player.core.net.messages.client;

import dsgo.pro.player.protobuf.OrientationProto.Orientation;
import dsgo.pro.player.protobuf.client.ClientMessageContainerProto.ClientMessageContainer;
import dsgo.pro.player.protobuf.client.ClientMessageTypeProto.ClientMessageType;
import dsgo.pro.player.protobuf.client.DeviceInfoMessageProto.DeviceInfoMessage;

import java.util.List;

/**
 * Reports the device's vendor, model, current orientation, supported orientations and IP address
 * as a DeviceInfoMessage under the DEVICE_INFO type. The constructor captures the values, and a
 * new protobuf message is made from them whenever the container is built.
 */
public class DeviceInfo extends ClientMessageBase
{
    private String _vendor;
    private String _model;
    private Orientation _orientation;
    private List<Orientation> _supported;
    private String _ip;

    public DeviceInfo(String vendor, String model, Orientation orientation, List<Orientation> supported, String ip)
    {
        _vendor = vendor;
        _model = model;
        _orientation = orientation;
        // Keeps the caller's list reference without copying it, so later changes to that list show
        // up in containers built afterwards.
        _supported = supported;
        _ip = ip;
    }

    @Override
    protected ClientMessageType type()
    {
        return ClientMessageType.DEVICE_INFO;
    }

    @Override
    protected void fillContainer(ClientMessageContainer.Builder builder)
    {
        DeviceInfoMessage.Builder messageBuilder = DeviceInfoMessage.newBuilder();
        messageBuilder.setVendor(_vendor);
        messageBuilder.setModel(_model);
        messageBuilder.setOrientation(_orientation);
        // Appends every entry of the list in order; an empty list sends no supported orientations.
        messageBuilder.addAllSupportedOrientations(_supported);
        messageBuilder.setIp(_ip);
        builder.setDeviceInfoMessage(messageBuilder);
    }
}
