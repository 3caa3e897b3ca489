/*
 * Builds a message with no payload whose container holds only the HEARTBEAT type.
 */
package dsgo.pro.player.core.net.messages.client;

import dsgo.pro.player.protobuf.client.ClientMessageTypeProto.ClientMessageType;

public class Heartbeat extends ClientMessageBase
{
    @Override
    protected ClientMessageType type()
    {
        return ClientMessageType.HEARTBEAT;
    }
}
