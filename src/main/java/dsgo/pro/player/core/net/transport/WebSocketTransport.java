/*
 * Adapts a WebSocket client socket to ITransport, acting as the socket's listener so that library
 * callbacks become this object's events. connect() drops any current socket, builds a new one from
 * the settings' URL and opens it asynchronously; the result later arrives through onConnected,
 * onConnectError or onDisconnected. Each callback compares the reporting socket with _socket, so
 * events from replaced sockets are dropped before the state-changed or message-received event is
 * raised. A 30 second timer is armed whenever a socket enters CONNECTING and cancelled on its next
 * state change; if it fires while that socket is still current, the settings get an error and
 * connect() runs again. connect, disconnect and freeSocket lock this object, and the timeout map
 * has its own lock.
 */
package dsgo.pro.player.core.net.transport;

import android.util.SparseArray;

import com.neovisionaries.ws.client.ThreadType;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;
import com.neovisionaries.ws.client.WebSocketListener;
import com.neovisionaries.ws.client.WebSocketState;

import dsgo.pro.player.core.net.IConnectionSettings;
import dsgo.pro.player.tasks.Event;
import dsgo.pro.player.tasks.ITask;
import dsgo.pro.player.tasks.TaskFactory;
import dsgo.pro.player.tasks.TaskRunnable;
import dsgo.pro.player.utils.logging.Logger;

import java.util.List;
import java.util.Map;

public class WebSocketTransport implements ITransport, WebSocketListener {
    private final Logger logger = Logger.getForCurrentInstance(this);

    /**
     * Raised with true when the current socket opens, and with false on a connect error or a
     * disconnect.
     */
    private final Event<Boolean> _stateChangedEvent = new Event<>();
    /**
     * Raised with the payload of each complete binary message from the current socket.
     */
    private final Event<byte[]> _onMessageReceived = new Event<>();
    /**
     * Pending connecting-timeout tasks, keyed by System.identityHashCode of the socket; all access
     * happens under a lock on this map because callbacks arrive on library threads.
     */
    private final SparseArray<ITask<Void>> _connectingTimeouts = new SparseArray<>();

    private final IConnectionSettings _settings;
    private final WebSocketFactory _factory;
    /**
     * Current socket, or null when there is none; replaced by connect() and cleared by
     * disconnect() and freeSocket(), and used by every callback to tell current sockets from old
     * ones.
     */
    private WebSocket _socket;

    public WebSocketTransport(final IConnectionSettings settings) {
        logger.debug("creating");

        _settings = settings;
        _factory = new WebSocketFactory();
        // Sets a 5000 ms socket connection timeout for every socket this factory creates; the
        // separate 30 s timer in onStateChanged covers the whole CONNECTING phase.
        _factory.setConnectionTimeout(5000);
    }

    @Override
    public synchronized boolean connect() {
        logger.debug("connect");

        // The old socket is closed first so that only one socket is current; once _socket is
        // reassigned below, its remaining callbacks fail the identity checks and are ignored.
        if (_socket != null) {
            disconnect();
        }

        try {
            final String url = serverUrl();

            // createSocket can throw, for example on a malformed URL; the catch below then logs it
            // and connect() returns false.
            _socket = _factory.createSocket(url);

            logger.debug("connect created %d (%s)", System.identityHashCode(_socket), url);

            // The listener is attached before connecting so that the CONNECTING state change is
            // seen and its timeout is armed.
            _socket.addListener(this);
            // Returns at once, so true only means the attempt started; whether it succeeded is
            // reported later through the state-changed event.
            _socket.connectAsynchronously();

            return true;
        } catch (Exception error) {
            logger.error(error, "connect error");
        }

        return false;
    }

    @Override
    public synchronized void disconnect() {
        logger.debug("disconnect");

        // Does nothing when no socket exists, so repeated calls have no effect.
        if (_socket == null) {
            return;
        }

        // Unlike freeSocket(), this leaves the listener attached, and later callbacks from this
        // socket pass the identity checks while _socket is null.
        _socket.disconnect();
        _socket = null;
    }

    @Override
    public boolean isConnected() {
        // The field is read once into a local so that the null check and isOpen() test the same
        // socket even if another thread replaces it; this method does not lock.
        final WebSocket socket = _socket;
        return socket != null && socket.isOpen();
    }

    @Override
    public ITask<Boolean> stateChangedEvent() {
        return _stateChangedEvent;
    }

    @Override
    public ITask<byte[]> onMessageReceived() {
        return _onMessageReceived;
    }

    @Override
    public boolean send(final byte[] message) {
        logger.debug("send");

        // Returns false without sending when there is no socket or it is not open; true only means
        // the frame was handed to the library, and send failures are reported through onSendError.
        final WebSocket socket = _socket;
        if (socket == null || !socket.isOpen()) {
            return false;
        }

        socket.sendBinary(message);
        return true;
    }


    private String serverUrl() {
        // URL for the device service path, built by the settings object.
        return _settings.makeWsUrl("/services/device/v1");
    }

    private void raiseStateChanged(boolean isConnected) {
        _stateChangedEvent.raise(isConnected);
    }

    //region WebSocketListener

    //region State

    /**
     * <p>Low-level state has been changed. Connecting state is implemented as:</p>
     *
     * <ul>
     *     <li>[CREATED] => <b>onStateChanged(CONNECTING)</b></li>
     *     <li><b>onConnected()</b></li>
     *     <li>[OPEN]</li>
     * </ul>
     */
    @Override
    public void onStateChanged(final WebSocket websocket, final WebSocketState newState) throws Exception {
        // The identity hash is the map key, so each socket's timer can be found again on its later
        // state changes.
        final int key = System.identityHashCode(websocket);

        logger.debug("onStateChanged %s %d", newState.name(), key);

        // Any state change of a socket ends its pending connecting timer, and a new timer is armed
        // only when the new state is CONNECTING.
        synchronized (_connectingTimeouts) {
            final ITask<Void> connecting = _connectingTimeouts.get(key, null);

            if (connecting != null) {
                logger.debug("cancel connecting timeout");
                connecting.cancel();
                _connectingTimeouts.delete(key);
            }

            if (WebSocketState.CONNECTING == newState) {
                // Example: a socket enters CONNECTING at t=0; if it has no other state change by
                // t=30 s, the task below runs for that socket.
                _connectingTimeouts.append(key, TaskFactory.runDelayed(
                        (long) 30e3,
                        new TaskRunnable<Void, Void>() {
                            @Override
                            protected Void run(Void input) throws Exception {
                                // Retries only if the timed-out socket is still current; connect()
                                // then disconnects it and creates a new one.
                                if (_socket == websocket) {
                                    logger.warning(
                                            "connecting timeout %d",
                                            System.identityHashCode(websocket));

                                    // The failure is reported to the settings before reconnecting.
                                    _settings.onError();
                                    connect();
                                } else {
                                    logger.debug(
                                            "suppressed connecting timeout %d",
                                            System.identityHashCode(websocket));

                                    // A socket that has already been replaced is simply closed,
                                    // with no retry.
                                    websocket.disconnect();
                                }

                                return null;
                            }
                        }
                ));
            }
        }
    }

    @Override
    public void onConnected(final WebSocket webSocket, final Map<String, List<String>> headers) throws Exception {
        logger.debug("onConnected %d", System.identityHashCode(webSocket));

        // Drops callbacks from sockets that are no longer current; while _socket is null,
        // callbacks from any socket pass through.
        if (_socket != null && _socket != webSocket) {
            return;
        }

        raiseStateChanged(true);
    }

    @Override
    public void onConnectError(final WebSocket webSocket, final WebSocketException e) throws Exception {
        logger.debug("onConnectError %d", System.identityHashCode(webSocket));

        if (_socket != null && _socket != webSocket) {
            return;
        }

        // Reports false but leaves _socket in place, unlike onDisconnected.
        raiseStateChanged(false);
    }

    @Override
    public void onDisconnected(
            final WebSocket webSocket,
            final WebSocketFrame serverCloseFrame,
            final WebSocketFrame clientCloseFrame,
            final boolean closedByServer) throws Exception {

        logger.debug("onDisconnected %d", System.identityHashCode(webSocket));

        if (_socket != null && _socket != webSocket) {
            return;
        }

        logger.debug("onDisconnected 2 %d", System.identityHashCode(webSocket));
        // freeSocket runs before the event is raised, so _socket is already null when false is
        // reported.
        freeSocket();
        raiseStateChanged(false);
    }

    //endregion

    //region Handshake

    @Override
    public void onSendingHandshake(final WebSocket websocket, final String requestLine, final List<String[]> headers) throws Exception {
    }

    //endregion

    //region Message

    @Override
    public void onTextMessage(final WebSocket websocket, final String text) throws Exception {
    }

    /**
     * Text messages and single frames are not handled; only complete binary messages reach the
     * message event.
     */
    @Override
    public void onTextMessage(final WebSocket websocket, final byte[] data) throws Exception {
    }

    /**
     * Passes each binary message from the current socket, or from any socket while _socket is
     * null, to the message event unchanged.
     */
    @Override
    public void onBinaryMessage(final WebSocket webSocket, final byte[] message) throws Exception {
        logger.debug("onBinaryMessage %d", System.identityHashCode(webSocket));

        if (_socket != null && _socket != webSocket) {
            return;
        }

        _onMessageReceived.raise(message);
    }

    @Override
    public void onBinaryFrame(final WebSocket websocket, final WebSocketFrame frame) throws Exception {
    }

    @Override
    public void onCloseFrame(final WebSocket websocket, final WebSocketFrame frame) throws Exception {
    }

    @Override
    public void onContinuationFrame(final WebSocket websocket, final WebSocketFrame frame) throws Exception {
    }

    @Override
    public void onFrame(final WebSocket websocket, final WebSocketFrame frame) throws Exception {
    }

    @Override
    public void onPingFrame(final WebSocket websocket, final WebSocketFrame frame) throws Exception {
    }

    @Override
    public void onPongFrame(final WebSocket websocket, final WebSocketFrame frame) throws Exception {
    }

    @Override
    public void onTextFrame(final WebSocket websocket, final WebSocketFrame frame) throws Exception {
    }

    //endregion

    //region Frame

    @Override
    public void onSendingFrame(final WebSocket websocket, final WebSocketFrame frame) throws Exception {
        // The three frame-send callbacks only log the socket identity.
        logger.debug("onSendingFrame %d", System.identityHashCode(websocket));
    }

    @Override
    public void onFrameSent(final WebSocket websocket, final WebSocketFrame frame) throws Exception {
        logger.debug("onFrameSent %d", System.identityHashCode(websocket));
    }

    @Override
    public void onFrameUnsent(final WebSocket websocket, final WebSocketFrame frame) throws Exception {
        logger.debug("onFrameUnsent %d", System.identityHashCode(websocket));
    }

    //endregion

    //region Thread

    @Override
    public void onThreadCreated(final WebSocket webSocket, final ThreadType threadType, final Thread thread) throws Exception {
    }

    @Override
    public void onThreadStarted(final WebSocket webSocket, final ThreadType threadType, final Thread thread) throws Exception {
    }

    @Override
    public void onThreadStopping(final WebSocket webSocket, final ThreadType threadType, final Thread thread) throws Exception {
    }

    //endregion

    //region Error

    @Override
    public void onError(final WebSocket websocket, final WebSocketException cause) throws Exception {
        // Logs every error, but only an error on the current socket notifies the settings; no
        // state change is raised here.
        logger.error(cause, "onError %d", System.identityHashCode(websocket));

        if (websocket == _socket) {
            _settings.onError();
        }
    }

    @Override
    public void onFrameError(final WebSocket websocket, final WebSocketException cause, final WebSocketFrame frame) throws Exception {
        // Frame, message, decompression, text, send and unexpected errors are only logged.
        logger.error(cause, "onFrameError %d", System.identityHashCode(websocket));
    }

    @Override
    public void onMessageError(final WebSocket websocket, final WebSocketException cause, final List<WebSocketFrame> frames) throws Exception {
        logger.error(cause, "onMessageError %d", System.identityHashCode(websocket));
    }

    @Override
    public void onMessageDecompressionError(final WebSocket websocket, final WebSocketException cause, final byte[] compressed) throws Exception {
        logger.error(cause, "onMessageDecompressionError %d", System.identityHashCode(websocket));
    }

    @Override
    public void onTextMessageError(final WebSocket websocket, final WebSocketException cause, final byte[] data) throws Exception {
        logger.error(cause, "onTextMessageError %d", System.identityHashCode(websocket));
    }

    @Override
    public void onSendError(final WebSocket websocket, final WebSocketException cause, final WebSocketFrame frame) throws Exception {
        logger.error(cause, "onSendError %d", System.identityHashCode(websocket));
    }

    @Override
    public void onUnexpectedError(final WebSocket websocket, final WebSocketException cause) throws Exception {
        logger.error(cause, "onUnexpectedError %d", System.identityHashCode(websocket));
    }

    @Override
    public void handleCallbackError(final WebSocket websocket, final Throwable cause) throws Exception {
        // The library calls this when one of the listener methods above throws; it is only logged.
        logger.error(cause, "handleCallbackError %d", System.identityHashCode(websocket));
    }

    //endregion

    private synchronized void freeSocket() {
        // Unlike disconnect(), this also removes the listener before closing, so the dropped
        // socket no longer calls back here.
        if (_socket == null) {
            return;
        }

        _socket.removeListener(this);
        _socket.disconnect();
        _socket = null;
    }

    //endregion

}
