/*
 * Sends a snapshot of the device's power flag, info-window flag, name, orientation and volume as a
 * DeviceStateMessage under the DEVICE_STATE type. The values are fixed by the constructor and
 * there are no setters, so reporting a changed state means building a new DeviceState.
 */
package dsgo.pro.player.core.net.messages.client;

import dsgo.pro.player.protobuf.OrientationProto.Orientation;
import dsgo.pro.player.protobuf.VolumeMessageProto.VolumeMessage;
import dsgo.pro.player.protobuf.client.ClientMessageContainerProto.ClientMessageContainer;
import dsgo.pro.player.protobuf.client.ClientMessageTypeProto.ClientMessageType;
import dsgo.pro.player.protobuf.client.DeviceStateMessageProto.DeviceStateMessage;

public class DeviceState extends ClientMessageBase
{
    private boolean _isOn;
    private boolean _isInfoWindowShown;
    private String _name;
    private Orientation _orientation;
    /**
     * Held as an already built VolumeMessage and passed into the state message unchanged.
     */
    private VolumeMessage _volume;

    public DeviceState(boolean isOn, boolean isInfoWindowShown, String name, Orientation orientation, VolumeMessage volume)
    {
        _isOn = isOn;
        _isInfoWindowShown = isInfoWindowShown;
        _name = name;
        _orientation = orientation;
        _volume = volume;
    }

    @Override
    protected ClientMessageType type()
    {
        return ClientMessageType.DEVICE_STATE;
    }

    @Override
    protected void fillContainer(ClientMessageContainer.Builder builder)
    {
        DeviceStateMessage.Builder messageBuilder = DeviceStateMessage.newBuilder();
        messageBuilder.setIsInfoWindowShown(_isInfoWindowShown);
        messageBuilder.setIsOn(_isOn);
        messageBuilder.setName(_name);
        messageBuilder.setOrientation(_orientation);
        messageBuilder.setVolume(_volume);
        builder.setDeviceStateMessage(messageBuilder);
    }
}
