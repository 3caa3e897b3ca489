/*
 * Carries a reporting interval in seconds, which initFromContainer copies from the container's
 * report interval message and IntervalSeconds() returns.
 */
package dsgo.pro.player.core.net.messages.server;

import dsgo.pro.player.protobuf.server.ServerMessageContainerProto;
import dsgo.pro.player.protobuf.server.ServerMessageTypeProto;

public class ReportInterval extends ServerMessageBase {
    /**
     * Zero until initFromContainer runs; no range check is applied, so any int the message holds
     * is passed on.
     */
    private int _intervalSeconds;

    public int IntervalSeconds() {
        return _intervalSeconds;
    }

    @Override
    public ServerMessageTypeProto.ServerMessageType type() {
        return ServerMessageTypeProto.ServerMessageType.REPORT_INTERVAL;
    }

    @Override
    public void initFromContainer(ServerMessageContainerProto.ServerMessageContainer container) {
        this._intervalSeconds = container.getReportIntervalMessage().getIntervalSeconds();
    }
}
