/*
 * Wraps a URL message: initFromContainer reads the container's URL sub-message once and stores its
 * address and byte size, which url() and size() then return.
 */
package dsgo.pro.player.core.net.messages.server;

import dsgo.pro.player.protobuf.server.ServerMessageContainerProto;
import dsgo.pro.player.protobuf.server.ServerMessageTypeProto;
import dsgo.pro.player.protobuf.server.URLMessageProto;

public class ContentUrl extends ServerMessageBase {
    /**
     * Returned by url(); null until initFromContainer runs.
     */
    private String _path;
    /**
     * File size in bytes as the message reports it; zero until initFromContainer runs.
     */
    private long _size;

    public String url() {
        return _path;
    }

    public long size() {
        return _size;
    }

    @Override
    public ServerMessageTypeProto.ServerMessageType type() {
        return ServerMessageTypeProto.ServerMessageType.URL;
    }

    @Override
    public void initFromContainer(ServerMessageContainerProto.ServerMessageContainer container) {
        URLMessageProto.URLMessage msg = container.getUrlMessage();
        _path = msg.getUrl();
        _size = msg.getFileSizeBytes();
    }
}
