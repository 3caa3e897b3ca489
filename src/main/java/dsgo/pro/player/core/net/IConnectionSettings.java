/*
 * Supplies server URLs, and onError lets the caller switch to another server.
 */
package dsgo.pro.player.core.net;

public interface IConnectionSettings {
    boolean hasServers();

    String userFriendly();

    String makeHttpUrl(String path);

    String makeWsUrl(String path);

    void onError();
}
