/*
 * Gives payload-free message classes a no-op initFromContainer, so they only need to implement
 * type().
 */
package dsgo.pro.player.core.net.messages.server;

import dsgo.pro.player.protobuf.server.ServerMessageContainerProto;

public abstract class ServerMessageBase implements IServerMessage {
    @Override
    public void initFromContainer(ServerMessageContainerProto.ServerMessageContainer container) {
    }
}
