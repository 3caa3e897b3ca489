/*
 * Asks for a media item by id: the id given to the constructor is copied into a
 * ContentRequestMessage, which is set on the container under the CONTENT_REQUEST type.
 */
package dsgo.pro.player.core.net.messages.client;

import dsgo.pro.player.protobuf.client.ClientMessageContainerProto.ClientMessageContainer;
import dsgo.pro.player.protobuf.client.ClientMessageTypeProto.ClientMessageType;
import dsgo.pro.player.protobuf.client.ContentRequestMessageProto.ContentRequestMessage;

public class ContentRequest extends ClientMessageBase
{
    private final long _id;

    public ContentRequest(long id)
    {
        _id = id;
    }

    @Override
    protected ClientMessageType type()
    {
        return ClientMessageType.CONTENT_REQUEST;
    }

    @Override
    protected void fillContainer(ClientMessageContainer.Builder builder)
    {
        // Passing the nested builder lets the container build the request message itself, once per
        // createContainer call.
        builder.setContentRequestMessage(ContentRequestMessage.
            newBuilder().
            setMediaItemId(_id));
    }
}
