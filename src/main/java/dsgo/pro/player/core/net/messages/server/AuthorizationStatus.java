/*
 * Holds the server's authorization answer: the factory builds it for AUTHORIZATION_STATUS
 * containers, and initFromContainer copies the single flag from the container's authorization
 * message.
 */
package dsgo.pro.player.core.net.messages.server;

import dsgo.pro.player.protobuf.server.ServerMessageContainerProto;
import dsgo.pro.player.protobuf.server.ServerMessageTypeProto;

public class AuthorizationStatus extends ServerMessageBase {
    /**
     * Stays false until initFromContainer runs, so an instance built without it reads as not
     * authorized.
     */
    private boolean _status;

    public boolean isAuthorized() {
        return _status;
    }

    @Override
    public ServerMessageTypeProto.ServerMessageType type() {
        return ServerMessageTypeProto.ServerMessageType.AUTHORIZATION_STATUS;
    }

        @Override
    public void initFromContainer(ServerMessageContainerProto.ServerMessageContainer container) {
        this._status = container.getAuthorizationMessage().getIsAuthorized();
    }
}
