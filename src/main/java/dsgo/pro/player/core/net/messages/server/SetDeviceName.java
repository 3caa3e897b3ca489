/*
 * Carries a new device name sent by the server; initFromContainer copies it from the container's
 * device name message, and name() returns it.
 */
package dsgo.pro.player.core.net.messages.server;

import dsgo.pro.player.protobuf.server.ServerMessageContainerProto;
import dsgo.pro.player.protobuf.server.ServerMessageTypeProto;

public class SetDeviceName extends ServerMessageBase {
    /**
     * Null until initFromContainer runs.
     */
    private String _name;

    public String name() {
        return _name;
    }

    @Override
    public ServerMessageTypeProto.ServerMessageType type() {
        return ServerMessageTypeProto.ServerMessageType.DEVICE_NAME;
    }

    @Override
    public void initFromContainer(ServerMessageContainerProto.ServerMessageContainer container) {
        _name = container.getDeviceNameMessage().getDeviceName();
    }
}
