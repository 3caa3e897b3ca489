/*
 * Contract every server message class implements: type() is the key in the factory's registry, and
 * initFromContainer fills fields from a decoded container.
 */
package dsgo.pro.player.core.net.messages.server;

import dsgo.pro.player.protobuf.server.ServerMessageContainerProto;
import dsgo.pro.player.protobuf.server.ServerMessageTypeProto;

public interface IServerMessage {
    ServerMessageTypeProto.ServerMessageType type();

    void initFromContainer(ServerMessageContainerProto.ServerMessageContainer container);
}
