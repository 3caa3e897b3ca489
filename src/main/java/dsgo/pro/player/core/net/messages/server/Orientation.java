/*
 * Carries a screen orientation from the server: initFromContainer stores the protobuf Orientation
 * enum from the container's orientation message, and orientation() hands that enum back unchanged.
 */
package dsgo.pro.player.core.net.messages.server;

import dsgo.pro.player.protobuf.OrientationProto;
import dsgo.pro.player.protobuf.server.ServerMessageContainerProto;
import dsgo.pro.player.protobuf.server.ServerMessageTypeProto;

public class Orientation extends ServerMessageBase {
    /**
     * Null until initFromContainer runs, so it is only meaningful on instances the factory has
     * initialized.
     */
    private OrientationProto.Orientation _orientation;

    public OrientationProto.Orientation orientation() {
        return _orientation;
    }

    @Override
    public ServerMessageTypeProto.ServerMessageType type() {
        return ServerMessageTypeProto.ServerMessageType.ORIENTATION;
    }

    @Override
    public void initFromContainer(ServerMessageContainerProto.ServerMessageContainer container) {
        _orientation = container.getOrientationMessage().getOrientation();
    }
}
