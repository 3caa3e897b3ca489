/*
 * Defines the one operation each outgoing client message offers: turning itself into a
 * ClientMessageContainer protobuf.
 */
package dsgo.pro.player.core.net.messages.client;

import dsgo.pro.player.protobuf.client.ClientMessageContainerProto.ClientMessageContainer;

public interface IClientMessage
{
    ClientMessageContainer createContainer();
}
