/*
 * Represents a negative acknowledgement from the server; it has no payload, so the inherited empty
 * initFromContainer applies.
 */
package dsgo.pro.player.core.net.messages.server;

import dsgo.pro.player.protobuf.server.ServerMessageTypeProto;

public class NotAcknowledged extends ServerMessageBase {
    @Override
    public ServerMessageTypeProto.ServerMessageType type() {
        return ServerMessageTypeProto.ServerMessageType.NOT_ACKNOWLEGED;
    }
}
