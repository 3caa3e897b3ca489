/*
 * Implements the shared container assembly for outgoing client messages: createContainer stamps
 * the subclass's type, lets the subclass add its payload, then builds a new immutable container on
 * every call.
 */
package dsgo.pro.player.core.net.messages.client;

import dsgo.pro.player.protobuf.client.ClientMessageContainerProto.ClientMessageContainer;
import dsgo.pro.player.protobuf.client.ClientMessageTypeProto.ClientMessageType;

public abstract class ClientMessageBase implements IClientMessage
{
    @Override
    public ClientMessageContainer createContainer()
    {
        ClientMessageContainer.Builder builder = ClientMessageContainer.newBuilder();
        builder.setType(type());
        fillContainer(builder);
        return builder.build();
    }

    /**
     * Adds nothing by default, so subclasses with no payload send only their type.
     */
    protected void fillContainer(ClientMessageContainer.Builder builder)
    {
    }

    protected abstract ClientMessageType type();
}
