/*
 * Wraps a DeviceReportMessage builder that callers fill through builder() before the message is
 * sent; fillContainer builds whatever has been set at that moment and attaches it under the
 * DEVICE_REPORT type.
 */
package dsgo.pro.player.core.net.messages.client;

import dsgo.pro.player.protobuf.client.ClientMessageContainerProto.ClientMessageContainer;
import dsgo.pro.player.protobuf.client.ClientMessageTypeProto.ClientMessageType;
import dsgo.pro.player.protobuf.client.DeviceReportMessageProto.DeviceReportMessage;

public class DeviceReport extends ClientMessageBase
{
    private final DeviceReportMessage.Builder _builder;

    public DeviceReport()
    {
        _builder = DeviceReportMessage.newBuilder();
    }

    /**
     * Returns the same mutable builder each time, so edits made after one container is built
     * appear in the next one.
     */
    public DeviceReportMessage.Builder builder()
    {
        return _builder;
    }

    @Override
    protected ClientMessageType type()
    {
        return ClientMessageType.DEVICE_REPORT;
    }

    @Override
    protected void fillContainer(ClientMessageContainer.Builder builder)
    {
        builder.setDeviceReportMessage(_builder.build());
    }
}
