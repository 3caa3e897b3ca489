/*
 * Reports a progress number as a ProgressMessage under the PROGRESS type; the int given to the
 * constructor is passed through unchanged.
 */
package dsgo.pro.player.core.net.messages.client;

import dsgo.pro.player.protobuf.client.ClientMessageContainerProto.ClientMessageContainer;
import dsgo.pro.player.protobuf.client.ClientMessageTypeProto.ClientMessageType;
import dsgo.pro.player.protobuf.client.ProgressMessageProto.ProgressMessage;

public class Progress extends ClientMessageBase
{
    private int _progress;

    /**
     * No range is enforced, so any int value, including a negative one, is sent as given.
     */
    public Progress(int progress)
    {
        _progress = progress;
    }
    @Override
    protected ClientMessageType type()
    {
        return ClientMessageType.PROGRESS;
    }

    @Override
    protected void fillContainer(ClientMessageContainer.Builder builder)
    {
        builder.setProgressMessage(ProgressMessage.newBuilder().setProgress(_progress).build());
    }
}
