/*
 * Marks a server acknowledgement with no payload, so it keeps the base class's empty
 * initFromContainer.
 */
package dsgo.pro.player.core.net.messages.server;

import dsgo.pro.player.protobuf.server.ServerMessageTypeProto;

public class Acknowledged extends ServerMessageBase {
    @Override
    public ServerMessageTypeProto.ServerMessageType type() {
        return ServerMessageTypeProto.ServerMessageType.ACKNOWLEGED;
    }
}
