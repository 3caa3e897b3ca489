/*
 * Carries a reboot command and whether it is soft: initFromContainer compares the message's reboot
 * type with SOFT and keeps only that boolean.
 */
package dsgo.pro.player.core.net.messages.server;

import dsgo.pro.player.protobuf.server.RebootTypeProto;
import dsgo.pro.player.protobuf.server.ServerMessageContainerProto;
import dsgo.pro.player.protobuf.server.ServerMessageTypeProto;

public class Reboot  extends ServerMessageBase {
    private boolean _iSoftReboot;

    public boolean isSoftReboot() {
        return _iSoftReboot;
    }

    @Override
    public ServerMessageTypeProto.ServerMessageType type() {
        return ServerMessageTypeProto.ServerMessageType.REBOOT;
    }

    @Override
    public void initFromContainer(ServerMessageContainerProto.ServerMessageContainer container) {
        // Any reboot type other than SOFT yields false, so callers see every non-soft type the
        // same way.
        _iSoftReboot  = container.getRebootMessage().getRebootType() == RebootTypeProto.RebootType.SOFT;
    }
}
