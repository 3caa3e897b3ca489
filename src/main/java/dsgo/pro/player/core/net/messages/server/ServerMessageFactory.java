/*
 * Turns a decoded server container into the matching message object. The static block registers
 * one throwaway instance per class, keyed by its type(), before any call to create. create then
 * looks up the class for the container's type, instantiates it reflectively through its
 * no-argument constructor, and lets initFromContainer fill it from the same container.
 */
package dsgo.pro.player.core.net.messages.server;

import dsgo.pro.player.protobuf.server.ServerMessageContainerProto;
import dsgo.pro.player.protobuf.server.ServerMessageTypeProto;

import java.util.HashMap;

public class ServerMessageFactory {
    /**
     * Maps each message type to its class; if two classes reported the same type, the later
     * registration would replace the earlier one.
     */
    private static HashMap<ServerMessageTypeProto.ServerMessageType, Class<? extends IServerMessage>> _messages = new HashMap<>();

    static {
        // These instances exist only to ask for type(); only their classes are kept.
        addMessageType(new Acknowledged());
        addMessageType(new NotAcknowledged());
        addMessageType(new AuthorizationToken());
        addMessageType(new RequestDeviceInfo());
        addMessageType(new SetDeviceName());
        addMessageType(new HeartbeatAcknowledged());
        addMessageType(new AuthorizationStatus());
        addMessageType(new PowerSchedule());
        addMessageType(new RequestDeviceState());
        addMessageType(new RequestStoredEvents());
        addMessageType(new Ready());
        addMessageType(new PowerControl());
        addMessageType(new RequestScreenshot());
        addMessageType(new DataUpdate());
        addMessageType(new Cancel());
        addMessageType(new SetVolume());
        addMessageType(new ContentUrl());
        addMessageType(new Reboot());
        addMessageType(new Orientation());
        addMessageType(new Deauthorize());
        addMessageType(new RequestHardwareStatistics());
        addMessageType(new InfoWindow());
        addMessageType(new ReportInterval());
    }

    public static IServerMessage create(ServerMessageContainerProto.ServerMessageContainer container)
            throws RuntimeException, IllegalAccessException, InstantiationException {
        // A type missing from the registry fails here with a RuntimeException rather than reaching
        // a null lookup below.
        if (! _messages.containsKey(container.getType())) {
            throw new RuntimeException("unknown server message type");
        }

        // newInstance needs each registered class to have an accessible no-argument constructor,
        // and every message class here relies on its default one.
        IServerMessage msg = _messages.get(container.getType()).newInstance();
        msg.initFromContainer(container);

        return msg;
    }

    private static void addMessageType(IServerMessage message) {
        _messages.put(message.type(), message.getClass());
    }
}
