/*
 * Carries a power schedule as raw bytes plus a reboot-on-wake flag; initFromContainer pulls both
 * from the container's power schedule bytes message, and the accessors return them.
 */
package dsgo.pro.player.core.net.messages.server;

import dsgo.pro.player.protobuf.server.PowerScheduleMessageBytesProto;
import dsgo.pro.player.protobuf.server.ServerMessageContainerProto;
import dsgo.pro.player.protobuf.server.ServerMessageTypeProto;

public class PowerSchedule extends ServerMessageBase {
    private byte[] _data;
    private boolean _rebootOnWake;

    /**
     * Returns the stored array itself, so a caller that modifies it changes what later calls see.
     */
    public byte[] data() {
        return _data;
    }

    public boolean rebootOnWake() {
        return _rebootOnWake;
    }

    @Override
    public ServerMessageTypeProto.ServerMessageType type() {
        return ServerMessageTypeProto.ServerMessageType.POWER_SCHEDULE;
    }

    @Override
    public void initFromContainer(ServerMessageContainerProto.ServerMessageContainer container) {
        PowerScheduleMessageBytesProto.PowerScheduleBytesMessage msg = container.getPowerScheduleBytesMessage();
        // toByteArray copies the protobuf ByteString into a fresh array that this instance owns.
        _data = msg.getPowerScheduleBytes().toByteArray();

        // An absent flag counts as false, so rebootOnWake() is true only when the server
        // explicitly sets it to true.
        _rebootOnWake = msg.hasRebootOnWake() && msg.getRebootOnWake();
    }
}
