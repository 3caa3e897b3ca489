/*
 * Signals CANCEL from the server with no payload, so the inherited empty initFromContainer leaves
 * nothing to read.
 */
package dsgo.pro.player.core.net.messages.server;

import dsgo.pro.player.protobuf.server.ServerMessageTypeProto;

public class Cancel extends ServerMessageBase {
    @Override
    public ServerMessageTypeProto.ServerMessageType type() {
        return ServerMessageTypeProto.ServerMessageType.CANCEL;
    }
}
