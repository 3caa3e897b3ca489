/*
 * Contract for the server connection: start and stop, type-keyed listeners for server messages,
 * and sends whose tasks report whether the server accepted each message.
 */
package dsgo.pro.player.core.net;

import dsgo.pro.player.core.net.messages.client.IClientMessage;
import dsgo.pro.player.core.net.messages.server.IServerMessage;
import dsgo.pro.player.tasks.ITask;

public interface IClient {

    boolean isConnected();

    ITask<Boolean> connectionStateChanged();

    void start();

    void stop();

    void reconnect();

    <T extends IServerMessage> void addMessageListener(T message, Client.MessageListener<T> listener);

    <T extends IServerMessage> boolean removeMessageListener(T message, Client.MessageListener<T> listener);

    ITask<Boolean> send(IClientMessage message, int sendTimeout);

    ITask<Boolean> send(IClientMessage message);

    ITask<Boolean> sendUnauthorized(IClientMessage message);
}
