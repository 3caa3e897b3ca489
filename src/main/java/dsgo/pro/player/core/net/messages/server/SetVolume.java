/*
 * Carries a volume level from the server, which initFromContainer copies from the container's
 * volume message and volume() returns as an int.
 */
package dsgo.pro.player.core.net.messages.server;

import dsgo.pro.player.protobuf.server.ServerMessageContainerProto;
import dsgo.pro.player.protobuf.server.ServerMessageTypeProto;

public class SetVolume extends ServerMessageBase {
    /**
     * Zero until initFromContainer runs; no range is enforced here.
     */
    private int _volume;

    public int volume() {
        return _volume;
    }

    @Override
    public ServerMessageTypeProto.ServerMessageType type() {
        return ServerMessageTypeProto.ServerMessageType.VOLUME;
    }

    @Override
    public void initFromContainer(ServerMessageContainerProto.ServerMessageContainer container) {
        _volume = container.getVolumeMessage().getVolume();
    }
}
