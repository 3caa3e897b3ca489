/*
 * Represents the server's reply to a heartbeat; it has no fields, so only type() distinguishes it.
 */
package dsgo.pro.player.core.net.messages.server;

import dsgo.pro.player.protobuf.server.ServerMessageTypeProto;

public class HeartbeatAcknowledged extends ServerMessageBase {
    @Override
    public ServerMessageTypeProto.ServerMessageType type() {
        return ServerMessageTypeProto.ServerMessageType.HEARTBEAT_ACKNOWLEDGED;
    }
}
