/*
 * Implements IClient without any network: it reports itself always connected, ignores lifecycle
 * and listener calls, and completes every send at once with true.
 */
package dsgo.pro.player.core.net;

import dsgo.pro.player.core.net.messages.client.IClientMessage;
import dsgo.pro.player.core.net.messages.server.IServerMessage;
import dsgo.pro.player.tasks.Event;
import dsgo.pro.player.tasks.ITask;
import dsgo.pro.player.tasks.TaskFactory;

public class MockClient implements IClient {

    /**
     * This class never raises the event, so subscribers get no state changes.
     */
    private Event<Boolean> _stateChangedEvent = new Event<>();

    /**
     * The settings are ignored.
     */
    public MockClient(IConnectionSettings settings) {
    }

    @Override
    public ITask<Boolean> connectionStateChanged() {
        return _stateChangedEvent;
    }

    @Override
    public <T extends IServerMessage> void addMessageListener(T message, Client.MessageListener<T> listener) {
    }

    @Override
    public boolean isConnected() {
        return true;
    }

    @Override
    public void reconnect() {

    }

    @Override
    public <T extends IServerMessage> boolean removeMessageListener(T message, Client.MessageListener<T> listener) {
        // Reports success even though addMessageListener never stored anything.
        return true;
    }

    @Override
    public ITask<Boolean> send(IClientMessage message, int sendTimeout) {
        return TaskFactory.ReturnAsTask(true);
    }

    @Override
    public ITask<Boolean> send(IClientMessage message) {
        return TaskFactory.ReturnAsTask(true);
    }

    @Override
    public ITask<Boolean> sendUnauthorized(IClientMessage message) {
        return TaskFactory.ReturnAsTask(true);
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }
}
