package dsgo.pro.player.protobuf.client;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import dsgo.pro.player.protobuf.ErrorProto;
import dsgo.pro.player.protobuf.InfoWindowStateMessageProto;
import dsgo.pro.player.protobuf.TimestampProto;
import dsgo.pro.player.protobuf.VolumeMessageProto;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class EventMessageProto {
    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    private static Descriptors.FileDescriptor descriptor;
    private static final Descriptors.Descriptor internal_static_dsgo_pro_player_proto_client_EventMessage_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_dsgo_pro_player_proto_client_EventMessage_fieldAccessorTable;

    static {
        String[] descriptorData = new String[]
                {"\n\u0012EventMessage.proto\u0012\u001cdsgo.pro.pl" +
                        "ayer.proto.client\u001a\u000fEventType.proto\u001a\u000fTim" +
                        "estamp.proto\u001a\u0018ContentPlayedEvent.proto\u001a" +
                        "\u000bError.proto\u001a\u0013VolumeMessage.proto\u001a\u001bPo" +
                        "werStateChangeEvent.proto\u001a\u001cInfoWindow" +
                        "StateMessage.proto\"\u0094\u0004\n\fEventMessage\u0012:\n" +
                        "\teventType\u0018\u0001 \u0002(\u000e2'.dsgo.pro.pla" +
                        "yer.proto.client.EventType\u00123\n\ttimestam" +
                        "p\u0018\u0002 \u0002(\u000b2 .dsgo.pro.player.proto.Tim" +
                        "estamp\u0012L\n\u0012contentPlayedEvent\u0018\u0003 \u0001" +
                        "(\u000b20.dsgo.pro.player.proto.client.Cont" +
                        "entPlayedEvent\u0012R\n\u0015powerStateChangeEve" +
                        "nt\u0018\u0004 \u0001(\u000b23.dsgo.pro.player.proto." +
                        "client.PowerStateChangeEvent\u0012K\n\u0014info" +
                        "WindowStateEvent\u0018\u0005 \u0001(\u000b2-.dsgo.pro" +
                        ".player.proto.InfoWindowStateMessage\u0012+" +
                        "\n\u0005error\u0018\u0007 \u0001(\u000b2\u001c.dsgo.pro.pl" +
                        "ayer.proto.Error\u00124\n\u0006volume\u0018\b \u0001(" +
                        "\u000b2$.dsgo.pro.player.proto.VolumeMessag" +
                        "e\u0012A\n\u0013volumeAmplification\u0018\t \u0001(\u000b2" +
                        "$.dsgo.pro.player.proto.VolumeMessageB\\\n" +
                        "\u001fdsgo.pro.player.protobuf.clientB\u0011Eve" +
                        "ntMessageProto\u00aa\u0002%Superlight2.PlayerA" +
                        "pi.Protobuf.Client"};
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[]{
                        EventTypeProto.getDescriptor(),
                        TimestampProto.getDescriptor(),
                        ContentPlayedEventProto.getDescriptor(),
                        ErrorProto.getDescriptor(),
                        VolumeMessageProto.getDescriptor(),
                        PowerStateChangeEventProto.getDescriptor(),
                        InfoWindowStateMessageProto.getDescriptor(),});
        internal_static_dsgo_pro_player_proto_client_EventMessage_descriptor = (Descriptors.Descriptor)
                getDescriptor().getMessageTypes().get(0);
        internal_static_dsgo_pro_player_proto_client_EventMessage_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_dsgo_pro_player_proto_client_EventMessage_descriptor,
                new String[]{"EventType", "Timestamp", "ContentPlayedEvent", "PowerStateChangeEvent",
                        "InfoWindowStateEvent", "Error", "Volume", "VolumeAmplification",});
        EventTypeProto.getDescriptor();
        TimestampProto.getDescriptor();
        ContentPlayedEventProto.getDescriptor();
        ErrorProto.getDescriptor();
        VolumeMessageProto.getDescriptor();
        PowerStateChangeEventProto.getDescriptor();
        InfoWindowStateMessageProto.getDescriptor();
    }

    private EventMessageProto() {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }
    public interface EventMessageOrBuilder extends
            MessageOrBuilder {
        boolean hasEventType();

        EventTypeProto.EventType getEventType();

        boolean hasTimestamp();

        TimestampProto.Timestamp getTimestamp();

        TimestampProto.TimestampOrBuilder getTimestampOrBuilder();

        boolean hasContentPlayedEvent();

        ContentPlayedEventProto.ContentPlayedEvent getContentPlayedEvent();

        ContentPlayedEventProto.ContentPlayedEventOrBuilder getContentPlayedEventOrBuilder();

        boolean hasPowerStateChangeEvent();

        PowerStateChangeEventProto.PowerStateChangeEvent getPowerStateChangeEvent();

        PowerStateChangeEventProto.PowerStateChangeEventOrBuilder getPowerStateChangeEventOrBuilder();

        boolean hasInfoWindowStateEvent();

        InfoWindowStateMessageProto.InfoWindowStateMessage getInfoWindowStateEvent();

        InfoWindowStateMessageProto.InfoWindowStateMessageOrBuilder getInfoWindowStateEventOrBuilder();

        boolean hasError();

        ErrorProto.Error getError();

        ErrorProto.ErrorOrBuilder getErrorOrBuilder();

        boolean hasVolume();

        VolumeMessageProto.VolumeMessage getVolume();

        VolumeMessageProto.VolumeMessageOrBuilder getVolumeOrBuilder();

        boolean hasVolumeAmplification();

        VolumeMessageProto.VolumeMessage getVolumeAmplification();

        VolumeMessageProto.VolumeMessageOrBuilder getVolumeAmplificationOrBuilder();
    }

    
    public static final class EventMessage extends GeneratedMessageV3 implements
            EventMessageOrBuilder {
        private static final long serialVersionUID = 0L;

        private EventMessage(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            eventType_ = 1;
            memoizedIsInitialized = -1;
        }


        private EventMessage() {
            memoizedIsInitialized = -1;
            eventType_ = 1;
        }

        @Override
        @SuppressWarnings({"unused"})
        protected Object newInstance(
                UnusedPrivateParameter unused) {
            return new EventMessage();
        }

        public static Descriptors.Descriptor
        getDescriptor() {
            return EventMessageProto.internal_static_dsgo_pro_player_proto_client_EventMessage_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return EventMessageProto.internal_static_dsgo_pro_player_proto_client_EventMessage_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            EventMessage.class, EventMessage.Builder.class);
        }

        private int bitField0_;
        public static final int EVENTTYPE_FIELD_NUMBER = 1;
        private int eventType_;

        @Override
        public boolean hasEventType() {
            return ((bitField0_ & 0x00000001) != 0);
        }

        @Override
        public EventTypeProto.EventType getEventType() {
            EventTypeProto.EventType result = EventTypeProto.EventType.forNumber(eventType_);
            return result == null ?
                    EventTypeProto.EventType.POWER_STATE_CHANGED :
                    result;
        }

        public static final int TIMESTAMP_FIELD_NUMBER = 2;
        private TimestampProto.Timestamp timestamp_;

        @Override
        public boolean hasTimestamp() {
            return ((bitField0_ & 0x00000002) != 0);
        }

        @Override
        public TimestampProto.Timestamp getTimestamp() {
            return timestamp_ == null ? TimestampProto.Timestamp.getDefaultInstance() : timestamp_;
        }

        @Override
        public TimestampProto.TimestampOrBuilder getTimestampOrBuilder() {
            return timestamp_ == null ? TimestampProto.Timestamp.getDefaultInstance() : timestamp_;
        }

        public static final int CONTENTPLAYEDEVENT_FIELD_NUMBER = 3;
        private ContentPlayedEventProto.ContentPlayedEvent contentPlayedEvent_;

        @Override
        public boolean hasContentPlayedEvent() {
            return ((bitField0_ & 0x00000004) != 0);
        }

        @Override
        public ContentPlayedEventProto.ContentPlayedEvent getContentPlayedEvent() {
            return contentPlayedEvent_ == null
                    ? ContentPlayedEventProto.ContentPlayedEvent.getDefaultInstance()
                    : contentPlayedEvent_;
        }

        @Override
        public ContentPlayedEventProto.ContentPlayedEventOrBuilder getContentPlayedEventOrBuilder() {
            return contentPlayedEvent_ == null
                    ? ContentPlayedEventProto.ContentPlayedEvent.getDefaultInstance()
                    : contentPlayedEvent_;
        }

        public static final int POWERSTATECHANGEEVENT_FIELD_NUMBER = 4;
        private PowerStateChangeEventProto.PowerStateChangeEvent powerStateChangeEvent_;

        @Override
        public boolean hasPowerStateChangeEvent() {
            return ((bitField0_ & 0x00000008) != 0);
        }

        @Override
        public PowerStateChangeEventProto.PowerStateChangeEvent getPowerStateChangeEvent() {
            return powerStateChangeEvent_ == null
                    ? PowerStateChangeEventProto.PowerStateChangeEvent.getDefaultInstance()
                    : powerStateChangeEvent_;
        }

        @Override
        public PowerStateChangeEventProto.PowerStateChangeEventOrBuilder getPowerStateChangeEventOrBuilder() {
            return powerStateChangeEvent_ == null
                    ? PowerStateChangeEventProto.PowerStateChangeEvent.getDefaultInstance()
                    : powerStateChangeEvent_;
        }

        public static final int INFOWINDOWSTATEEVENT_FIELD_NUMBER = 5;
        private InfoWindowStateMessageProto.InfoWindowStateMessage infoWindowStateEvent_;

        @Override
        public boolean hasInfoWindowStateEvent() {
            return ((bitField0_ & 0x00000010) != 0);
        }

        @Override
        public InfoWindowStateMessageProto.InfoWindowStateMessage getInfoWindowStateEvent() {
            return infoWindowStateEvent_ == null
                    ? InfoWindowStateMessageProto.InfoWindowStateMessage.getDefaultInstance()
                    : infoWindowStateEvent_;
        }

        @Override
        public InfoWindowStateMessageProto.InfoWindowStateMessageOrBuilder getInfoWindowStateEventOrBuilder() {
            return infoWindowStateEvent_ == null
                    ? InfoWindowStateMessageProto.InfoWindowStateMessage.getDefaultInstance()
                    : infoWindowStateEvent_;
        }

        public static final int ERROR_FIELD_NUMBER = 7;
        private ErrorProto.Error error_;

        @Override
        public boolean hasError() {
            return ((bitField0_ & 0x00000020) != 0);
        }

        @Override
        public ErrorProto.Error getError() {
            return error_ == null ? ErrorProto.Error.getDefaultInstance() : error_;
        }

        @Override
        public ErrorProto.ErrorOrBuilder getErrorOrBuilder() {
            return error_ == null ? ErrorProto.Error.getDefaultInstance() : error_;
        }

        public static final int VOLUME_FIELD_NUMBER = 8;
        private VolumeMessageProto.VolumeMessage volume_;

        @Override
        public boolean hasVolume() {
            return ((bitField0_ & 0x00000040) != 0);
        }

        @Override
        public VolumeMessageProto.VolumeMessage getVolume() {
            return volume_ == null ? VolumeMessageProto.VolumeMessage.getDefaultInstance() : volume_;
        }

        @Override
        public VolumeMessageProto.VolumeMessageOrBuilder getVolumeOrBuilder() {
            return volume_ == null ? VolumeMessageProto.VolumeMessage.getDefaultInstance() : volume_;
        }

        public static final int VOLUMEAMPLIFICATION_FIELD_NUMBER = 9;
        private VolumeMessageProto.VolumeMessage volumeAmplification_;

        @Override
        public boolean hasVolumeAmplification() {
            return ((bitField0_ & 0x00000080) != 0);
        }

        @Override
        public VolumeMessageProto.VolumeMessage getVolumeAmplification() {
            return volumeAmplification_ == null
                    ? VolumeMessageProto.VolumeMessage.getDefaultInstance()
                    : volumeAmplification_;
        }

        @Override
        public VolumeMessageProto.VolumeMessageOrBuilder getVolumeAmplificationOrBuilder() {
            return volumeAmplification_ == null
                    ? VolumeMessageProto.VolumeMessage.getDefaultInstance()
                    : volumeAmplification_;
        }

        private byte memoizedIsInitialized;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            if (!hasEventType()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasTimestamp()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!getTimestamp().isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (hasContentPlayedEvent()) {
                if (!getContentPlayedEvent().isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            if (hasPowerStateChangeEvent()) {
                if (!getPowerStateChangeEvent().isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            if (hasInfoWindowStateEvent()) {
                if (!getInfoWindowStateEvent().isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            if (hasVolume()) {
                if (!getVolume().isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            if (hasVolumeAmplification()) {
                if (!getVolumeAmplification().isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (((bitField0_ & 0x00000001) != 0)) {
                output.writeEnum(1, eventType_);
            }
            if (((bitField0_ & 0x00000002) != 0)) {
                output.writeMessage(2, getTimestamp());
            }
            if (((bitField0_ & 0x00000004) != 0)) {
                output.writeMessage(3, getContentPlayedEvent());
            }
            if (((bitField0_ & 0x00000008) != 0)) {
                output.writeMessage(4, getPowerStateChangeEvent());
            }
            if (((bitField0_ & 0x00000010) != 0)) {
                output.writeMessage(5, getInfoWindowStateEvent());
            }
            if (((bitField0_ & 0x00000020) != 0)) {
                output.writeMessage(7, getError());
            }
            if (((bitField0_ & 0x00000040) != 0)) {
                output.writeMessage(8, getVolume());
            }
            if (((bitField0_ & 0x00000080) != 0)) {
                output.writeMessage(9, getVolumeAmplification());
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0_ & 0x00000001) != 0)) {
                size += CodedOutputStream.computeEnumSize(1, eventType_);
            }
            if (((bitField0_ & 0x00000002) != 0)) {
                size += CodedOutputStream.computeMessageSize(2, getTimestamp());
            }
            if (((bitField0_ & 0x00000004) != 0)) {
                size += CodedOutputStream.computeMessageSize(3, getContentPlayedEvent());
            }
            if (((bitField0_ & 0x00000008) != 0)) {
                size += CodedOutputStream.computeMessageSize(4, getPowerStateChangeEvent());
            }
            if (((bitField0_ & 0x00000010) != 0)) {
                size += CodedOutputStream.computeMessageSize(5, getInfoWindowStateEvent());
            }
            if (((bitField0_ & 0x00000020) != 0)) {
                size += CodedOutputStream.computeMessageSize(7, getError());
            }
            if (((bitField0_ & 0x00000040) != 0)) {
                size += CodedOutputStream.computeMessageSize(8, getVolume());
            }
            if (((bitField0_ & 0x00000080) != 0)) {
                size += CodedOutputStream.computeMessageSize(9, getVolumeAmplification());
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof EventMessage)) {
                return super.equals(obj);
            }
            EventMessage other = (EventMessage) obj;

            if (hasEventType() != other.hasEventType()) {
                return false;
            }
            if (hasEventType()) {
                if (eventType_ != other.eventType_) {
                    return false;
                }
            }
            if (hasTimestamp() != other.hasTimestamp()) {
                return false;
            }
            if (hasTimestamp()) {
                if (!getTimestamp()
                        .equals(other.getTimestamp())) {
                    return false;
                }
            }
            if (hasContentPlayedEvent() != other.hasContentPlayedEvent()) {
                return false;
            }
            if (hasContentPlayedEvent()) {
                if (!getContentPlayedEvent()
                        .equals(other.getContentPlayedEvent())) {
                    return false;
                }
            }
            if (hasPowerStateChangeEvent() != other.hasPowerStateChangeEvent()) {
                return false;
            }
            if (hasPowerStateChangeEvent()) {
                if (!getPowerStateChangeEvent()
                        .equals(other.getPowerStateChangeEvent())) {
                    return false;
                }
            }
            if (hasInfoWindowStateEvent() != other.hasInfoWindowStateEvent()) {
                return false;
            }
            if (hasInfoWindowStateEvent()) {
                if (!getInfoWindowStateEvent()
                        .equals(other.getInfoWindowStateEvent())) {
                    return false;
                }
            }
            if (hasError() != other.hasError()) {
                return false;
            }
            if (hasError()) {
                if (!getError()
                        .equals(other.getError())) {
                    return false;
                }
            }
            if (hasVolume() != other.hasVolume()) {
                return false;
            }
            if (hasVolume()) {
                if (!getVolume()
                        .equals(other.getVolume())) {
                    return false;
                }
            }
            if (hasVolumeAmplification() != other.hasVolumeAmplification()) {
                return false;
            }
            if (hasVolumeAmplification()) {
                if (!getVolumeAmplification()
                        .equals(other.getVolumeAmplification())) {
                    return false;
                }
            }
            if (!getUnknownFields().equals(other.getUnknownFields())) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasEventType()) {
                hash = (37 * hash) + EVENTTYPE_FIELD_NUMBER;
                hash = (53 * hash) + eventType_;
            }
            if (hasTimestamp()) {
                hash = (37 * hash) + TIMESTAMP_FIELD_NUMBER;
                hash = (53 * hash) + getTimestamp().hashCode();
            }
            if (hasContentPlayedEvent()) {
                hash = (37 * hash) + CONTENTPLAYEDEVENT_FIELD_NUMBER;
                hash = (53 * hash) + getContentPlayedEvent().hashCode();
            }
            if (hasPowerStateChangeEvent()) {
                hash = (37 * hash) + POWERSTATECHANGEEVENT_FIELD_NUMBER;
                hash = (53 * hash) + getPowerStateChangeEvent().hashCode();
            }
            if (hasInfoWindowStateEvent()) {
                hash = (37 * hash) + INFOWINDOWSTATEEVENT_FIELD_NUMBER;
                hash = (53 * hash) + getInfoWindowStateEvent().hashCode();
            }
            if (hasError()) {
                hash = (37 * hash) + ERROR_FIELD_NUMBER;
                hash = (53 * hash) + getError().hashCode();
            }
            if (hasVolume()) {
                hash = (37 * hash) + VOLUME_FIELD_NUMBER;
                hash = (53 * hash) + getVolume().hashCode();
            }
            if (hasVolumeAmplification()) {
                hash = (37 * hash) + VOLUMEAMPLIFICATION_FIELD_NUMBER;
                hash = (53 * hash) + getVolumeAmplification().hashCode();
            }
            hash = (29 * hash) + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static EventMessage parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static EventMessage parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static EventMessage parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static EventMessage parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static EventMessage parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static EventMessage parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static EventMessage parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static EventMessage parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static EventMessage parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static EventMessage parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static EventMessage parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static EventMessage parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public EventMessage.Builder newBuilderForType() {
            return newBuilder();
        }

        public static EventMessage.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static EventMessage.Builder newBuilder(EventMessage prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public EventMessage.Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new EventMessage.Builder() : new EventMessage.Builder().mergeFrom(this);
        }

        @Override
        protected EventMessage.Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new EventMessage.Builder(parent);
            return builder;
        }
        
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                EventMessageOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return EventMessageProto.internal_static_dsgo_pro_player_proto_client_EventMessage_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return EventMessageProto.internal_static_dsgo_pro_player_proto_client_EventMessage_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                EventMessage.class, EventMessage.Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (EventMessage.alwaysUseFieldBuilders) {
                    getTimestampFieldBuilder();
                    getContentPlayedEventFieldBuilder();
                    getPowerStateChangeEventFieldBuilder();
                    getInfoWindowStateEventFieldBuilder();
                    getErrorFieldBuilder();
                    getVolumeFieldBuilder();
                    getVolumeAmplificationFieldBuilder();
                }
            }

            @Override
            public EventMessage.Builder clear() {
                super.clear();
                bitField0_ = 0;
                eventType_ = 1;
                timestamp_ = null;
                if (timestampBuilder_ != null) {
                    timestampBuilder_.dispose();
                    timestampBuilder_ = null;
                }
                contentPlayedEvent_ = null;
                if (contentPlayedEventBuilder_ != null) {
                    contentPlayedEventBuilder_.dispose();
                    contentPlayedEventBuilder_ = null;
                }
                powerStateChangeEvent_ = null;
                if (powerStateChangeEventBuilder_ != null) {
                    powerStateChangeEventBuilder_.dispose();
                    powerStateChangeEventBuilder_ = null;
                }
                infoWindowStateEvent_ = null;
                if (infoWindowStateEventBuilder_ != null) {
                    infoWindowStateEventBuilder_.dispose();
                    infoWindowStateEventBuilder_ = null;
                }
                error_ = null;
                if (errorBuilder_ != null) {
                    errorBuilder_.dispose();
                    errorBuilder_ = null;
                }
                volume_ = null;
                if (volumeBuilder_ != null) {
                    volumeBuilder_.dispose();
                    volumeBuilder_ = null;
                }
                volumeAmplification_ = null;
                if (volumeAmplificationBuilder_ != null) {
                    volumeAmplificationBuilder_.dispose();
                    volumeAmplificationBuilder_ = null;
                }
                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return EventMessageProto.internal_static_dsgo_pro_player_proto_client_EventMessage_descriptor;
            }

            @Override
            public EventMessage getDefaultInstanceForType() {
                return EventMessage.getDefaultInstance();
            }

            @Override
            public EventMessage build() {
                EventMessage result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public EventMessage buildPartial() {
                EventMessage result = new EventMessage(this);
                if (bitField0_ != 0) {
                    buildPartial0(result);
                }
                onBuilt();
                return result;
            }

            private void buildPartial0(EventMessage result) {
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) != 0)) {
                    result.eventType_ = eventType_;
                    to_bitField0_ |= 0x00000001;
                }
                if (((from_bitField0_ & 0x00000002) != 0)) {
                    result.timestamp_ = timestampBuilder_ == null
                            ? timestamp_
                            : timestampBuilder_.build();
                    to_bitField0_ |= 0x00000002;
                }
                if (((from_bitField0_ & 0x00000004) != 0)) {
                    result.contentPlayedEvent_ = contentPlayedEventBuilder_ == null
                            ? contentPlayedEvent_
                            : contentPlayedEventBuilder_.build();
                    to_bitField0_ |= 0x00000004;
                }
                if (((from_bitField0_ & 0x00000008) != 0)) {
                    result.powerStateChangeEvent_ = powerStateChangeEventBuilder_ == null
                            ? powerStateChangeEvent_
                            : powerStateChangeEventBuilder_.build();
                    to_bitField0_ |= 0x00000008;
                }
                if (((from_bitField0_ & 0x00000010) != 0)) {
                    result.infoWindowStateEvent_ = infoWindowStateEventBuilder_ == null
                            ? infoWindowStateEvent_
                            : infoWindowStateEventBuilder_.build();
                    to_bitField0_ |= 0x00000010;
                }
                if (((from_bitField0_ & 0x00000020) != 0)) {
                    result.error_ = errorBuilder_ == null
                            ? error_
                            : errorBuilder_.build();
                    to_bitField0_ |= 0x00000020;
                }
                if (((from_bitField0_ & 0x00000040) != 0)) {
                    result.volume_ = volumeBuilder_ == null
                            ? volume_
                            : volumeBuilder_.build();
                    to_bitField0_ |= 0x00000040;
                }
                if (((from_bitField0_ & 0x00000080) != 0)) {
                    result.volumeAmplification_ = volumeAmplificationBuilder_ == null
                            ? volumeAmplification_
                            : volumeAmplificationBuilder_.build();
                    to_bitField0_ |= 0x00000080;
                }
                result.bitField0_ |= to_bitField0_;
            }

            @Override
            public EventMessage.Builder clone() {
                return super.clone();
            }

            @Override
            public EventMessage.Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            @Override
            public EventMessage.Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public EventMessage.Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public EventMessage.Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index,
                    Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public EventMessage.Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public EventMessage.Builder mergeFrom(Message other) {
                if (other instanceof EventMessage) {
                    return mergeFrom((EventMessage) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public EventMessage.Builder mergeFrom(EventMessage other) {
                if (other == EventMessage.getDefaultInstance()) {
                    return this;
                }
                if (other.hasEventType()) {
                    setEventType(other.getEventType());
                }
                if (other.hasTimestamp()) {
                    mergeTimestamp(other.getTimestamp());
                }
                if (other.hasContentPlayedEvent()) {
                    mergeContentPlayedEvent(other.getContentPlayedEvent());
                }
                if (other.hasPowerStateChangeEvent()) {
                    mergePowerStateChangeEvent(other.getPowerStateChangeEvent());
                }
                if (other.hasInfoWindowStateEvent()) {
                    mergeInfoWindowStateEvent(other.getInfoWindowStateEvent());
                }
                if (other.hasError()) {
                    mergeError(other.getError());
                }
                if (other.hasVolume()) {
                    mergeVolume(other.getVolume());
                }
                if (other.hasVolumeAmplification()) {
                    mergeVolumeAmplification(other.getVolumeAmplification());
                }
                this.mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                if (!hasEventType()) {
                    return false;
                }
                if (!hasTimestamp()) {
                    return false;
                }
                if (!getTimestamp().isInitialized()) {
                    return false;
                }
                if (hasContentPlayedEvent()) {
                    if (!getContentPlayedEvent().isInitialized()) {
                        return false;
                    }
                }
                if (hasPowerStateChangeEvent()) {
                    if (!getPowerStateChangeEvent().isInitialized()) {
                        return false;
                    }
                }
                if (hasInfoWindowStateEvent()) {
                    if (!getInfoWindowStateEvent().isInitialized()) {
                        return false;
                    }
                }
                if (hasVolume()) {
                    if (!getVolume().isInitialized()) {
                        return false;
                    }
                }
                if (hasVolumeAmplification()) {
                    if (!getVolumeAmplification().isInitialized()) {
                        return false;
                    }
                }
                return true;
            }

            @Override
            public EventMessage.Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8: {
                                int tmpRaw = input.readEnum();
                                EventTypeProto.EventType tmpValue =
                                        EventTypeProto.EventType.forNumber(tmpRaw);
                                if (tmpValue == null) {
                                    mergeUnknownVarintField(1, tmpRaw);
                                } else {
                                    eventType_ = tmpRaw;
                                    bitField0_ |= 0x00000001;
                                }
                                break;
                            } // case 8
                            case 18: {
                                input.readMessage(
                                        getTimestampFieldBuilder().getBuilder(),
                                        extensionRegistry);
                                bitField0_ |= 0x00000002;
                                break;
                            } // case 18
                            case 26: {
                                input.readMessage(
                                        getContentPlayedEventFieldBuilder().getBuilder(),
                                        extensionRegistry);
                                bitField0_ |= 0x00000004;
                                break;
                            } // case 26
                            case 34: {
                                input.readMessage(
                                        getPowerStateChangeEventFieldBuilder().getBuilder(),
                                        extensionRegistry);
                                bitField0_ |= 0x00000008;
                                break;
                            } // case 34
                            case 42: {
                                input.readMessage(
                                        getInfoWindowStateEventFieldBuilder().getBuilder(),
                                        extensionRegistry);
                                bitField0_ |= 0x00000010;
                                break;
                            } // case 42
                            case 58: {
                                input.readMessage(
                                        getErrorFieldBuilder().getBuilder(),
                                        extensionRegistry);
                                bitField0_ |= 0x00000020;
                                break;
                            } // case 58
                            case 66: {
                                input.readMessage(
                                        getVolumeFieldBuilder().getBuilder(),
                                        extensionRegistry);
                                bitField0_ |= 0x00000040;
                                break;
                            } // case 66
                            case 74: {
                                input.readMessage(
                                        getVolumeAmplificationFieldBuilder().getBuilder(),
                                        extensionRegistry);
                                bitField0_ |= 0x00000080;
                                break;
                            } // case 74
                            default: {
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true; // was an endgroup tag
                                }
                                break;
                            } // default:
                        } // switch (tag)
                    } // while (!done)
                } catch (InvalidProtocolBufferException e) {
                    throw e.unwrapIOException();
                } finally {
                    onChanged();
                } // finally
                return this;
            }

            private int bitField0_;

            private int eventType_ = 1;

            @Override
            public boolean hasEventType() {
                return ((bitField0_ & 0x00000001) != 0);
            }

            @Override
            public EventTypeProto.EventType getEventType() {
                EventTypeProto.EventType result = EventTypeProto.EventType.forNumber(eventType_);
                return result == null ?
                        EventTypeProto.EventType.POWER_STATE_CHANGED :
                        result;
            }

            public EventMessage.Builder setEventType(EventTypeProto.EventType value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                eventType_ = value.getNumber();
                onChanged();
                return this;
            }

            public EventMessage.Builder clearEventType() {
                bitField0_ = (bitField0_ & ~0x00000001);
                eventType_ = 1;
                onChanged();
                return this;
            }

            private TimestampProto.Timestamp timestamp_;
            private SingleFieldBuilderV3<
                    TimestampProto.Timestamp, TimestampProto.Timestamp.Builder, TimestampProto.TimestampOrBuilder> timestampBuilder_;

            @Override
            public boolean hasTimestamp() {
                return ((bitField0_ & 0x00000002) != 0);
            }

            @Override
            public TimestampProto.Timestamp getTimestamp() {
                if (timestampBuilder_ == null) {
                    return timestamp_ == null
                            ? TimestampProto.Timestamp.getDefaultInstance() : timestamp_;
                } else {
                    return timestampBuilder_.getMessage();
                }
            }

            public EventMessage.Builder setTimestamp(TimestampProto.Timestamp value) {
                if (timestampBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    timestamp_ = value;
                } else {
                    timestampBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000002;
                onChanged();
                return this;
            }

            public EventMessage.Builder setTimestamp(
                    TimestampProto.Timestamp.Builder builderForValue) {
                if (timestampBuilder_ == null) {
                    timestamp_ = builderForValue.build();
                } else {
                    timestampBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000002;
                onChanged();
                return this;
            }

            public EventMessage.Builder mergeTimestamp(TimestampProto.Timestamp value) {
                if (timestampBuilder_ == null) {
                    if (((bitField0_ & 0x00000002) != 0) &&
                            timestamp_ != null &&
                            timestamp_ != TimestampProto.Timestamp.getDefaultInstance()) {
                        getTimestampBuilder().mergeFrom(value);
                    } else {
                        timestamp_ = value;
                    }
                } else {
                    timestampBuilder_.mergeFrom(value);
                }
                if (timestamp_ != null) {
                    bitField0_ |= 0x00000002;
                    onChanged();
                }
                return this;
            }

            public EventMessage.Builder clearTimestamp() {
                bitField0_ = (bitField0_ & ~0x00000002);
                timestamp_ = null;
                if (timestampBuilder_ != null) {
                    timestampBuilder_.dispose();
                    timestampBuilder_ = null;
                }
                onChanged();
                return this;
            }

            public TimestampProto.Timestamp.Builder getTimestampBuilder() {
                bitField0_ |= 0x00000002;
                onChanged();
                return getTimestampFieldBuilder().getBuilder();
            }

            @Override
            public TimestampProto.TimestampOrBuilder getTimestampOrBuilder() {
                if (timestampBuilder_ != null) {
                    return timestampBuilder_.getMessageOrBuilder();
                } else {
                    return timestamp_ == null
                            ? TimestampProto.Timestamp.getDefaultInstance() : timestamp_;
                }
            }

            private SingleFieldBuilderV3<
                    TimestampProto.Timestamp, TimestampProto.Timestamp.Builder, TimestampProto.TimestampOrBuilder>
            getTimestampFieldBuilder() {
                if (timestampBuilder_ == null) {
                    timestampBuilder_ = new SingleFieldBuilderV3<>(
                            getTimestamp(),
                            getParentForChildren(),
                            isClean());
                    timestamp_ = null;
                }
                return timestampBuilder_;
            }

            private ContentPlayedEventProto.ContentPlayedEvent contentPlayedEvent_;
            private SingleFieldBuilderV3<
                    ContentPlayedEventProto.ContentPlayedEvent, ContentPlayedEventProto.ContentPlayedEvent.Builder, ContentPlayedEventProto.ContentPlayedEventOrBuilder> contentPlayedEventBuilder_;

            @Override
            public boolean hasContentPlayedEvent() {
                return ((bitField0_ & 0x00000004) != 0);
            }

            @Override
            public ContentPlayedEventProto.ContentPlayedEvent getContentPlayedEvent() {
                if (contentPlayedEventBuilder_ == null) {
                    return contentPlayedEvent_ == null
                            ? ContentPlayedEventProto.ContentPlayedEvent.getDefaultInstance()
                            : contentPlayedEvent_;
                } else {
                    return contentPlayedEventBuilder_.getMessage();
                }
            }

            public EventMessage.Builder setContentPlayedEvent(
                    ContentPlayedEventProto.ContentPlayedEvent value) {
                if (contentPlayedEventBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    contentPlayedEvent_ = value;
                } else {
                    contentPlayedEventBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000004;
                onChanged();
                return this;
            }

            public EventMessage.Builder setContentPlayedEvent(
                    ContentPlayedEventProto.ContentPlayedEvent.Builder builderForValue) {
                if (contentPlayedEventBuilder_ == null) {
                    contentPlayedEvent_ = builderForValue.build();
                } else {
                    contentPlayedEventBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000004;
                onChanged();
                return this;
            }

            public EventMessage.Builder mergeContentPlayedEvent(
                    ContentPlayedEventProto.ContentPlayedEvent value) {
                if (contentPlayedEventBuilder_ == null) {
                    if (((bitField0_ & 0x00000004) != 0) &&
                            contentPlayedEvent_ != null &&
                            contentPlayedEvent_ != ContentPlayedEventProto.ContentPlayedEvent.getDefaultInstance()) {
                        getContentPlayedEventBuilder().mergeFrom(value);
                    } else {
                        contentPlayedEvent_ = value;
                    }
                } else {
                    contentPlayedEventBuilder_.mergeFrom(value);
                }
                if (contentPlayedEvent_ != null) {
                    bitField0_ |= 0x00000004;
                    onChanged();
                }
                return this;
            }

            public EventMessage.Builder clearContentPlayedEvent() {
                bitField0_ = (bitField0_ & ~0x00000004);
                contentPlayedEvent_ = null;
                if (contentPlayedEventBuilder_ != null) {
                    contentPlayedEventBuilder_.dispose();
                    contentPlayedEventBuilder_ = null;
                }
                onChanged();
                return this;
            }

            public ContentPlayedEventProto.ContentPlayedEvent.Builder getContentPlayedEventBuilder() {
                bitField0_ |= 0x00000004;
                onChanged();
                return getContentPlayedEventFieldBuilder().getBuilder();
            }

            @Override
            public ContentPlayedEventProto.ContentPlayedEventOrBuilder getContentPlayedEventOrBuilder() {
                if (contentPlayedEventBuilder_ != null) {
                    return contentPlayedEventBuilder_.getMessageOrBuilder();
                } else {
                    return contentPlayedEvent_ == null
                            ? ContentPlayedEventProto.ContentPlayedEvent.getDefaultInstance()
                            : contentPlayedEvent_;
                }
            }

            private SingleFieldBuilderV3<
                    ContentPlayedEventProto.ContentPlayedEvent, ContentPlayedEventProto.ContentPlayedEvent.Builder, ContentPlayedEventProto.ContentPlayedEventOrBuilder>
            getContentPlayedEventFieldBuilder() {
                if (contentPlayedEventBuilder_ == null) {
                    contentPlayedEventBuilder_ = new SingleFieldBuilderV3<>(
                            getContentPlayedEvent(),
                            getParentForChildren(),
                            isClean());
                    contentPlayedEvent_ = null;
                }
                return contentPlayedEventBuilder_;
            }

            private PowerStateChangeEventProto.PowerStateChangeEvent powerStateChangeEvent_;
            private SingleFieldBuilderV3<
                    PowerStateChangeEventProto.PowerStateChangeEvent, PowerStateChangeEventProto.PowerStateChangeEvent.Builder, PowerStateChangeEventProto.PowerStateChangeEventOrBuilder> powerStateChangeEventBuilder_;

            @Override
            public boolean hasPowerStateChangeEvent() {
                return ((bitField0_ & 0x00000008) != 0);
            }

            @Override
            public PowerStateChangeEventProto.PowerStateChangeEvent getPowerStateChangeEvent() {
                if (powerStateChangeEventBuilder_ == null) {
                    return powerStateChangeEvent_ == null
                            ? PowerStateChangeEventProto.PowerStateChangeEvent.getDefaultInstance()
                            : powerStateChangeEvent_;
                } else {
                    return powerStateChangeEventBuilder_.getMessage();
                }
            }

            public EventMessage.Builder setPowerStateChangeEvent(
                    PowerStateChangeEventProto.PowerStateChangeEvent value) {
                if (powerStateChangeEventBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    powerStateChangeEvent_ = value;
                } else {
                    powerStateChangeEventBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000008;
                onChanged();
                return this;
            }

            public EventMessage.Builder setPowerStateChangeEvent(
                    PowerStateChangeEventProto.PowerStateChangeEvent.Builder builderForValue) {
                if (powerStateChangeEventBuilder_ == null) {
                    powerStateChangeEvent_ = builderForValue.build();
                } else {
                    powerStateChangeEventBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000008;
                onChanged();
                return this;
            }

            public EventMessage.Builder mergePowerStateChangeEvent(
                    PowerStateChangeEventProto.PowerStateChangeEvent value) {
                if (powerStateChangeEventBuilder_ == null) {
                    if (((bitField0_ & 0x00000008) != 0) &&
                            powerStateChangeEvent_ != null &&
                            powerStateChangeEvent_ != PowerStateChangeEventProto.PowerStateChangeEvent.getDefaultInstance()) {
                        getPowerStateChangeEventBuilder().mergeFrom(value);
                    } else {
                        powerStateChangeEvent_ = value;
                    }
                } else {
                    powerStateChangeEventBuilder_.mergeFrom(value);
                }
                if (powerStateChangeEvent_ != null) {
                    bitField0_ |= 0x00000008;
                    onChanged();
                }
                return this;
            }

            public EventMessage.Builder clearPowerStateChangeEvent() {
                bitField0_ = (bitField0_ & ~0x00000008);
                powerStateChangeEvent_ = null;
                if (powerStateChangeEventBuilder_ != null) {
                    powerStateChangeEventBuilder_.dispose();
                    powerStateChangeEventBuilder_ = null;
                }
                onChanged();
                return this;
            }

            public PowerStateChangeEventProto.PowerStateChangeEvent.Builder getPowerStateChangeEventBuilder() {
                bitField0_ |= 0x00000008;
                onChanged();
                return getPowerStateChangeEventFieldBuilder().getBuilder();
            }

            @Override
            public PowerStateChangeEventProto.PowerStateChangeEventOrBuilder getPowerStateChangeEventOrBuilder() {
                if (powerStateChangeEventBuilder_ != null) {
                    return powerStateChangeEventBuilder_.getMessageOrBuilder();
                } else {
                    return powerStateChangeEvent_ == null
                            ? PowerStateChangeEventProto.PowerStateChangeEvent.getDefaultInstance()
                            : powerStateChangeEvent_;
                }
            }

            private SingleFieldBuilderV3<
                    PowerStateChangeEventProto.PowerStateChangeEvent, PowerStateChangeEventProto.PowerStateChangeEvent.Builder, PowerStateChangeEventProto.PowerStateChangeEventOrBuilder>
            getPowerStateChangeEventFieldBuilder() {
                if (powerStateChangeEventBuilder_ == null) {
                    powerStateChangeEventBuilder_ = new SingleFieldBuilderV3<>(
                            getPowerStateChangeEvent(),
                            getParentForChildren(),
                            isClean());
                    powerStateChangeEvent_ = null;
                }
                return powerStateChangeEventBuilder_;
            }

            private InfoWindowStateMessageProto.InfoWindowStateMessage infoWindowStateEvent_;
            private SingleFieldBuilderV3<
                    InfoWindowStateMessageProto.InfoWindowStateMessage, InfoWindowStateMessageProto.InfoWindowStateMessage.Builder, InfoWindowStateMessageProto.InfoWindowStateMessageOrBuilder> infoWindowStateEventBuilder_;

            @Override
            public boolean hasInfoWindowStateEvent() {
                return ((bitField0_ & 0x00000010) != 0);
            }

            @Override
            public InfoWindowStateMessageProto.InfoWindowStateMessage getInfoWindowStateEvent() {
                if (infoWindowStateEventBuilder_ == null) {
                    return infoWindowStateEvent_ == null
                            ? InfoWindowStateMessageProto.InfoWindowStateMessage.getDefaultInstance()
                            : infoWindowStateEvent_;
                } else {
                    return infoWindowStateEventBuilder_.getMessage();
                }
            }

            public EventMessage.Builder setInfoWindowStateEvent(
                    InfoWindowStateMessageProto.InfoWindowStateMessage value) {
                if (infoWindowStateEventBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    infoWindowStateEvent_ = value;
                } else {
                    infoWindowStateEventBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000010;
                onChanged();
                return this;
            }

            public EventMessage.Builder setInfoWindowStateEvent(
                    InfoWindowStateMessageProto.InfoWindowStateMessage.Builder builderForValue) {
                if (infoWindowStateEventBuilder_ == null) {
                    infoWindowStateEvent_ = builderForValue.build();
                } else {
                    infoWindowStateEventBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000010;
                onChanged();
                return this;
            }

            public EventMessage.Builder mergeInfoWindowStateEvent(
                    InfoWindowStateMessageProto.InfoWindowStateMessage value) {
                if (infoWindowStateEventBuilder_ == null) {
                    if (((bitField0_ & 0x00000010) != 0) &&
                            infoWindowStateEvent_ != null &&
                            infoWindowStateEvent_ != InfoWindowStateMessageProto.InfoWindowStateMessage.getDefaultInstance()) {
                        getInfoWindowStateEventBuilder().mergeFrom(value);
                    } else {
                        infoWindowStateEvent_ = value;
                    }
                } else {
                    infoWindowStateEventBuilder_.mergeFrom(value);
                }
                if (infoWindowStateEvent_ != null) {
                    bitField0_ |= 0x00000010;
                    onChanged();
                }
                return this;
            }

            public EventMessage.Builder clearInfoWindowStateEvent() {
                bitField0_ = (bitField0_ & ~0x00000010);
                infoWindowStateEvent_ = null;
                if (infoWindowStateEventBuilder_ != null) {
                    infoWindowStateEventBuilder_.dispose();
                    infoWindowStateEventBuilder_ = null;
                }
                onChanged();
                return this;
            }

            public InfoWindowStateMessageProto.InfoWindowStateMessage.Builder getInfoWindowStateEventBuilder() {
                bitField0_ |= 0x00000010;
                onChanged();
                return getInfoWindowStateEventFieldBuilder().getBuilder();
            }

            @Override
            public InfoWindowStateMessageProto.InfoWindowStateMessageOrBuilder getInfoWindowStateEventOrBuilder() {
                if (infoWindowStateEventBuilder_ != null) {
                    return infoWindowStateEventBuilder_.getMessageOrBuilder();
                } else {
                    return infoWindowStateEvent_ == null
                            ? InfoWindowStateMessageProto.InfoWindowStateMessage.getDefaultInstance()
                            : infoWindowStateEvent_;
                }
            }

            private SingleFieldBuilderV3<
                    InfoWindowStateMessageProto.InfoWindowStateMessage, InfoWindowStateMessageProto.InfoWindowStateMessage.Builder, InfoWindowStateMessageProto.InfoWindowStateMessageOrBuilder>
            getInfoWindowStateEventFieldBuilder() {
                if (infoWindowStateEventBuilder_ == null) {
                    infoWindowStateEventBuilder_ = new SingleFieldBuilderV3<>(
                            getInfoWindowStateEvent(),
                            getParentForChildren(),
                            isClean());
                    infoWindowStateEvent_ = null;
                }
                return infoWindowStateEventBuilder_;
            }

            private ErrorProto.Error error_;
            private SingleFieldBuilderV3<
                    ErrorProto.Error, ErrorProto.Error.Builder, ErrorProto.ErrorOrBuilder> errorBuilder_;

            @Override
            public boolean hasError() {
                return ((bitField0_ & 0x00000020) != 0);
            }

            @Override
            public ErrorProto.Error getError() {
                if (errorBuilder_ == null) {
                    return error_ == null ? ErrorProto.Error.getDefaultInstance() : error_;
                } else {
                    return errorBuilder_.getMessage();
                }
            }

            public EventMessage.Builder setError(ErrorProto.Error value) {
                if (errorBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    error_ = value;
                } else {
                    errorBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000020;
                onChanged();
                return this;
            }

            public EventMessage.Builder setError(
                    ErrorProto.Error.Builder builderForValue) {
                if (errorBuilder_ == null) {
                    error_ = builderForValue.build();
                } else {
                    errorBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000020;
                onChanged();
                return this;
            }

            public EventMessage.Builder mergeError(ErrorProto.Error value) {
                if (errorBuilder_ == null) {
                    if (((bitField0_ & 0x00000020) != 0) &&
                            error_ != null &&
                            error_ != ErrorProto.Error.getDefaultInstance()) {
                        getErrorBuilder().mergeFrom(value);
                    } else {
                        error_ = value;
                    }
                } else {
                    errorBuilder_.mergeFrom(value);
                }
                if (error_ != null) {
                    bitField0_ |= 0x00000020;
                    onChanged();
                }
                return this;
            }

            public EventMessage.Builder clearError() {
                bitField0_ = (bitField0_ & ~0x00000020);
                error_ = null;
                if (errorBuilder_ != null) {
                    errorBuilder_.dispose();
                    errorBuilder_ = null;
                }
                onChanged();
                return this;
            }

            public ErrorProto.Error.Builder getErrorBuilder() {
                bitField0_ |= 0x00000020;
                onChanged();
                return getErrorFieldBuilder().getBuilder();
            }

            @Override
            public ErrorProto.ErrorOrBuilder getErrorOrBuilder() {
                if (errorBuilder_ != null) {
                    return errorBuilder_.getMessageOrBuilder();
                } else {
                    return error_ == null ?
                            ErrorProto.Error.getDefaultInstance() : error_;
                }
            }

            private SingleFieldBuilderV3<
                    ErrorProto.Error, ErrorProto.Error.Builder, ErrorProto.ErrorOrBuilder>
            getErrorFieldBuilder() {
                if (errorBuilder_ == null) {
                    errorBuilder_ = new SingleFieldBuilderV3<>(
                            getError(),
                            getParentForChildren(),
                            isClean());
                    error_ = null;
                }
                return errorBuilder_;
            }

            private VolumeMessageProto.VolumeMessage volume_;
            private SingleFieldBuilderV3<
                    VolumeMessageProto.VolumeMessage, VolumeMessageProto.VolumeMessage.Builder, VolumeMessageProto.VolumeMessageOrBuilder> volumeBuilder_;

            @Override
            public boolean hasVolume() {
                return ((bitField0_ & 0x00000040) != 0);
            }

            @Override
            public VolumeMessageProto.VolumeMessage getVolume() {
                if (volumeBuilder_ == null) {
                    return volume_ == null
                            ? VolumeMessageProto.VolumeMessage.getDefaultInstance()
                            : volume_;
                } else {
                    return volumeBuilder_.getMessage();
                }
            }

            public EventMessage.Builder setVolume(VolumeMessageProto.VolumeMessage value) {
                if (volumeBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    volume_ = value;
                } else {
                    volumeBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000040;
                onChanged();
                return this;
            }

            public EventMessage.Builder setVolume(
                    VolumeMessageProto.VolumeMessage.Builder builderForValue) {
                if (volumeBuilder_ == null) {
                    volume_ = builderForValue.build();
                } else {
                    volumeBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000040;
                onChanged();
                return this;
            }

            public EventMessage.Builder mergeVolume(VolumeMessageProto.VolumeMessage value) {
                if (volumeBuilder_ == null) {
                    if (((bitField0_ & 0x00000040) != 0) &&
                            volume_ != null &&
                            volume_ != VolumeMessageProto.VolumeMessage.getDefaultInstance()) {
                        getVolumeBuilder().mergeFrom(value);
                    } else {
                        volume_ = value;
                    }
                } else {
                    volumeBuilder_.mergeFrom(value);
                }
                if (volume_ != null) {
                    bitField0_ |= 0x00000040;
                    onChanged();
                }
                return this;
            }

            public EventMessage.Builder clearVolume() {
                bitField0_ = (bitField0_ & ~0x00000040);
                volume_ = null;
                if (volumeBuilder_ != null) {
                    volumeBuilder_.dispose();
                    volumeBuilder_ = null;
                }
                onChanged();
                return this;
            }

            public VolumeMessageProto.VolumeMessage.Builder getVolumeBuilder() {
                bitField0_ |= 0x00000040;
                onChanged();
                return getVolumeFieldBuilder().getBuilder();
            }

            @Override
            public VolumeMessageProto.VolumeMessageOrBuilder getVolumeOrBuilder() {
                if (volumeBuilder_ != null) {
                    return volumeBuilder_.getMessageOrBuilder();
                } else {
                    return volume_ == null ?
                            VolumeMessageProto.VolumeMessage.getDefaultInstance() : volume_;
                }
            }

            private SingleFieldBuilderV3<
                    VolumeMessageProto.VolumeMessage, VolumeMessageProto.VolumeMessage.Builder, VolumeMessageProto.VolumeMessageOrBuilder>
            getVolumeFieldBuilder() {
                if (volumeBuilder_ == null) {
                    volumeBuilder_ = new SingleFieldBuilderV3<>(
                            getVolume(),
                            getParentForChildren(),
                            isClean());
                    volume_ = null;
                }
                return volumeBuilder_;
            }

            private VolumeMessageProto.VolumeMessage volumeAmplification_;
            private SingleFieldBuilderV3<
                    VolumeMessageProto.VolumeMessage, VolumeMessageProto.VolumeMessage.Builder, VolumeMessageProto.VolumeMessageOrBuilder> volumeAmplificationBuilder_;

            @Override
            public boolean hasVolumeAmplification() {
                return ((bitField0_ & 0x00000080) != 0);
            }

            @Override
            public VolumeMessageProto.VolumeMessage getVolumeAmplification() {
                if (volumeAmplificationBuilder_ == null) {
                    return volumeAmplification_ == null
                            ? VolumeMessageProto.VolumeMessage.getDefaultInstance()
                            : volumeAmplification_;
                } else {
                    return volumeAmplificationBuilder_.getMessage();
                }
            }

            public EventMessage.Builder setVolumeAmplification(
                    VolumeMessageProto.VolumeMessage value) {
                if (volumeAmplificationBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    volumeAmplification_ = value;
                } else {
                    volumeAmplificationBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000080;
                onChanged();
                return this;
            }

            public EventMessage.Builder setVolumeAmplification(
                    VolumeMessageProto.VolumeMessage.Builder builderForValue) {
                if (volumeAmplificationBuilder_ == null) {
                    volumeAmplification_ = builderForValue.build();
                } else {
                    volumeAmplificationBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000080;
                onChanged();
                return this;
            }

            public EventMessage.Builder mergeVolumeAmplification(
                    VolumeMessageProto.VolumeMessage value) {
                if (volumeAmplificationBuilder_ == null) {
                    if (((bitField0_ & 0x00000080) != 0) &&
                            volumeAmplification_ != null &&
                            volumeAmplification_ != VolumeMessageProto.VolumeMessage.getDefaultInstance()) {
                        getVolumeAmplificationBuilder().mergeFrom(value);
                    } else {
                        volumeAmplification_ = value;
                    }
                } else {
                    volumeAmplificationBuilder_.mergeFrom(value);
                }
                if (volumeAmplification_ != null) {
                    bitField0_ |= 0x00000080;
                    onChanged();
                }
                return this;
            }

            public EventMessage.Builder clearVolumeAmplification() {
                bitField0_ = (bitField0_ & ~0x00000080);
                volumeAmplification_ = null;
                if (volumeAmplificationBuilder_ != null) {
                    volumeAmplificationBuilder_.dispose();
                    volumeAmplificationBuilder_ = null;
                }
                onChanged();
                return this;
            }

            public VolumeMessageProto.VolumeMessage.Builder getVolumeAmplificationBuilder() {
                bitField0_ |= 0x00000080;
                onChanged();
                return getVolumeAmplificationFieldBuilder().getBuilder();
            }

            @Override
            public VolumeMessageProto.VolumeMessageOrBuilder getVolumeAmplificationOrBuilder() {
                if (volumeAmplificationBuilder_ != null) {
                    return volumeAmplificationBuilder_.getMessageOrBuilder();
                } else {
                    return volumeAmplification_ == null ?
                            VolumeMessageProto.VolumeMessage.getDefaultInstance() : volumeAmplification_;
                }
            }

            private SingleFieldBuilderV3<
                    VolumeMessageProto.VolumeMessage, VolumeMessageProto.VolumeMessage.Builder, VolumeMessageProto.VolumeMessageOrBuilder>
            getVolumeAmplificationFieldBuilder() {
                if (volumeAmplificationBuilder_ == null) {
                    volumeAmplificationBuilder_ = new SingleFieldBuilderV3<>(
                            getVolumeAmplification(),
                            getParentForChildren(),
                            isClean());
                    volumeAmplification_ = null;
                }
                return volumeAmplificationBuilder_;
            }

            @Override
            public final EventMessage.Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final EventMessage.Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }

        private static final EventMessage DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new EventMessage();
        }

        public static EventMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Deprecated
        public static final Parser<EventMessage>
                PARSER = new AbstractParser<EventMessage>() {
            @Override
            public EventMessage parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                Builder builder = newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException()
                            .setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }
        };

        public static Parser<EventMessage> parser() {
            return PARSER;
        }

        @Override
        public Parser<EventMessage> getParserForType() {
            return PARSER;
        }

        @Override
        public EventMessage getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }
}
