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

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class ClientMessageContainerProto {
    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
            new String[]{
                    "\n\u001cClientMessageContainer.proto\u0012\u001cdsgo.pro.player.proto.client\u001a\u0017ClientMessageType.proto\u001a\u001bDeviceAnnounceMessage.proto\u001a\u0017DeviceInfoMessage.proto\u001a\u0018DeviceStateMessage.proto\u001a\u001bContentRequestMessage.proto\u001a\u0012EventMessage.proto\u001a\u0015EventsContainer.proto\u001a\u0015ProgressMessage.proto\u001a\u0019DeviceReportMessage.proto\"\u00bb\u0005\n\u0016ClientMessageContainer\u0012=\n\u0004type\u0018\u0001 \u0002(\u000e2/.dsgo.pro.player.proto.client.ClientMessageType\u0012R\n\u0015deviceAnnounceMessage\u0018\u0002 \u0001(\u000b23.dsgo.pro.player.proto.client.DeviceAnnounceMessage\u0012J\n\u0011deviceInfoMessage\u0018\u0003 \u0001(\u000b2/.dsgo.pro.player.proto.client.DeviceInfoMessage\u0012L\n\u0012deviceStateMessage\u0018\u0004 \u0001(\u000b20.dsgo.pro.player.proto.client.DeviceStateMessage\u0012R\n\u0015contentRequestMessage\u0018\u0005 \u0001(\u000b23.dsgo.pro.player.proto.client.ContentRequestMessage\u0012@\n\feventMessage\u0018\u0006 \u0001(\u000b2*.dsgo.pro.player.proto.client.EventMessage\u0012F\n\u000feventsContainer\u0018\u0007 \u0001(\u000b2-.dsgo.pro.player.proto.client.EventsContainer\u0012F\n\u000fprogressMessage\u0018\b \u0001(\u000b2-.dsgo.pro.player.proto.client.ProgressMessage\u0012N\n\u0013deviceReportMessage\u0018\t \u0001(\u000b21.dsgo.pro.player.proto.client.DeviceReportMessageBf\n\u001fdsgo.pro.player.protobuf.clientB\u001bClientMessageContainerProto\u00aa\u0002%Superlight2.PlayerApi.Protobuf.Client"
            }, new Descriptors.FileDescriptor[]{
                    ClientMessageTypeProto.getDescriptor(),

                    DeviceAnnounceMessageProto.getDescriptor(),

                    DeviceInfoMessageProto.getDescriptor(),

                    DeviceStateMessageProto.getDescriptor(),

                    ContentRequestMessageProto.getDescriptor(),

                    EventMessageProto.getDescriptor(),

                    EventsContainerProto.getDescriptor(),

                    ProgressMessageProto.getDescriptor(),

                    DeviceReportMessageProto.getDescriptor()});

    private static final Descriptors.Descriptor internal_static_dsgo_pro_player_proto_client_ClientMessageContainer_descriptor = getDescriptor().getMessageTypes().get(0);

    private static final GeneratedMessageV3.FieldAccessorTable internal_static_dsgo_pro_player_proto_client_ClientMessageContainer_fieldAccessorTable;

    private ClientMessageContainerProto() {}

    public static final class ClientMessageContainer extends GeneratedMessageV3 implements ClientMessageContainerOrBuilder {
        public static final int TYPE_FIELD_NUMBER = 1;
        public static final int DEVICEANNOUNCEMESSAGE_FIELD_NUMBER = 2;
        public static final int DEVICEINFOMESSAGE_FIELD_NUMBER = 3;
        public static final int DEVICESTATEMESSAGE_FIELD_NUMBER = 4;
        public static final int CONTENTREQUESTMESSAGE_FIELD_NUMBER = 5;
        public static final int EVENTMESSAGE_FIELD_NUMBER = 6;
        public static final int EVENTSCONTAINER_FIELD_NUMBER = 7;
        public static final int PROGRESSMESSAGE_FIELD_NUMBER = 8;
        public static final int DEVICEREPORTMESSAGE_FIELD_NUMBER = 9;
        private static final long serialVersionUID = 0L;


        private static final ClientMessageContainer DEFAULT_INSTANCE = new ClientMessageContainer();
        @Deprecated
        public static final Parser<ClientMessageContainer> PARSER = new AbstractParser<ClientMessageContainer>() {
            @Override
            public ClientMessageContainer parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                Builder builder = ClientMessageContainer.newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(builder.buildPartial());
                } return builder.buildPartial();
            }
        };
        private byte memoizedIsInitialized;

        private ClientMessageContainer(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.type_ = 1;
            this.memoizedIsInitialized = -1;
        }

        private ClientMessageContainer() {
            this.memoizedIsInitialized = -1;
            this.type_ = 1;
        }

        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new ClientMessageContainer();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ClientMessageContainerProto.internal_static_dsgo_pro_player_proto_client_ClientMessageContainer_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return ClientMessageContainerProto.internal_static_dsgo_pro_player_proto_client_ClientMessageContainer_fieldAccessorTable.ensureFieldAccessorsInitialized(ClientMessageContainer.class, Builder.class);
        }

        private int bitField0_;
        private int type_;

        public boolean hasType() {
            return(this.bitField0_& 0x1)!= 0;
        }

        public ClientMessageTypeProto.ClientMessageType getType() {
            ClientMessageTypeProto.ClientMessageType result = ClientMessageTypeProto.ClientMessageType.forNumber(this.type_);
            return result == null ? ClientMessageTypeProto.ClientMessageType.ACKNOWLEGED: result;
        }

        private DeviceAnnounceMessageProto.DeviceAnnounceMessage deviceAnnounceMessage_;

        public boolean hasDeviceAnnounceMessage() {
            return(this.bitField0_& 0x2)!= 0;
        }

        public DeviceAnnounceMessageProto.DeviceAnnounceMessage getDeviceAnnounceMessage() {
            return this.deviceAnnounceMessage_ == null ? DeviceAnnounceMessageProto.DeviceAnnounceMessage.getDefaultInstance() : this.deviceAnnounceMessage_;
        }

        public DeviceAnnounceMessageProto.DeviceAnnounceMessageOrBuilder getDeviceAnnounceMessageOrBuilder() {
            return this.deviceAnnounceMessage_ == null ? DeviceAnnounceMessageProto.DeviceAnnounceMessage.getDefaultInstance() : this.deviceAnnounceMessage_;
        }

        private DeviceInfoMessageProto.DeviceInfoMessage deviceInfoMessage_;

        public boolean hasDeviceInfoMessage() {
            return(this.bitField0_& 0x4)!= 0;
        }

        public DeviceInfoMessageProto.DeviceInfoMessage getDeviceInfoMessage() {
            return this.deviceInfoMessage_ == null ? DeviceInfoMessageProto.DeviceInfoMessage.getDefaultInstance() : this.deviceInfoMessage_;
        }

        public DeviceInfoMessageProto.DeviceInfoMessageOrBuilder getDeviceInfoMessageOrBuilder() {
            return this.deviceInfoMessage_ == null ? DeviceInfoMessageProto.DeviceInfoMessage.getDefaultInstance() : this.deviceInfoMessage_;
        }

        private DeviceStateMessageProto.DeviceStateMessage deviceStateMessage_;

        public boolean hasDeviceStateMessage() {
            return(this.bitField0_& 0x8)!= 0;
        }

        public DeviceStateMessageProto.DeviceStateMessage getDeviceStateMessage() {
            return this.deviceStateMessage_ == null ? DeviceStateMessageProto.DeviceStateMessage.getDefaultInstance() : this.deviceStateMessage_;
        }

        public DeviceStateMessageProto.DeviceStateMessageOrBuilder getDeviceStateMessageOrBuilder() {
            return this.deviceStateMessage_ == null ? DeviceStateMessageProto.DeviceStateMessage.getDefaultInstance() : this.deviceStateMessage_;
        }

        private ContentRequestMessageProto.ContentRequestMessage contentRequestMessage_;

        public boolean hasContentRequestMessage() {
            return(this.bitField0_& 0x10)!= 0;
        }

        public ContentRequestMessageProto.ContentRequestMessage getContentRequestMessage() {
            return this.contentRequestMessage_ == null ? ContentRequestMessageProto.ContentRequestMessage.getDefaultInstance() : this.contentRequestMessage_;
        }

        public ContentRequestMessageProto.ContentRequestMessageOrBuilder getContentRequestMessageOrBuilder() {
            return this.contentRequestMessage_ == null ? ContentRequestMessageProto.ContentRequestMessage.getDefaultInstance() : this.contentRequestMessage_;
        }

        private EventMessageProto.EventMessage eventMessage_;

        public boolean hasEventMessage() {
            return(this.bitField0_& 0x20)!= 0;
        }

        public EventMessageProto.EventMessage getEventMessage() {
            return this.eventMessage_ == null ? EventMessageProto.EventMessage.getDefaultInstance() : this.eventMessage_;
        }

        public EventMessageProto.EventMessageOrBuilder getEventMessageOrBuilder() {
            return this.eventMessage_ == null ? EventMessageProto.EventMessage.getDefaultInstance() : this.eventMessage_;
        }

        private EventsContainerProto.EventsContainer eventsContainer_;

        public boolean hasEventsContainer() {
            return(this.bitField0_& 0x40)!= 0;
        }

        public EventsContainerProto.EventsContainer getEventsContainer() {
            return this.eventsContainer_ == null ? EventsContainerProto.EventsContainer.getDefaultInstance() : this.eventsContainer_;
        }

        public EventsContainerProto.EventsContainerOrBuilder getEventsContainerOrBuilder() {
            return this.eventsContainer_ == null ? EventsContainerProto.EventsContainer.getDefaultInstance() : this.eventsContainer_;
        }

        private ProgressMessageProto.ProgressMessage progressMessage_;

        public boolean hasProgressMessage() {
            return(this.bitField0_& 0x80)!= 0;
        }

        public ProgressMessageProto.ProgressMessage getProgressMessage() {
            return this.progressMessage_ == null ? ProgressMessageProto.ProgressMessage.getDefaultInstance() : this.progressMessage_;
        }

        public ProgressMessageProto.ProgressMessageOrBuilder getProgressMessageOrBuilder() {
            return this.progressMessage_ == null ? ProgressMessageProto.ProgressMessage.getDefaultInstance() : this.progressMessage_;
        }

        private DeviceReportMessageProto.DeviceReportMessage deviceReportMessage_;

        public boolean hasDeviceReportMessage() {
            return(this.bitField0_& 0x100)!= 0;
        }

        public DeviceReportMessageProto.DeviceReportMessage getDeviceReportMessage() {
            return this.deviceReportMessage_ == null ? DeviceReportMessageProto.DeviceReportMessage.getDefaultInstance() : this.deviceReportMessage_;
        }

        public DeviceReportMessageProto.DeviceReportMessageOrBuilder getDeviceReportMessageOrBuilder() {
            return this.deviceReportMessage_ == null ? DeviceReportMessageProto.DeviceReportMessage.getDefaultInstance() : this.deviceReportMessage_;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1)
                return true;
            if (isInitialized == 0)
                return false;
            if (!hasType()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (hasDeviceAnnounceMessage() && !getDeviceAnnounceMessage().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (hasDeviceInfoMessage() && !getDeviceInfoMessage().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (hasDeviceStateMessage() && !getDeviceStateMessage().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (hasContentRequestMessage() && !getContentRequestMessage().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (hasEventMessage() && !getEventMessage().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (hasEventsContainer() && !getEventsContainer().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (hasProgressMessage() && !getProgressMessage().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (hasDeviceReportMessage() && !getDeviceReportMessage().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            } this.memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_& 0x1)!= 0)
                output.writeEnum(1, this.type_);
            if ((this.bitField0_& 0x2)!= 0)
                output.writeMessage(2, getDeviceAnnounceMessage());
            if ((this.bitField0_& 0x4)!= 0)
                output.writeMessage(3, getDeviceInfoMessage());
            if ((this.bitField0_& 0x8)!= 0)
                output.writeMessage(4, getDeviceStateMessage());
            if ((this.bitField0_& 0x10)!= 0)
                output.writeMessage(5, getContentRequestMessage());
            if ((this.bitField0_& 0x20)!= 0)
                output.writeMessage(6, getEventMessage());
            if ((this.bitField0_& 0x40)!= 0)
                output.writeMessage(7, getEventsContainer());
            if ((this.bitField0_& 0x80)!= 0)
                output.writeMessage(8, getProgressMessage());
            if ((this.bitField0_& 0x100)!= 0)
                output.writeMessage(9, getDeviceReportMessage());
            getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1)
                return size;
            size = 0;
            if ((this.bitField0_& 0x1)!= 0)
                size += CodedOutputStream.computeEnumSize(1, this.type_);
            if ((this.bitField0_& 0x2)!= 0)
                size += CodedOutputStream.computeMessageSize(2, getDeviceAnnounceMessage());
            if ((this.bitField0_& 0x4)!= 0)
                size += CodedOutputStream.computeMessageSize(3, getDeviceInfoMessage());
            if ((this.bitField0_& 0x8)!= 0)
                size += CodedOutputStream.computeMessageSize(4, getDeviceStateMessage());
            if ((this.bitField0_& 0x10)!= 0)
                size += CodedOutputStream.computeMessageSize(5, getContentRequestMessage());
            if ((this.bitField0_& 0x20)!= 0)
                size += CodedOutputStream.computeMessageSize(6, getEventMessage());
            if ((this.bitField0_& 0x40)!= 0)
                size += CodedOutputStream.computeMessageSize(7, getEventsContainer());
            if ((this.bitField0_& 0x80)!= 0)
                size += CodedOutputStream.computeMessageSize(8, getProgressMessage());
            if ((this.bitField0_& 0x100)!= 0)
                size += CodedOutputStream.computeMessageSize(9, getDeviceReportMessage());
            size += getUnknownFields().getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        public boolean equals(Object obj) {
            if (obj == this)
                return true;
            if (!(obj instanceof ClientMessageContainer))
                return super.equals(obj);
            ClientMessageContainer other = (ClientMessageContainer)obj;
            if (hasType()!= other.hasType())
                return false;
            if (hasType() && this.type_ != other.type_)
                return false;
            if (hasDeviceAnnounceMessage()!= other.hasDeviceAnnounceMessage())
                return false;
            if (hasDeviceAnnounceMessage() && !getDeviceAnnounceMessage().equals(other.getDeviceAnnounceMessage()))
                return false;
            if (hasDeviceInfoMessage()!= other.hasDeviceInfoMessage())
                return false;
            if (hasDeviceInfoMessage() && !getDeviceInfoMessage().equals(other.getDeviceInfoMessage()))
                return false;
            if (hasDeviceStateMessage()!= other.hasDeviceStateMessage())
                return false;
            if (hasDeviceStateMessage() && !getDeviceStateMessage().equals(other.getDeviceStateMessage()))
                return false;
            if (hasContentRequestMessage()!= other.hasContentRequestMessage())
                return false;
            if (hasContentRequestMessage() && !getContentRequestMessage().equals(other.getContentRequestMessage()))
                return false;
            if (hasEventMessage()!= other.hasEventMessage())
                return false;
            if (hasEventMessage() && !getEventMessage().equals(other.getEventMessage()))
                return false;
            if (hasEventsContainer()!= other.hasEventsContainer())
                return false;
            if (hasEventsContainer() && !getEventsContainer().equals(other.getEventsContainer()))
                return false;
            if (hasProgressMessage()!= other.hasProgressMessage())
                return false;
            if (hasProgressMessage() && !getProgressMessage().equals(other.getProgressMessage()))
                return false;
            if (hasDeviceReportMessage()!= other.hasDeviceReportMessage())
                return false;
            if (hasDeviceReportMessage() && !getDeviceReportMessage().equals(other.getDeviceReportMessage()))
                return false;
            if (!getUnknownFields().equals(other.getUnknownFields()))
                return false;
            return true;
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0)
                return this.memoizedHashCode;
            int hash = 779 + getDescriptor().hashCode();
            if (hasType()) {
                hash = (37 * hash) + 1;
                hash = (53 * hash) + this.type_;
            }
            if (hasDeviceAnnounceMessage()) {
                hash = (37 * hash) + 2;
                hash = (53 * hash) + getDeviceAnnounceMessage().hashCode();
            }
            if (hasDeviceInfoMessage()) {
                hash = (37 * hash) + 3;
                hash = (53 * hash) + getDeviceInfoMessage().hashCode();
            }
            if (hasDeviceStateMessage()) {
                hash = (37 * hash) + 4;
                hash = (53 * hash) + getDeviceStateMessage().hashCode();
            }
            if (hasContentRequestMessage()) {
                hash = (37 * hash) + 5;
                hash = (53 * hash) + getContentRequestMessage().hashCode();
            }
            if (hasEventMessage()) {
                hash = (37 * hash) + 6;
                hash = (53 * hash) + getEventMessage().hashCode();
            }
            if (hasEventsContainer()) {
                hash = (37 * hash) + 7;
                hash = (53 * hash) + getEventsContainer().hashCode();
            }
            if (hasProgressMessage()) {
                hash = (37 * hash) + 8;
                hash = (53 * hash) + getProgressMessage().hashCode();
            }
            if (hasDeviceReportMessage()) {
                hash = (37 * hash) + 9;
                hash = (53 * hash) + getDeviceReportMessage().hashCode();
            } hash = (29 * hash) + getUnknownFields().hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        public static ClientMessageContainer parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ClientMessageContainer parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ClientMessageContainer parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ClientMessageContainer parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ClientMessageContainer parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ClientMessageContainer parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ClientMessageContainer parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ClientMessageContainer parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static ClientMessageContainer parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static ClientMessageContainer parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static ClientMessageContainer parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ClientMessageContainer parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(ClientMessageContainer prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return(this == DEFAULT_INSTANCE)? new Builder(): (new Builder()).mergeFrom(this);
        }

        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }
        public static ClientMessageContainer getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ClientMessageContainer> parser() {
            return PARSER;
        }

        public Parser<ClientMessageContainer> getParserForType() {
            return PARSER;
        }

        public ClientMessageContainer getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder>implements ClientMessageContainerOrBuilder {
            private int bitField0_;
            private int type_;
            private DeviceAnnounceMessageProto.DeviceAnnounceMessage deviceAnnounceMessage_;
            private SingleFieldBuilderV3<DeviceAnnounceMessageProto.DeviceAnnounceMessage, DeviceAnnounceMessageProto.DeviceAnnounceMessage.Builder, DeviceAnnounceMessageProto.DeviceAnnounceMessageOrBuilder> deviceAnnounceMessageBuilder_;
            private DeviceInfoMessageProto.DeviceInfoMessage deviceInfoMessage_;
            private SingleFieldBuilderV3<DeviceInfoMessageProto.DeviceInfoMessage, DeviceInfoMessageProto.DeviceInfoMessage.Builder, DeviceInfoMessageProto.DeviceInfoMessageOrBuilder> deviceInfoMessageBuilder_;
            private DeviceStateMessageProto.DeviceStateMessage deviceStateMessage_;
            private SingleFieldBuilderV3<DeviceStateMessageProto.DeviceStateMessage, DeviceStateMessageProto.DeviceStateMessage.Builder, DeviceStateMessageProto.DeviceStateMessageOrBuilder> deviceStateMessageBuilder_;
            private ContentRequestMessageProto.ContentRequestMessage contentRequestMessage_;
            private SingleFieldBuilderV3<ContentRequestMessageProto.ContentRequestMessage, ContentRequestMessageProto.ContentRequestMessage.Builder, ContentRequestMessageProto.ContentRequestMessageOrBuilder> contentRequestMessageBuilder_;
            private EventMessageProto.EventMessage eventMessage_;
            private SingleFieldBuilderV3<EventMessageProto.EventMessage, EventMessageProto.EventMessage.Builder, EventMessageProto.EventMessageOrBuilder> eventMessageBuilder_;
            private EventsContainerProto.EventsContainer eventsContainer_;
            private SingleFieldBuilderV3<EventsContainerProto.EventsContainer, EventsContainerProto.EventsContainer.Builder, EventsContainerProto.EventsContainerOrBuilder> eventsContainerBuilder_;
            private ProgressMessageProto.ProgressMessage progressMessage_;
            private SingleFieldBuilderV3<ProgressMessageProto.ProgressMessage, ProgressMessageProto.ProgressMessage.Builder, ProgressMessageProto.ProgressMessageOrBuilder> progressMessageBuilder_;
            private DeviceReportMessageProto.DeviceReportMessage deviceReportMessage_;
            private SingleFieldBuilderV3<DeviceReportMessageProto.DeviceReportMessage, DeviceReportMessageProto.DeviceReportMessage.Builder, DeviceReportMessageProto.DeviceReportMessageOrBuilder> deviceReportMessageBuilder_;

            public static final Descriptors.Descriptor getDescriptor() {
                return ClientMessageContainerProto.internal_static_dsgo_pro_player_proto_client_ClientMessageContainer_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return ClientMessageContainerProto.internal_static_dsgo_pro_player_proto_client_ClientMessageContainer_fieldAccessorTable.ensureFieldAccessorsInitialized(ClientMessageContainer.class, Builder.class);
            }

            private Builder() {
                this.type_ = 1;
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.type_ = 1;
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (ClientMessageContainer.alwaysUseFieldBuilders) {
                    getDeviceAnnounceMessageFieldBuilder();
                    getDeviceInfoMessageFieldBuilder();
                    getDeviceStateMessageFieldBuilder();
                    getContentRequestMessageFieldBuilder();
                    getEventMessageFieldBuilder();
                    getEventsContainerFieldBuilder();
                    getProgressMessageFieldBuilder();
                    getDeviceReportMessageFieldBuilder();
                }
            }

            public Builder clear() {
                super.clear();
                this.bitField0_ = 0;
                this.type_ = 1;
                this.deviceAnnounceMessage_ = null;
                if (this.deviceAnnounceMessageBuilder_ != null) {
                    this.deviceAnnounceMessageBuilder_.dispose();
                    this.deviceAnnounceMessageBuilder_ = null;
                } this.deviceInfoMessage_ = null;
                if (this.deviceInfoMessageBuilder_ != null) {
                    this.deviceInfoMessageBuilder_.dispose();
                    this.deviceInfoMessageBuilder_ = null;
                } this.deviceStateMessage_ = null;
                if (this.deviceStateMessageBuilder_ != null) {
                    this.deviceStateMessageBuilder_.dispose();
                    this.deviceStateMessageBuilder_ = null;
                } this.contentRequestMessage_ = null;
                if (this.contentRequestMessageBuilder_ != null) {
                    this.contentRequestMessageBuilder_.dispose();
                    this.contentRequestMessageBuilder_ = null;
                } this.eventMessage_ = null;
                if (this.eventMessageBuilder_ != null) {
                    this.eventMessageBuilder_.dispose();
                    this.eventMessageBuilder_ = null;
                } this.eventsContainer_ = null;
                if (this.eventsContainerBuilder_ != null) {
                    this.eventsContainerBuilder_.dispose();
                    this.eventsContainerBuilder_ = null;
                } this.progressMessage_ = null;
                if (this.progressMessageBuilder_ != null) {
                    this.progressMessageBuilder_.dispose();
                    this.progressMessageBuilder_ = null;
                } this.deviceReportMessage_ = null;
                if (this.deviceReportMessageBuilder_ != null) {
                    this.deviceReportMessageBuilder_.dispose();
                    this.deviceReportMessageBuilder_ = null;
                } return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return ClientMessageContainerProto.internal_static_dsgo_pro_player_proto_client_ClientMessageContainer_descriptor;
            }

            public ClientMessageContainer getDefaultInstanceForType() {
                return ClientMessageContainer.getDefaultInstance();
            }

            public ClientMessageContainer build() {
                ClientMessageContainer result = buildPartial();
                if (!result.isInitialized())
                    throw newUninitializedMessageException(result);
                return result;
            }

            public ClientMessageContainer buildPartial() {
                ClientMessageContainer result = new ClientMessageContainer(this);
                if (this.bitField0_ != 0)
                    buildPartial0(result);
                onBuilt();
                return result;
            }

            private void buildPartial0(ClientMessageContainer result) {
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_& 0x1)!= 0) {
                    result.type_ = this.type_;
                    to_bitField0_ |= 0x1;
                }
                if ((from_bitField0_& 0x2)!= 0) {
                    result.deviceAnnounceMessage_ = (this.deviceAnnounceMessageBuilder_ == null) ? this.deviceAnnounceMessage_ : this.deviceAnnounceMessageBuilder_.build();
                    to_bitField0_ |= 0x2;
                }
                if ((from_bitField0_& 0x4)!= 0) {
                    result.deviceInfoMessage_ = (this.deviceInfoMessageBuilder_ == null) ? this.deviceInfoMessage_ : this.deviceInfoMessageBuilder_.build();
                    to_bitField0_ |= 0x4;
                }
                if ((from_bitField0_& 0x8)!= 0) {
                    result.deviceStateMessage_ = (this.deviceStateMessageBuilder_ == null) ? this.deviceStateMessage_ : this.deviceStateMessageBuilder_.build();
                    to_bitField0_ |= 0x8;
                }
                if ((from_bitField0_& 0x10)!= 0) {
                    result.contentRequestMessage_ = (this.contentRequestMessageBuilder_ == null) ? this.contentRequestMessage_ : this.contentRequestMessageBuilder_.build();
                    to_bitField0_ |= 0x10;
                }
                if ((from_bitField0_& 0x20)!= 0) {
                    result.eventMessage_ = (this.eventMessageBuilder_ == null) ? this.eventMessage_ : this.eventMessageBuilder_.build();
                    to_bitField0_ |= 0x20;
                }
                if ((from_bitField0_& 0x40)!= 0) {
                    result.eventsContainer_ = (this.eventsContainerBuilder_ == null) ? this.eventsContainer_ : this.eventsContainerBuilder_.build();
                    to_bitField0_ |= 0x40;
                }
                if ((from_bitField0_& 0x80)!= 0) {
                    result.progressMessage_ = (this.progressMessageBuilder_ == null) ? this.progressMessage_ : this.progressMessageBuilder_.build();
                    to_bitField0_ |= 0x80;
                }
                if ((from_bitField0_& 0x100)!= 0) {
                    result.deviceReportMessage_ = (this.deviceReportMessageBuilder_ == null) ? this.deviceReportMessage_ : this.deviceReportMessageBuilder_.build();
                    to_bitField0_ |= 0x100;
                }
                result.bitField0_ |= to_bitField0_;
            }

            public Builder clone() {
                return super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof ClientMessageContainer)
                    return mergeFrom((ClientMessageContainer)other);
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(ClientMessageContainer other) {
                if (other == ClientMessageContainer.getDefaultInstance())
                    return this;
                if (other.hasType())
                    setType(other.getType());
                if (other.hasDeviceAnnounceMessage())
                    mergeDeviceAnnounceMessage(other.getDeviceAnnounceMessage());
                if (other.hasDeviceInfoMessage())
                    mergeDeviceInfoMessage(other.getDeviceInfoMessage());
                if (other.hasDeviceStateMessage())
                    mergeDeviceStateMessage(other.getDeviceStateMessage());
                if (other.hasContentRequestMessage())
                    mergeContentRequestMessage(other.getContentRequestMessage());
                if (other.hasEventMessage())
                    mergeEventMessage(other.getEventMessage());
                if (other.hasEventsContainer())
                    mergeEventsContainer(other.getEventsContainer());
                if (other.hasProgressMessage())
                    mergeProgressMessage(other.getProgressMessage());
                if (other.hasDeviceReportMessage())
                    mergeDeviceReportMessage(other.getDeviceReportMessage());
                mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                if (!hasType())
                    return false;
                if (hasDeviceAnnounceMessage() && !getDeviceAnnounceMessage().isInitialized())
                    return false;
                if (hasDeviceInfoMessage() && !getDeviceInfoMessage().isInitialized())
                    return false;
                if (hasDeviceStateMessage() && !getDeviceStateMessage().isInitialized())
                    return false;
                if (hasContentRequestMessage() && !getContentRequestMessage().isInitialized())
                    return false;
                if (hasEventMessage() && !getEventMessage().isInitialized())
                    return false;
                if (hasEventsContainer() && !getEventsContainer().isInitialized())
                    return false;
                if (hasProgressMessage() && !getProgressMessage().isInitialized())
                    return false;
                if (hasDeviceReportMessage() && !getDeviceReportMessage().isInitialized())
                    return false;
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Objects.requireNonNull(extensionRegistry);
                boolean done = false;
                try {
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;

                            case 8:
                                int tmpRaw = input.readEnum();
                                ClientMessageTypeProto.ClientMessageType tmpValue = ClientMessageTypeProto.ClientMessageType.forNumber(tmpRaw);
                                if (tmpValue == null) {
                                    mergeUnknownVarintField(1, tmpRaw);
                                    // ↑ Invalid enum values are stored as unknown fields.

                                } else {
                                    this.type_ = tmpRaw;
                                    this.bitField0_ |= 0x1;
                                }
                                break;

                            case 18:
                                input.readMessage(getDeviceAnnounceMessageFieldBuilder().getBuilder(), extensionRegistry);
                                this.bitField0_ |= 0x2;
                                break;

                            case 26:
                                input.readMessage(getDeviceInfoMessageFieldBuilder().getBuilder(), extensionRegistry);
                                this.bitField0_ |= 0x4;
                                break;

                            case 34:
                                input.readMessage(getDeviceStateMessageFieldBuilder().getBuilder(), extensionRegistry);
                                this.bitField0_ |= 0x8;
                                break;

                            case 42:
                                input.readMessage(getContentRequestMessageFieldBuilder().getBuilder(), extensionRegistry);
                                this.bitField0_ |= 0x10;
                                break;

                            case 50:
                                input.readMessage(getEventMessageFieldBuilder().getBuilder(), extensionRegistry);
                                this.bitField0_ |= 0x20;
                                break;

                            case 58:
                                input.readMessage(getEventsContainerFieldBuilder().getBuilder(), extensionRegistry);
                                this.bitField0_ |= 0x40;
                                break;

                            case 66:
                                input.readMessage(getProgressMessageFieldBuilder().getBuilder(), extensionRegistry);
                                this.bitField0_ |= 0x80;
                                break;

                            case 74:
                                input.readMessage(getDeviceReportMessageFieldBuilder().getBuilder(), extensionRegistry);
                                this.bitField0_ |= 0x100;
                                break;

                            default:
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                        } // switch (tag)
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.unwrapIOException();

                } finally {
                    onChanged();
                }
                return this;
            }

            public boolean hasType() {
                return(this.bitField0_& 0x1)!= 0;
            }

            public ClientMessageTypeProto.ClientMessageType getType() {
                ClientMessageTypeProto.ClientMessageType result = ClientMessageTypeProto.ClientMessageType.forNumber(this.type_);

                return result == null ? ClientMessageTypeProto.ClientMessageType.ACKNOWLEGED : result;
            }

            public Builder setType(ClientMessageTypeProto.ClientMessageType value) {
                if (value == null)
                    throw new NullPointerException();
                this.bitField0_ |= 0x1;
                this.type_ = value.getNumber();
                onChanged();
                return this;
            }

            public Builder clearType() {
                this.bitField0_&= -2;
                this.type_ = 1;
                onChanged();
                return this;
            }

            public boolean hasDeviceAnnounceMessage() {
                return(this.bitField0_& 0x2)!= 0;
            }

            public DeviceAnnounceMessageProto.DeviceAnnounceMessage getDeviceAnnounceMessage() {
                if (this.deviceAnnounceMessageBuilder_ == null)
                    return(this.deviceAnnounceMessage_ == null) ? DeviceAnnounceMessageProto.DeviceAnnounceMessage.getDefaultInstance() : this.deviceAnnounceMessage_;
                return this.deviceAnnounceMessageBuilder_.getMessage();
            }

            public Builder setDeviceAnnounceMessage(DeviceAnnounceMessageProto.DeviceAnnounceMessage value) {
                if (this.deviceAnnounceMessageBuilder_ == null) {
                    if (value == null)
                        throw new NullPointerException();
                    this.deviceAnnounceMessage_ = value;
                } else {
                    this.deviceAnnounceMessageBuilder_.setMessage(value);
                }  this.bitField0_ |= 0x2;
                onChanged();
                return this;
            }

            public Builder setDeviceAnnounceMessage(DeviceAnnounceMessageProto.DeviceAnnounceMessage.Builder builderForValue) {
                if (this.deviceAnnounceMessageBuilder_ == null) {
                    this.deviceAnnounceMessage_ = builderForValue.build();
                } else {
                    this.deviceAnnounceMessageBuilder_.setMessage(builderForValue.build());
                } this.bitField0_ |= 0x2;
                onChanged();
                return this;
            }

            public Builder mergeDeviceAnnounceMessage(DeviceAnnounceMessageProto.DeviceAnnounceMessage value) {
                if (this.deviceAnnounceMessageBuilder_ == null) {
                    if ((this.bitField0_& 0x2)!= 0 && this.deviceAnnounceMessage_ != null && this.deviceAnnounceMessage_ != DeviceAnnounceMessageProto.DeviceAnnounceMessage.getDefaultInstance()) {
                        getDeviceAnnounceMessageBuilder().mergeFrom(value);
                    } else {
                        this.deviceAnnounceMessage_ = value;
                    }
                } else {
                    this.deviceAnnounceMessageBuilder_.mergeFrom(value);
                }
                if (this.deviceAnnounceMessage_ != null) {
                    this.bitField0_ |= 0x2;
                    onChanged();
                }
                return this;
            }

            public Builder clearDeviceAnnounceMessage() {
                this.bitField0_&= -3;
                this.deviceAnnounceMessage_ = null;
                if (this.deviceAnnounceMessageBuilder_ != null) {
                    this.deviceAnnounceMessageBuilder_.dispose();
                    this.deviceAnnounceMessageBuilder_ = null;
                } onChanged();
                return this;
            }

            public DeviceAnnounceMessageProto.DeviceAnnounceMessage.Builder getDeviceAnnounceMessageBuilder() {
                this.bitField0_ |= 0x2;
                onChanged();
                return getDeviceAnnounceMessageFieldBuilder().getBuilder();
            }

            public DeviceAnnounceMessageProto.DeviceAnnounceMessageOrBuilder getDeviceAnnounceMessageOrBuilder() {
                if (this.deviceAnnounceMessageBuilder_ != null)
                    return this.deviceAnnounceMessageBuilder_.getMessageOrBuilder();
                return(this.deviceAnnounceMessage_ == null) ? DeviceAnnounceMessageProto.DeviceAnnounceMessage.getDefaultInstance() : this.deviceAnnounceMessage_;
            }

            private SingleFieldBuilderV3<DeviceAnnounceMessageProto.DeviceAnnounceMessage, DeviceAnnounceMessageProto.DeviceAnnounceMessage.Builder, DeviceAnnounceMessageProto.DeviceAnnounceMessageOrBuilder> getDeviceAnnounceMessageFieldBuilder() {
                if (this.deviceAnnounceMessageBuilder_ == null) {
                    this.deviceAnnounceMessageBuilder_ = new SingleFieldBuilderV3<>(getDeviceAnnounceMessage(), getParentForChildren(), isClean());
                    this.deviceAnnounceMessage_ = null;
                } return this.deviceAnnounceMessageBuilder_;
            }

            public boolean hasDeviceInfoMessage() {
                return(this.bitField0_& 0x4)!= 0;
            }

            public DeviceInfoMessageProto.DeviceInfoMessage getDeviceInfoMessage() {
                if (this.deviceInfoMessageBuilder_ == null)
                    return(this.deviceInfoMessage_ == null) ? DeviceInfoMessageProto.DeviceInfoMessage.getDefaultInstance() : this.deviceInfoMessage_;
                return this.deviceInfoMessageBuilder_.getMessage();
            }

            public Builder setDeviceInfoMessage(DeviceInfoMessageProto.DeviceInfoMessage value) {
                if (this.deviceInfoMessageBuilder_ == null) {
                    if (value == null)
                        throw new NullPointerException();
                    this.deviceInfoMessage_ = value;
                } else {
                    this.deviceInfoMessageBuilder_.setMessage(value);
                }  this.bitField0_ |= 0x4;
                onChanged();
                return this;
            }

            public Builder setDeviceInfoMessage(DeviceInfoMessageProto.DeviceInfoMessage.Builder builderForValue) {
                if (this.deviceInfoMessageBuilder_ == null) {
                    this.deviceInfoMessage_ = builderForValue.build();
                } else {
                    this.deviceInfoMessageBuilder_.setMessage(builderForValue.build());
                } this.bitField0_ |= 0x4;
                onChanged();
                return this;
            }

            public Builder mergeDeviceInfoMessage(DeviceInfoMessageProto.DeviceInfoMessage value) {
                if (this.deviceInfoMessageBuilder_ == null) {
                    if ((this.bitField0_& 0x4)!= 0 && this.deviceInfoMessage_ != null && this.deviceInfoMessage_ != DeviceInfoMessageProto.DeviceInfoMessage.getDefaultInstance()) {
                        getDeviceInfoMessageBuilder().mergeFrom(value);
                    } else {
                        this.deviceInfoMessage_ = value;
                    }
                } else {
                    this.deviceInfoMessageBuilder_.mergeFrom(value);
                }
                if (this.deviceInfoMessage_ != null) {
                    this.bitField0_ |= 0x4;
                    onChanged();
                }
                return this;
            }

            public Builder clearDeviceInfoMessage() {
                this.bitField0_&= -5;
                this.deviceInfoMessage_ = null;
                if (this.deviceInfoMessageBuilder_ != null) {
                    this.deviceInfoMessageBuilder_.dispose();
                    this.deviceInfoMessageBuilder_ = null;
                } onChanged();
                return this;
            }

            public DeviceInfoMessageProto.DeviceInfoMessage.Builder getDeviceInfoMessageBuilder() {
                this.bitField0_ |= 0x4;
                onChanged();
                return getDeviceInfoMessageFieldBuilder().getBuilder();
            }

            public DeviceInfoMessageProto.DeviceInfoMessageOrBuilder getDeviceInfoMessageOrBuilder() {
                if (this.deviceInfoMessageBuilder_ != null)
                    return this.deviceInfoMessageBuilder_.getMessageOrBuilder();
                return(this.deviceInfoMessage_ == null) ? DeviceInfoMessageProto.DeviceInfoMessage.getDefaultInstance() : this.deviceInfoMessage_;
            }

            private SingleFieldBuilderV3<DeviceInfoMessageProto.DeviceInfoMessage, DeviceInfoMessageProto.DeviceInfoMessage.Builder, DeviceInfoMessageProto.DeviceInfoMessageOrBuilder> getDeviceInfoMessageFieldBuilder() {
                if (this.deviceInfoMessageBuilder_ == null) {
                    this.deviceInfoMessageBuilder_ = new SingleFieldBuilderV3<>(getDeviceInfoMessage(), getParentForChildren(), isClean());
                    this.deviceInfoMessage_ = null;
                } return this.deviceInfoMessageBuilder_;
            }

            public boolean hasDeviceStateMessage() {
                return(this.bitField0_& 0x8)!= 0;
            }

            public DeviceStateMessageProto.DeviceStateMessage getDeviceStateMessage() {
                if (this.deviceStateMessageBuilder_ == null)
                    return(this.deviceStateMessage_ == null) ? DeviceStateMessageProto.DeviceStateMessage.getDefaultInstance() : this.deviceStateMessage_;
                return this.deviceStateMessageBuilder_.getMessage();
            }

            public Builder setDeviceStateMessage(DeviceStateMessageProto.DeviceStateMessage value) {
                if (this.deviceStateMessageBuilder_ == null) {
                    if (value == null)
                        throw new NullPointerException();
                    this.deviceStateMessage_ = value;
                } else {
                    this.deviceStateMessageBuilder_.setMessage(value);
                }  this.bitField0_ |= 0x8;
                onChanged();
                return this;
            }

            public Builder setDeviceStateMessage(DeviceStateMessageProto.DeviceStateMessage.Builder builderForValue) {
                if (this.deviceStateMessageBuilder_ == null) {
                    this.deviceStateMessage_ = builderForValue.build();
                } else {
                    this.deviceStateMessageBuilder_.setMessage(builderForValue.build());
                } this.bitField0_ |= 0x8;
                onChanged();
                return this;
            }

            public Builder mergeDeviceStateMessage(DeviceStateMessageProto.DeviceStateMessage value) {
                if (this.deviceStateMessageBuilder_ == null) {
                    if ((this.bitField0_& 0x8)!= 0 && this.deviceStateMessage_ != null && this.deviceStateMessage_ != DeviceStateMessageProto.DeviceStateMessage.getDefaultInstance()) {
                        getDeviceStateMessageBuilder().mergeFrom(value);
                    } else {
                        this.deviceStateMessage_ = value;
                    }
                } else {
                    this.deviceStateMessageBuilder_.mergeFrom(value);
                }
                if (this.deviceStateMessage_ != null) {
                    this.bitField0_ |= 0x8;
                    onChanged();
                }
                return this;
            }

            public Builder clearDeviceStateMessage() {
                this.bitField0_&= -9;
                this.deviceStateMessage_ = null;
                if (this.deviceStateMessageBuilder_ != null) {
                    this.deviceStateMessageBuilder_.dispose();
                    this.deviceStateMessageBuilder_ = null;
                } onChanged();
                return this;
            }

            public DeviceStateMessageProto.DeviceStateMessage.Builder getDeviceStateMessageBuilder() {
                this.bitField0_ |= 0x8;
                onChanged();
                return getDeviceStateMessageFieldBuilder().getBuilder();
            }

            public DeviceStateMessageProto.DeviceStateMessageOrBuilder getDeviceStateMessageOrBuilder() {
                if (this.deviceStateMessageBuilder_ != null)
                    return this.deviceStateMessageBuilder_.getMessageOrBuilder();
                return(this.deviceStateMessage_ == null) ? DeviceStateMessageProto.DeviceStateMessage.getDefaultInstance() : this.deviceStateMessage_;
            }

            private SingleFieldBuilderV3<DeviceStateMessageProto.DeviceStateMessage, DeviceStateMessageProto.DeviceStateMessage.Builder, DeviceStateMessageProto.DeviceStateMessageOrBuilder> getDeviceStateMessageFieldBuilder() {
                if (this.deviceStateMessageBuilder_ == null) {
                    this.deviceStateMessageBuilder_ = new SingleFieldBuilderV3<>(getDeviceStateMessage(), getParentForChildren(), isClean());
                    this.deviceStateMessage_ = null;
                } return this.deviceStateMessageBuilder_;
            }

            public boolean hasContentRequestMessage() {
                return(this.bitField0_& 0x10)!= 0;
            }

            public ContentRequestMessageProto.ContentRequestMessage getContentRequestMessage() {
                if (this.contentRequestMessageBuilder_ == null)
                    return(this.contentRequestMessage_ == null) ? ContentRequestMessageProto.ContentRequestMessage.getDefaultInstance() : this.contentRequestMessage_;
                return this.contentRequestMessageBuilder_.getMessage();
            }

            public Builder setContentRequestMessage(ContentRequestMessageProto.ContentRequestMessage value) {
                if (this.contentRequestMessageBuilder_ == null) {
                    if (value == null)
                        throw new NullPointerException();
                    this.contentRequestMessage_ = value;
                } else {
                    this.contentRequestMessageBuilder_.setMessage(value);
                }  this.bitField0_ |= 0x10;
                onChanged();
                return this;
            }

            public Builder setContentRequestMessage(ContentRequestMessageProto.ContentRequestMessage.Builder builderForValue) {
                if (this.contentRequestMessageBuilder_ == null) {
                    this.contentRequestMessage_ = builderForValue.build();
                } else {
                    this.contentRequestMessageBuilder_.setMessage(builderForValue.build());
                } this.bitField0_ |= 0x10;
                onChanged();
                return this;
            }

            public Builder mergeContentRequestMessage(ContentRequestMessageProto.ContentRequestMessage value) {
                if (this.contentRequestMessageBuilder_ == null) {
                    if ((this.bitField0_& 0x10)!= 0 && this.contentRequestMessage_ != null && this.contentRequestMessage_ != ContentRequestMessageProto.ContentRequestMessage.getDefaultInstance()) {
                        getContentRequestMessageBuilder().mergeFrom(value);
                    } else {
                        this.contentRequestMessage_ = value;
                    }
                } else {
                    this.contentRequestMessageBuilder_.mergeFrom(value);
                }
                if (this.contentRequestMessage_ != null) {
                    this.bitField0_ |= 0x10;
                    onChanged();
                }
                return this;
            }

            public Builder clearContentRequestMessage() {
                this.bitField0_&= -17;
                this.contentRequestMessage_ = null;
                if (this.contentRequestMessageBuilder_ != null) {
                    this.contentRequestMessageBuilder_.dispose();
                    this.contentRequestMessageBuilder_ = null;
                } onChanged();
                return this;
            }

            public ContentRequestMessageProto.ContentRequestMessage.Builder getContentRequestMessageBuilder() {
                this.bitField0_ |= 0x10;
                onChanged();
                return getContentRequestMessageFieldBuilder().getBuilder();
            }

            public ContentRequestMessageProto.ContentRequestMessageOrBuilder getContentRequestMessageOrBuilder() {
                if (this.contentRequestMessageBuilder_ != null)
                    return this.contentRequestMessageBuilder_.getMessageOrBuilder();
                return(this.contentRequestMessage_ == null) ? ContentRequestMessageProto.ContentRequestMessage.getDefaultInstance() : this.contentRequestMessage_;
            }

            private SingleFieldBuilderV3<ContentRequestMessageProto.ContentRequestMessage, ContentRequestMessageProto.ContentRequestMessage.Builder, ContentRequestMessageProto.ContentRequestMessageOrBuilder> getContentRequestMessageFieldBuilder() {
                if (this.contentRequestMessageBuilder_ == null) {
                    this.contentRequestMessageBuilder_ = new SingleFieldBuilderV3<>(getContentRequestMessage(), getParentForChildren(), isClean());
                    this.contentRequestMessage_ = null;
                } return this.contentRequestMessageBuilder_;
            }

            public boolean hasEventMessage() {
                return(this.bitField0_& 0x20)!= 0;
            }

            public EventMessageProto.EventMessage getEventMessage() {
                if (this.eventMessageBuilder_ == null)
                    return(this.eventMessage_ == null) ? EventMessageProto.EventMessage.getDefaultInstance() : this.eventMessage_;
                return this.eventMessageBuilder_.getMessage();
            }

            public Builder setEventMessage(EventMessageProto.EventMessage value) {
                if (this.eventMessageBuilder_ == null) {
                    if (value == null)
                        throw new NullPointerException();
                    this.eventMessage_ = value;
                } else {
                    this.eventMessageBuilder_.setMessage(value);
                }  this.bitField0_ |= 0x20;
                onChanged();
                return this;
            }

            public Builder setEventMessage(EventMessageProto.EventMessage.Builder builderForValue) {
                if (this.eventMessageBuilder_ == null) {
                    this.eventMessage_ = builderForValue.build();
                } else {
                    this.eventMessageBuilder_.setMessage(builderForValue.build());
                } this.bitField0_ |= 0x20;
                onChanged();
                return this;
            }

            public Builder mergeEventMessage(EventMessageProto.EventMessage value) {
                if (this.eventMessageBuilder_ == null) {
                    if ((this.bitField0_& 0x20)!= 0 && this.eventMessage_ != null && this.eventMessage_ != EventMessageProto.EventMessage.getDefaultInstance()) {
                        getEventMessageBuilder().mergeFrom(value);
                    } else {
                        this.eventMessage_ = value;
                    }
                } else {
                    this.eventMessageBuilder_.mergeFrom(value);
                }
                if (this.eventMessage_ != null) {
                    this.bitField0_ |= 0x20;
                    onChanged();
                }
                return this;
            }

            public Builder clearEventMessage() {
                this.bitField0_&= -33;
                this.eventMessage_ = null;
                if (this.eventMessageBuilder_ != null) {
                    this.eventMessageBuilder_.dispose();
                    this.eventMessageBuilder_ = null;
                } onChanged();
                return this;
            }

            public EventMessageProto.EventMessage.Builder getEventMessageBuilder() {
                this.bitField0_ |= 0x20;
                onChanged();
                return getEventMessageFieldBuilder().getBuilder();
            }

            public EventMessageProto.EventMessageOrBuilder getEventMessageOrBuilder() {
                if (this.eventMessageBuilder_ != null)
                    return this.eventMessageBuilder_.getMessageOrBuilder();
                return(this.eventMessage_ == null) ? EventMessageProto.EventMessage.getDefaultInstance() : this.eventMessage_;
            }

            private SingleFieldBuilderV3<EventMessageProto.EventMessage, EventMessageProto.EventMessage.Builder, EventMessageProto.EventMessageOrBuilder> getEventMessageFieldBuilder() {
                if (this.eventMessageBuilder_ == null) {
                    this.eventMessageBuilder_ = new SingleFieldBuilderV3<>(getEventMessage(), getParentForChildren(), isClean());
                    this.eventMessage_ = null;
                } return this.eventMessageBuilder_;
            }

            public boolean hasEventsContainer() {
                return(this.bitField0_& 0x40)!= 0;
            }

            public EventsContainerProto.EventsContainer getEventsContainer() {
                if (this.eventsContainerBuilder_ == null)
                    return(this.eventsContainer_ == null) ? EventsContainerProto.EventsContainer.getDefaultInstance() : this.eventsContainer_;
                return this.eventsContainerBuilder_.getMessage();
            }

            public Builder setEventsContainer(EventsContainerProto.EventsContainer value) {
                if (this.eventsContainerBuilder_ == null) {
                    if (value == null)
                        throw new NullPointerException();
                    this.eventsContainer_ = value;
                } else {
                    this.eventsContainerBuilder_.setMessage(value);
                }  this.bitField0_ |= 0x40;
                onChanged();
                return this;
            }

            public Builder setEventsContainer(EventsContainerProto.EventsContainer.Builder builderForValue) {
                if (this.eventsContainerBuilder_ == null) {
                    this.eventsContainer_ = builderForValue.build();
                } else {
                    this.eventsContainerBuilder_.setMessage(builderForValue.build());
                } this.bitField0_ |= 0x40;
                onChanged();
                return this;
            }

            public Builder mergeEventsContainer(EventsContainerProto.EventsContainer value) {
                if (this.eventsContainerBuilder_ == null) {
                    if ((this.bitField0_& 0x40)!= 0 && this.eventsContainer_ != null && this.eventsContainer_ != EventsContainerProto.EventsContainer.getDefaultInstance()) {
                        getEventsContainerBuilder().mergeFrom(value);
                    } else {
                        this.eventsContainer_ = value;
                    }
                } else {
                    this.eventsContainerBuilder_.mergeFrom(value);
                }
                if (this.eventsContainer_ != null) {
                    this.bitField0_ |= 0x40;
                    onChanged();
                }
                return this;
            }

            public Builder clearEventsContainer() {
                this.bitField0_&= -65;
                this.eventsContainer_ = null;
                if (this.eventsContainerBuilder_ != null) {
                    this.eventsContainerBuilder_.dispose();
                    this.eventsContainerBuilder_ = null;
                } onChanged();
                return this;
            }

            public EventsContainerProto.EventsContainer.Builder getEventsContainerBuilder() {
                this.bitField0_ |= 0x40;
                onChanged();
                return getEventsContainerFieldBuilder().getBuilder();
            }

            public EventsContainerProto.EventsContainerOrBuilder getEventsContainerOrBuilder() {
                if (this.eventsContainerBuilder_ != null)
                    return this.eventsContainerBuilder_.getMessageOrBuilder();
                return(this.eventsContainer_ == null) ? EventsContainerProto.EventsContainer.getDefaultInstance() : this.eventsContainer_;
            }

            private SingleFieldBuilderV3<EventsContainerProto.EventsContainer, EventsContainerProto.EventsContainer.Builder, EventsContainerProto.EventsContainerOrBuilder> getEventsContainerFieldBuilder() {
                if (this.eventsContainerBuilder_ == null) {
                    this.eventsContainerBuilder_ = new SingleFieldBuilderV3<>(getEventsContainer(), getParentForChildren(), isClean());
                    this.eventsContainer_ = null;
                } return this.eventsContainerBuilder_;
            }

            public boolean hasProgressMessage() {
                return(this.bitField0_& 0x80)!= 0;
            }

            public ProgressMessageProto.ProgressMessage getProgressMessage() {
                if (this.progressMessageBuilder_ == null)
                    return(this.progressMessage_ == null) ? ProgressMessageProto.ProgressMessage.getDefaultInstance() : this.progressMessage_;
                return this.progressMessageBuilder_.getMessage();
            }

            public Builder setProgressMessage(ProgressMessageProto.ProgressMessage value) {
                if (this.progressMessageBuilder_ == null) {
                    if (value == null)
                        throw new NullPointerException();
                    this.progressMessage_ = value;
                } else {
                    this.progressMessageBuilder_.setMessage(value);
                }  this.bitField0_ |= 0x80;
                onChanged();
                return this;
            }

            public Builder setProgressMessage(ProgressMessageProto.ProgressMessage.Builder builderForValue) {
                if (this.progressMessageBuilder_ == null) {
                    this.progressMessage_ = builderForValue.build();
                } else {
                    this.progressMessageBuilder_.setMessage(builderForValue.build());
                } this.bitField0_ |= 0x80;
                onChanged();
                return this;
            }

            public Builder mergeProgressMessage(ProgressMessageProto.ProgressMessage value) {
                if (this.progressMessageBuilder_ == null) {
                    if ((this.bitField0_& 0x80)!= 0 && this.progressMessage_ != null && this.progressMessage_ != ProgressMessageProto.ProgressMessage.getDefaultInstance()) {
                        getProgressMessageBuilder().mergeFrom(value);
                    } else {
                        this.progressMessage_ = value;
                    }
                } else {
                    this.progressMessageBuilder_.mergeFrom(value);
                }
                if (this.progressMessage_ != null) {
                    this.bitField0_ |= 0x80;
                    onChanged();
                }
                return this;
            }

            public Builder clearProgressMessage() {
                this.bitField0_&= -129;
                this.progressMessage_ = null;
                if (this.progressMessageBuilder_ != null) {
                    this.progressMessageBuilder_.dispose();
                    this.progressMessageBuilder_ = null;
                } onChanged();
                return this;
            }

            public ProgressMessageProto.ProgressMessage.Builder getProgressMessageBuilder() {
                this.bitField0_ |= 0x80;
                onChanged();
                return getProgressMessageFieldBuilder().getBuilder();
            }

            public ProgressMessageProto.ProgressMessageOrBuilder getProgressMessageOrBuilder() {
                if (this.progressMessageBuilder_ != null)
                    return this.progressMessageBuilder_.getMessageOrBuilder();
                return(this.progressMessage_ == null) ? ProgressMessageProto.ProgressMessage.getDefaultInstance() : this.progressMessage_;
            }

            private SingleFieldBuilderV3<ProgressMessageProto.ProgressMessage, ProgressMessageProto.ProgressMessage.Builder, ProgressMessageProto.ProgressMessageOrBuilder> getProgressMessageFieldBuilder() {
                if (this.progressMessageBuilder_ == null) {
                    this.progressMessageBuilder_ = new SingleFieldBuilderV3<>(getProgressMessage(), getParentForChildren(), isClean());
                    this.progressMessage_ = null;
                } return this.progressMessageBuilder_;
            }

            public boolean hasDeviceReportMessage() {
                return(this.bitField0_& 0x100)!= 0;
            }

            public DeviceReportMessageProto.DeviceReportMessage getDeviceReportMessage() {
                if (this.deviceReportMessageBuilder_ == null)
                    return(this.deviceReportMessage_ == null) ? DeviceReportMessageProto.DeviceReportMessage.getDefaultInstance() : this.deviceReportMessage_;
                return this.deviceReportMessageBuilder_.getMessage();
            }

            public Builder setDeviceReportMessage(DeviceReportMessageProto.DeviceReportMessage value) {
                if (this.deviceReportMessageBuilder_ == null) {
                    if (value == null)
                        throw new NullPointerException();
                    this.deviceReportMessage_ = value;
                } else {
                    this.deviceReportMessageBuilder_.setMessage(value);
                }  this.bitField0_ |= 0x100;
                onChanged();
                return this;
            }

            public Builder setDeviceReportMessage(DeviceReportMessageProto.DeviceReportMessage.Builder builderForValue) {
                if (this.deviceReportMessageBuilder_ == null) {
                    this.deviceReportMessage_ = builderForValue.build();
                } else {
                    this.deviceReportMessageBuilder_.setMessage(builderForValue.build());
                } this.bitField0_ |= 0x100;
                onChanged();
                return this;
            }

            public Builder mergeDeviceReportMessage(DeviceReportMessageProto.DeviceReportMessage value) {
                if (this.deviceReportMessageBuilder_ == null) {
                    if ((this.bitField0_& 0x100)!= 0 && this.deviceReportMessage_ != null && this.deviceReportMessage_ != DeviceReportMessageProto.DeviceReportMessage.getDefaultInstance()) {
                        getDeviceReportMessageBuilder().mergeFrom(value);
                    } else {
                        this.deviceReportMessage_ = value;
                    }
                } else {
                    this.deviceReportMessageBuilder_.mergeFrom(value);
                }
                if (this.deviceReportMessage_ != null) {
                    this.bitField0_ |= 0x100;
                    onChanged();
                }
                return this;
            }

            public Builder clearDeviceReportMessage() {
                this.bitField0_&= -257;
                this.deviceReportMessage_ = null;
                if (this.deviceReportMessageBuilder_ != null) {
                    this.deviceReportMessageBuilder_.dispose();
                    this.deviceReportMessageBuilder_ = null;
                } onChanged();
                return this;
            }

            public DeviceReportMessageProto.DeviceReportMessage.Builder getDeviceReportMessageBuilder() {
                this.bitField0_ |= 0x100;
                onChanged();
                return getDeviceReportMessageFieldBuilder().getBuilder();
            }

            public DeviceReportMessageProto.DeviceReportMessageOrBuilder getDeviceReportMessageOrBuilder() {
                if (this.deviceReportMessageBuilder_ != null)
                    return this.deviceReportMessageBuilder_.getMessageOrBuilder();
                return(this.deviceReportMessage_ == null) ? DeviceReportMessageProto.DeviceReportMessage.getDefaultInstance() : this.deviceReportMessage_;
            }

            private SingleFieldBuilderV3<DeviceReportMessageProto.DeviceReportMessage, DeviceReportMessageProto.DeviceReportMessage.Builder, DeviceReportMessageProto.DeviceReportMessageOrBuilder> getDeviceReportMessageFieldBuilder() {
                if (this.deviceReportMessageBuilder_ == null) {
                    this.deviceReportMessageBuilder_ = new SingleFieldBuilderV3<>(getDeviceReportMessage(), getParentForChildren(), isClean());
                    this.deviceReportMessage_ = null;
                } return this.deviceReportMessageBuilder_;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }

    static {
        internal_static_dsgo_pro_player_proto_client_ClientMessageContainer_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_dsgo_pro_player_proto_client_ClientMessageContainer_descriptor, new String[]{
                "Type", "DeviceAnnounceMessage", "DeviceInfoMessage", "DeviceStateMessage", "ContentRequestMessage", "EventMessage", "EventsContainer", "ProgressMessage", "DeviceReportMessage"
        });

        ClientMessageTypeProto.getDescriptor();

        DeviceAnnounceMessageProto.getDescriptor();

        DeviceInfoMessageProto.getDescriptor();

        DeviceStateMessageProto.getDescriptor();

        ContentRequestMessageProto.getDescriptor();

        EventMessageProto.getDescriptor();

        EventsContainerProto.getDescriptor();

        ProgressMessageProto.getDescriptor();

        DeviceReportMessageProto.getDescriptor();
    }

    public static void registerAllExtensions(ExtensionRegistry ext) {
        registerAllExtensions((ExtensionRegistryLite)ext);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistryLite ext) {}

    public interface ClientMessageContainerOrBuilder extends MessageOrBuilder {
        boolean hasType();

        ClientMessageTypeProto.ClientMessageType getType();

        boolean hasDeviceAnnounceMessage();

        DeviceAnnounceMessageProto.DeviceAnnounceMessage getDeviceAnnounceMessage();

        DeviceAnnounceMessageProto.DeviceAnnounceMessageOrBuilder getDeviceAnnounceMessageOrBuilder();

        boolean hasDeviceInfoMessage();

        DeviceInfoMessageProto.DeviceInfoMessage getDeviceInfoMessage();

        DeviceInfoMessageProto.DeviceInfoMessageOrBuilder getDeviceInfoMessageOrBuilder();

        boolean hasDeviceStateMessage();

        DeviceStateMessageProto.DeviceStateMessage getDeviceStateMessage();

        DeviceStateMessageProto.DeviceStateMessageOrBuilder getDeviceStateMessageOrBuilder();

        boolean hasContentRequestMessage();

        ContentRequestMessageProto.ContentRequestMessage getContentRequestMessage();

        ContentRequestMessageProto.ContentRequestMessageOrBuilder getContentRequestMessageOrBuilder();

        boolean hasEventMessage();

        EventMessageProto.EventMessage getEventMessage();

        EventMessageProto.EventMessageOrBuilder getEventMessageOrBuilder();

        boolean hasEventsContainer();

        EventsContainerProto.EventsContainer getEventsContainer();

        EventsContainerProto.EventsContainerOrBuilder getEventsContainerOrBuilder();

        boolean hasProgressMessage();

        ProgressMessageProto.ProgressMessage getProgressMessage();

        ProgressMessageProto.ProgressMessageOrBuilder getProgressMessageOrBuilder();

        boolean hasDeviceReportMessage();

        DeviceReportMessageProto.DeviceReportMessage getDeviceReportMessage();

        DeviceReportMessageProto.DeviceReportMessageOrBuilder getDeviceReportMessageOrBuilder();
    }
}
