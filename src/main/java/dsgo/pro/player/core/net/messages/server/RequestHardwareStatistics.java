/*
 * Carries a server request for hardware statistics together with a URL, which initFromContainer
 * copies from the container's hardware statistics request message.
 */
package dsgo.pro.player.core.net.messages.server;

import dsgo.pro.player.protobuf.server.ServerMessageContainerProto;
import dsgo.pro.player.protobuf.server.ServerMessageTypeProto;

public class RequestHardwareStatistics extends ServerMessageBase {
    /**
     * Null until initFromContainer runs; url() returns it as stored.
     */
    private String _url;

    public String url() {
        return _url;
    }

    @Override
    public ServerMessageTypeProto.ServerMessageType type() {
        return ServerMessageTypeProto.ServerMessageType.REQUEST_HARDWARE_STATISTICS;
    }

    @Override
    public void initFromContainer(ServerMessageContainerProto.ServerMessageContainer container) {
        this._url = container.getHardwareStatisticsRequestMessage().getHardwareStatisticsUrl();
    }
}
