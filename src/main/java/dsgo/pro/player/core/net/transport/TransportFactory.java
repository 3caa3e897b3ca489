/*
 * Builds the transport for the given connection settings; each call returns a new
 * WebSocketTransport.
 */
package dsgo.pro.player.core.net.transport;

import dsgo.pro.player.core.net.IConnectionSettings;

public class TransportFactory {
    public static ITransport create(final IConnectionSettings settings) {
        return new WebSocketTransport(settings);
    }
}
