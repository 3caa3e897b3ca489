/*
 * Carries an on/off power command: the factory builds it for POWER_CONTROL, and initFromContainer
 * copies the flag from the container's power state message.
 */
package dsgo.pro.player.core.net.messages.server;

import dsgo.pro.player.protobuf.server.ServerMessageContainerProto;
import dsgo.pro.player.protobuf.server.ServerMessageTypeProto;

public class PowerControl extends ServerMessageBase {
    /**
     * False until initFromContainer runs.
     */
    private boolean _isOn;

    public boolean isOn() {
        return _isOn;
    }

    @Override
    public ServerMessageTypeProto.ServerMessageType type() {
        return ServerMessageTypeProto.ServerMessageType.POWER_CONTROL;
    }

    @Override
    public void initFromContainer(ServerMessageContainerProto.ServerMessageContainer container) {
        _isOn = container.getPowerStateMessage().getIsOn();
    }
}
