/*
 * Describes a data update the server pushes: initFromContainer copies a download path and an
 * optional version from the container's data update message.
 */
package dsgo.pro.player.core.net.messages.server;

import dsgo.pro.player.protobuf.server.ServerMessageContainerProto;
import dsgo.pro.player.protobuf.server.ServerMessageTypeProto;

public class DataUpdate extends ServerMessageBase {
    private String _path;
    private String _version;

    public String path() {
        return _path;
    }

    public String version() {
        return _version;
    }

    @Override
    public ServerMessageTypeProto.ServerMessageType type() {
        return ServerMessageTypeProto.ServerMessageType.DATA_UPDATE;
    }

    @Override
    public void initFromContainer(ServerMessageContainerProto.ServerMessageContainer container) {
        _path = container.getDataUpdateMessage().getDataDownloadPath();
        // The hasVersion check turns an absent version into null, so callers can tell a missing
        // version apart from any value the getter would otherwise report.
        _version = container.getDataUpdateMessage().hasVersion() ? container.getDataUpdateMessage().getVersion() : null;
    }
}
