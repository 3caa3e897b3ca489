/*
 * Represents the server asking for stored events; it has no fields and relies on the base's empty
 * initFromContainer.
 */
package dsgo.pro.player.core.net.messages.server;

import dsgo.pro.player.protobuf.server.ServerMessageTypeProto;

public class RequestStoredEvents extends ServerMessageBase {
    @Override
    public ServerMessageTypeProto.ServerMessageType type() {
        return ServerMessageTypeProto.ServerMessageType.REQUEST_STORED_EVENTS;
    }
}
