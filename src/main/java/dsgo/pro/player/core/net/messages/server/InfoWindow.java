/*
 * Carries whether an info window should be shown: initFromContainer reads the flag from the
 * container's info window state message, and isShown() returns it.
 */
package dsgo.pro.player.core.net.messages.server;

import dsgo.pro.player.protobuf.server.ServerMessageContainerProto;
import dsgo.pro.player.protobuf.server.ServerMessageTypeProto;

public class InfoWindow extends ServerMessageBase {
    /**
     * False until initFromContainer runs.
     */
    private boolean _isShown;

    public boolean isShown() {
        return _isShown;
    }

    @Override
    public ServerMessageTypeProto.ServerMessageType type() {
        return ServerMessageTypeProto.ServerMessageType.INFO_WINDOW;
    }

    @Override
    public void initFromContainer(ServerMessageContainerProto.ServerMessageContainer container) {
        _isShown = container.getInfoWindowStateMessage().getIsShown();
    }
}
