/*
 * Carries a token string the server sends as AUTHORIZATION_TOKEN; the factory instantiates it, and
 * initFromContainer copies the token from the container's token sub-message.
 */
package dsgo.pro.player.core.net.messages.server;

import dsgo.pro.player.protobuf.server.ServerMessageContainerProto;
import dsgo.pro.player.protobuf.server.ServerMessageTypeProto;

public class AuthorizationToken extends ServerMessageBase {
    /**
     * Null until initFromContainer has run; afterwards it holds whatever the protobuf getter
     * returned.
     */
    private String _token;

    public String getToken() {
        return this._token;
    }

    @Override
    public ServerMessageTypeProto.ServerMessageType type() {
        return ServerMessageTypeProto.ServerMessageType.AUTHORIZATION_TOKEN;
    }

    @Override
    public void initFromContainer(ServerMessageContainerProto.ServerMessageContainer container) {
        this._token = container.getAuthorizationTokenMessage().getAuthorizationToken();
    }
}
