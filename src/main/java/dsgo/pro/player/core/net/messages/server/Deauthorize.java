/*
 * Represents the server's DEAUTHORIZE command, a payload-free message that relies on the base's
 * empty initFromContainer.
 */
package dsgo.pro.player.core.net.messages.server;

import dsgo.pro.player.protobuf.server.ServerMessageTypeProto;

public class Deauthorize extends ServerMessageBase {
    @Override
    public ServerMessageTypeProto.ServerMessageType type() {
        return ServerMessageTypeProto.ServerMessageType.DEAUTHORIZE;
    }
}
