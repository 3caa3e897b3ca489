/*
 * Turns a semicolon-separated server list, read from a Bundle, into Server entries, and builds
 * HTTP and WebSocket URLs for whichever entry is current. Callers advance to the next server with
 * onError, which wraps back to the first. The constructor throws if parsing yields no entries, so
 * the URL methods can always index the list.
 */
package dsgo.pro.player.core;

import android.os.Bundle;

import dsgo.pro.player.core.net.IConnectionSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ServerConnectionSettings implements IConnectionSettings {

    private static final String KEY_SERVER = "SERVER";

    private static final String KEY_PORT = "PORT";

    private static final String KEY_SECURE = "SECURE";

    /**
     * Index into _servers of the server used for URLs; it stays within 0..size-1 because onError
     * wraps it.
     */
    private int _current = 0;
    private List<Server> _servers;

    public ServerConnectionSettings(Bundle bundle) {
        // When the bundle has no SERVER key, a single built-in host on port 80 is used. A port
        // that is not a number makes parse throw NumberFormatException, which escapes from this
        // constructor.
        _servers = parse(bundle.getString(KEY_SERVER, "players.example:80"));
        if (_servers.isEmpty())
            throw new RuntimeException("No servers");
        _current = 0;
    }

    // Entries are separated by ';', each one is [ssl:]host[:port[:basePath]]
    private List<Server> parse(String str) {
        String[] entries = str.split(";");
        ArrayList<Server> list = new ArrayList<>();
        for (String server : entries) {
            String[] parts = server.split(":");

            boolean secure = false;
            int offset = 0;
            // The ssl prefix is only recognised when something follows it, so a bare "ssl" entry
            // becomes a host named ssl. Example: "ssl:h:8443:/api" gives offset 1, host h, port
            // 8443, secure true and basePath /api.
            if (parts.length > 1 && parts[0].toLowerCase().trim().equals("ssl")) {
                secure = true;
                offset = 1;
            }
            if (parts.length >= offset + 1) {
                String hostname = parts[offset].trim();
                // Without a port, a secure entry gets 443 and a plain one 80. For example, "ssl:h"
                // becomes https on 443.
                int port = secure ? 443 : 80;
                if (parts.length > offset + 1) {
                    port = Integer.parseInt(parts[offset + 1].trim());
                }
                String basePath = "";
                if (parts.length > offset + 2)
                    basePath = parts[offset + 2].trim();
                list.add(new Server(hostname, port, secure, basePath));
            }
        }
        return list;
    }

    @Override
    public void onError() {
        ++_current;
        // Wraps to the first server after the last one; with 3 servers the index goes 2, then 3,
        // then back to 0.
        _current = _current >= _servers.size() ? 0 : _current;
    }

    @Override
    public boolean hasServers() {
        return !_servers.isEmpty();
    }

    @Override
    public String userFriendly() {
        // Gives the http(s) URL of the current server with an empty path.
        return makeHttpUrl("");
    }

    @Override
    public String makeHttpUrl(String path) {
        return _servers.get(_current).makeHttpUrl(path);
    }

    public String makeUrl(String scheme, String path) {
        return _servers.get(_current).makeUrl(scheme, path);
    }

    @Override
    public String makeWsUrl(String path) {
        return _servers.get(_current).makeWsUrl(path);
    }

    private static class Server {
        private String _host;
        private boolean _isSecure;
        private int _port;
        private String _basePath;

        public Server(String host, int port, boolean isSecure, String basePath) {
            this._host = host;
            this._port = port;
            this._isSecure = isSecure;
            this._basePath = basePath;
        }

        public String makeUrl(String scheme, String path) {
            return String.format(Locale.ENGLISH, "%s://%s:%d%s%s", scheme, _host, _port, _basePath, path);
        }

        public String makeWsUrl(String path) {
            return makeUrl(_isSecure ? "wss" : "ws", path);
        }

        public String makeHttpUrl(String path) {
            return makeUrl(_isSecure ? "https" : "http", path);
        }
    }
}
