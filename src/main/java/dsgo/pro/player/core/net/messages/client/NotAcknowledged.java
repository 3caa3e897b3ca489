/*
 * Builds a negative acknowledgement whose container holds only the NOT_ACKNOWLEGED type and no
 * payload.
 */
package dsgo.pro.player.core.net.messages.client;

import dsgo.pro.player.protobuf.client.ClientMessageTypeProto.ClientMessageType;

public class NotAcknowledged extends ClientMessageBase
{
    @Override
    protected ClientMessageType type()
    {
        return ClientMessageType.NOT_ACKNOWLEGED;
    }
}
