/*
 * Builds an acknowledgement whose container carries only the ACKNOWLEGED type and no payload,
 * relying on the base class for assembly.
 */
package dsgo.pro.player.core.net.messages.client;

import dsgo.pro.player.protobuf.client.ClientMessageTypeProto.ClientMessageType;

public class Acknowledged extends ClientMessageBase
{
    @Override
    protected ClientMessageType type()
    {
        return ClientMessageType.ACKNOWLEGED;
    }
}
