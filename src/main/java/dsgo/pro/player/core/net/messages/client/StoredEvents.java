/*
 * Sends a STORED_EVENTS container whose EventsContainer field is set but holds no events.
 */
package dsgo.pro.player.core.net.messages.client;

import dsgo.pro.player.protobuf.client.ClientMessageContainerProto.ClientMessageContainer;
import dsgo.pro.player.protobuf.client.ClientMessageTypeProto.ClientMessageType;
import dsgo.pro.player.protobuf.client.EventsContainerProto.EventsContainer;

public class StoredEvents extends ClientMessageBase
{
    @Override
    protected ClientMessageType type()
    {
        return ClientMessageType.STORED_EVENTS;
    }

    @Override
    protected void fillContainer(ClientMessageContainer.Builder builder)
    {
        // The fresh builder gets no events added, so the receiver sees the container present but
        // with no entries.
        builder.setEventsContainer(EventsContainer.newBuilder());
    }
}
