/*
 * Builds timestamped messages of the EVENT type through static factories, one per kind of event
 * reported. Each factory creates an Event with its type, fills at most one payload field and
 * leaves the rest null; fillContainer then copies only the payload that matches the type. The
 * timestamp is taken when the Event is constructed, so an event held back and sent later still
 * carries the time it was created.
 */
package dsgo.pro.player.core.net.messages.client;

import dsgo.pro.player.core.services.impls.TimeService;
import dsgo.pro.player.protobuf.ErrorProto.Error;
import dsgo.pro.player.protobuf.ErrorTypeProto.ErrorType;
import dsgo.pro.player.protobuf.InfoWindowStateMessageProto.InfoWindowStateMessage;
import dsgo.pro.player.protobuf.TimestampProto.Timestamp;
import dsgo.pro.player.protobuf.VolumeMessageProto.VolumeMessage;
import dsgo.pro.player.protobuf.client.ClientMessageContainerProto.ClientMessageContainer;
import dsgo.pro.player.protobuf.client.ClientMessageTypeProto.ClientMessageType;
import dsgo.pro.player.protobuf.client.ContentPlayedEventProto.ContentPlayedEvent;
import dsgo.pro.player.protobuf.client.EventMessageProto.EventMessage;
import dsgo.pro.player.protobuf.client.EventTypeProto.EventType;
import dsgo.pro.player.protobuf.client.PowerStateChangeCauseProto.PowerStateChangeCause;
import dsgo.pro.player.protobuf.client.PowerStateChangeEventProto.PowerStateChangeEvent;

public class Event extends ClientMessageBase
{
    /**
     * Selects which of the payload fields below fillContainer reads; it is set once in the
     * constructor.
     */
    private EventType _type;
    /**
     * Milliseconds since the Unix epoch, read from TimeService at construction time.
     */
    private Timestamp _timestamp;
    private PowerStateChangeEvent _powerStateChangedEvent;
    private InfoWindowStateMessage _infoWindowEvent;
    private ContentPlayedEvent _contentPlayerEvent;
    private Error _error;
    private VolumeMessage _volumeEvent;

    /**
     * Protected so that the factories here, or subclasses, choose the type; every construction
     * stamps the timestamp.
     */
    protected Event(EventType type)
    {
        _type = type;
        _timestamp = Timestamp.newBuilder().setMillisSince01Jan1970(TimeService.instance().timestamp()).build();
    }

    /**
     * Maps manual to the MANUAL cause and anything else to SCHEDULED; for example
     * powerChangedEvent(false, false) reports power off with cause SCHEDULED.
     */
    public static Event powerChangedEvent(boolean powerState, boolean manual)
    {
        Event event = new Event(EventType.POWER_STATE_CHANGED);
        event._powerStateChangedEvent = PowerStateChangeEvent.newBuilder().
            setPowerState(powerState).
            setCause(manual? PowerStateChangeCause.MANUAL: PowerStateChangeCause.SCHEDULED).
            build();
        return event;
    }

    /**
     * Reports the flag as an INFO_WINDOW_STATE_CHANGED event whose payload carries isShown.
     */
    public static Event serviceModeChanged(boolean shown)
    {
        Event event = new Event(EventType.INFO_WINDOW_STATE_CHANGED);
        event._infoWindowEvent = InfoWindowStateMessage.newBuilder().
            setIsShown(shown).
            build();
        return event;
    }

    /**
     * Carries no payload; fillContainer reaches the default case and sends only type and
     * timestamp.
     */
    public static Event dataUpdated()
    {
        return new Event(EventType.DATA_UPDATED);
    }

    public static Event playlistEnded()
    {
        return new Event(EventType.PLAYLIST_ENDED);
    }

    /**
     * Every error built here uses ErrorType.UNDEFINED, with the given text as its description.
     */
    public static Event error(String message)
    {
        Event event = new Event(EventType.ERROR);
        event._error = Error.newBuilder().
            setErrorType(ErrorType.UNDEFINED).
            setError(message).
            build();
        return event;
    }

    public static Event powerScheduleChanged()
    {
        return new Event(EventType.POWER_SCHEDULE_CHANGED);
    }

    /**
     * Both numbers go into the payload unchanged; no unit conversion is applied to
     * playbackDuration.
     */
    public static Event itemPlayed(long resourceId, long playbackDuration)
    {
        Event event = new Event(EventType.ITEM_PLAYED);
        event._contentPlayerEvent = ContentPlayedEvent.newBuilder().
            setResourceId(resourceId).
            setPlaybackDuration(playbackDuration).
            build();
        return event;
    }

    /**
     * Any int is accepted and sent as given; no range check is made.
     */
    public static Event volumeChanged(int volume)
    {
        Event event = new Event(EventType.VOLUME_CHANGED);
        event._volumeEvent = VolumeMessage.newBuilder().setVolume(volume).build();
        return event;
    }

    @Override
    protected ClientMessageType type()
    {
        return ClientMessageType.EVENT;
    }

    @Override
    protected void fillContainer(ClientMessageContainer.Builder builder)
    {
        EventMessage.Builder messageBuilder = EventMessage.newBuilder();
        messageBuilder.setEventType(_type);
        messageBuilder.setTimestamp(_timestamp);
        // Each case reads only the field its own factory filled, which matters because passing one
        // of the null fields of another event type to a protobuf setter would throw.
        switch (_type)
        {
            case POWER_STATE_CHANGED:
                messageBuilder.setPowerStateChangeEvent(_powerStateChangedEvent);
                break;
            case ERROR:
                messageBuilder.setError(_error);
                break;
            case ITEM_PLAYED:
                messageBuilder.setContentPlayedEvent(_contentPlayerEvent);
                break;
            case INFO_WINDOW_STATE_CHANGED:
                messageBuilder.setInfoWindowStateEvent(_infoWindowEvent);
                break;
            case VOLUME_CHANGED:
                messageBuilder.setVolume(_volumeEvent);
                break;
            // DATA_UPDATED, PLAYLIST_ENDED and POWER_SCHEDULE_CHANGED land here and send type and
            // timestamp alone.
            default:
                break;
        }
        builder.setEventMessage(messageBuilder);
    }
}
