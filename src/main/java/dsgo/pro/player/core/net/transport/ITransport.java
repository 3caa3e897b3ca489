/*
 * Defines a connection that opens and closes, sends byte messages, and reports state changes and
 * received messages as tasks.
 */
package dsgo.pro.player.core.net.transport;

import dsgo.pro.player.tasks.ITask;

public interface ITransport {
    ITask<Boolean> stateChangedEvent();

    ITask<byte[]> onMessageReceived();

    boolean connect();

    void disconnect();

    boolean isConnected();

    boolean send(final byte[] message);
}
