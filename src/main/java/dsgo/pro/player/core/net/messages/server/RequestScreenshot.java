/*
 * Carries a screenshot request: initFromContainer copies the screenshot URL from the container's
 * request message into the field that path() returns.
 */
package dsgo.pro.player.core.net.messages.server;

import dsgo.pro.player.protobuf.server.ServerMessageContainerProto;
import dsgo.pro.player.protobuf.server.ServerMessageTypeProto;

public class RequestScreenshot extends ServerMessageBase {
    /**
     * Null until initFromContainer runs.
     */
    private String _path;

    public String path() {
        return _path;
    }

    @Override
    public ServerMessageTypeProto.ServerMessageType type() {
        return ServerMessageTypeProto.ServerMessageType.REQUEST_SCREENSHOT;
    }

    @Override
    public void initFromContainer(ServerMessageContainerProto.ServerMessageContainer container) {
        _path = container.getScreenshotRequestMessage().getScreenshotUrl();
    }
}
