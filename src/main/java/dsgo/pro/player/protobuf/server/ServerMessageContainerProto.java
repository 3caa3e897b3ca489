package dsgo.pro.player.protobuf.server;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;

import dsgo.pro.player.protobuf.InfoWindowStateMessageProto;
import dsgo.pro.player.protobuf.VolumeMessageProto;
import dsgo.pro.player.protobuf.client.DeviceNameMessageProto;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Holder for the server-side container message and its builder.
 */
public final class ServerMessageContainerProto {
    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u001cServerMessageContainer.proto\u0012\u001cdsgo.pro.player.proto.server\u001a\u0017ServerMessageType.proto\u001a\u0017DeviceNameMessage.proto\u001a\u001fAuthorizationTokenMessage.proto\u001a\u001aAuthorizationMessage.proto\u001a\u0017PowerStateMessage.proto\u001a\u0013VolumeMessage.proto\u001a\u0017DataUpdateMessage.proto\u001a\u0010URLMessage.proto\u001a\u001fPowerScheduleBytesMessage.proto\u001a\u001cInfoWindowStateMessage.proto\u001a\u001eScreenshotRequestMessage.proto\u001a\u0013RebootMessage.proto\u001a\u0018OrientationMessage.proto\u001a&HardwareStatisticsRequestMessage.proto\u001a\u001bReportIntervalMessage.proto\"\u00b9\t\n\u0016ServerMessageContainer\u0012=\n\u0004type\u0018\u0001 \u0002(\u000e2/.dsgo.pro.player.proto.server.ServerMessageType\u0012J\n\u0011deviceNameMessage\u0018\u0002 \u0001(\u000b2/.dsgo.pro.player.proto.server.DeviceNameMessage\u0012Z\n\u0019authorizationTokenMessage\u0018\u0003 \u0001(\u000b27.dsgo.pro.player.proto.server.AuthorizationTokenMessage\u0012P\n\u0014authorizationMessage\u0018\u0004 \u0001(\u000b22.dsgo.pro.player.proto.server.AuthorizationMessage\u0012J\n\u0011powerStateMessage\u0018\u0005 \u0001(\u000b2/.dsgo.pro.player.proto.server.PowerStateMessage\u0012;\n\rvolumeMessage\u0018\u0006 \u0001(\u000b2$.dsgo.pro.player.proto.VolumeMessage\u0012J\n\u0011dataUpdateMessage\u0018\u0007 \u0001(\u000b2/.dsgo.pro.player.proto.server.DataUpdateMessage\u0012<\n\nurlMessage\u0018\b \u0001(\u000b2(.dsgo.pro.player.proto.server.URLMessage\u0012Z\n\u0019powerScheduleBytesMessage\u0018\t \u0001(\u000b27.dsgo.pro.player.proto.server.PowerScheduleBytesMessage\u0012M\n\u0016infoWindowStateMessage\u0018\n \u0001(\u000b2-.dsgo.pro.player.proto.InfoWindowStateMessage\u0012X\n\u0018screenshotRequestMessage\u0018\u000b \u0001(\u000b26.dsgo.pro.player.proto.server.ScreenshotRequestMessage\u0012B\n\rrebootMessage\u0018\f \u0001(\u000b2+.dsgo.pro.player.proto.server.RebootMessage\u0012L\n\u0012orientationMessage\u0018\r \u0001(\u000b20.dsgo.pro.player.proto.server.OrientationMessage\u0012h\n hardwareStatisticsRequestMessage\u0018\u000e \u0001(\u000b2>.dsgo.pro.player.proto.server.HardwareStatisticsRequestMessage\u0012R\n\u0015reportIntervalMessage\u0018\u000f \u0001(\u000b23.dsgo.pro.player.proto.server.ReportIntervalMessageBf\n\u001fdsgo.pro.player.protobuf.serverB\u001bServerMessageContainerProto\u00aa\u0002%Superlight2.PlayerApi.Protobuf.Server"}, new Descriptors.FileDescriptor[]{ServerMessageTypeProto.getDescriptor(), dsgo.pro.player.protobuf.client.DeviceNameMessageProto.getDescriptor(), AuthorizationTokenMessageProto.getDescriptor(), AuthorizationMessageProto.getDescriptor(), PowerStateMessageProto.getDescriptor(), dsgo.pro.player.protobuf.VolumeMessageProto.getDescriptor(), DataUpdateMessageProto.getDescriptor(), URLMessageProto.getDescriptor(), PowerScheduleMessageBytesProto.getDescriptor(), dsgo.pro.player.protobuf.InfoWindowStateMessageProto.getDescriptor(), ScreenshotRequestMessageProto.getDescriptor(), RebootMessageProto.getDescriptor(), OrientationMessageProto.getDescriptor(), HardwareStatisticsRequestMessageProto.getDescriptor(), ReportIntervalMessageProto.getDescriptor()});
    /**
     * The container is looked up as message type 0 of the file descriptor, so it must stay the first
     * message declared in its schema. This static initializer also runs getDescriptor(), so the file
     * descriptor has to be ready before this field.
     */
    private static final Descriptors.Descriptor internal_static_dsgo_pro_player_proto_server_ServerMessageContainer_descriptor = getDescriptor().getMessageTypes().get(0);
    /**
     * This table is only bound to the concrete classes on first use, through
     * ensureFieldAccessorsInitialized in the builder's internalGetFieldAccessorTable.
     */
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_dsgo_pro_player_proto_server_ServerMessageContainer_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_dsgo_pro_player_proto_server_ServerMessageContainer_descriptor, new String[]{"Type", "DeviceNameMessage", "AuthorizationTokenMessage", "AuthorizationMessage", "PowerStateMessage", "VolumeMessage", "DataUpdateMessage", "UrlMessage", "PowerScheduleBytesMessage", "InfoWindowStateMessage", "ScreenshotRequestMessage", "RebootMessage", "OrientationMessage", "HardwareStatisticsRequestMessage", "ReportIntervalMessage"});

    static {
        ServerMessageTypeProto.getDescriptor();
        dsgo.pro.player.protobuf.client.DeviceNameMessageProto.getDescriptor();
        AuthorizationTokenMessageProto.getDescriptor();
        AuthorizationMessageProto.getDescriptor();
        PowerStateMessageProto.getDescriptor();
        dsgo.pro.player.protobuf.VolumeMessageProto.getDescriptor();
        DataUpdateMessageProto.getDescriptor();
        URLMessageProto.getDescriptor();
        PowerScheduleMessageBytesProto.getDescriptor();
        dsgo.pro.player.protobuf.InfoWindowStateMessageProto.getDescriptor();
        ScreenshotRequestMessageProto.getDescriptor();
        RebootMessageProto.getDescriptor();
        OrientationMessageProto.getDescriptor();
        HardwareStatisticsRequestMessageProto.getDescriptor();
        ReportIntervalMessageProto.getDescriptor();
    }

    private ServerMessageContainerProto() {
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Read access shared by the message and its builder. Each sub-message has a has-method for
     * presence, a getter for the value, and an OrBuilder getter that may expose a builder still
     * being edited.
     */
    public interface ServerMessageContainerOrBuilder extends
            com.google.protobuf.MessageOrBuilder {

        boolean hasAuthorizationTokenMessage();
        AuthorizationTokenMessageProto.AuthorizationTokenMessage getAuthorizationTokenMessage();
        AuthorizationTokenMessageProto.AuthorizationTokenMessageOrBuilder getAuthorizationTokenMessageOrBuilder();

        /**
         * The type is an enum rather than a sub-message, so it has no OrBuilder accessor.
         */
        boolean hasType();
        ServerMessageTypeProto.ServerMessageType getType();

        boolean hasInfoWindowStateMessage();
        InfoWindowStateMessageProto.InfoWindowStateMessage getInfoWindowStateMessage();
        InfoWindowStateMessageProto.InfoWindowStateMessageOrBuilder getInfoWindowStateMessageOrBuilder();

        boolean hasUrlMessage();
        URLMessageProto.URLMessage getUrlMessage();
        URLMessageProto.URLMessageOrBuilder getUrlMessageOrBuilder();

        boolean hasDeviceNameMessage();
        DeviceNameMessageProto.DeviceNameMessage getDeviceNameMessage();
        DeviceNameMessageProto.DeviceNameMessageOrBuilder getDeviceNameMessageOrBuilder();

        boolean hasAuthorizationMessage();
        AuthorizationMessageProto.AuthorizationMessage getAuthorizationMessage();
        AuthorizationMessageProto.AuthorizationMessageOrBuilder getAuthorizationMessageOrBuilder();

        boolean hasRebootMessage();
        RebootMessageProto.RebootMessage getRebootMessage();
        RebootMessageProto.RebootMessageOrBuilder getRebootMessageOrBuilder();

        boolean hasScreenshotRequestMessage();
        ScreenshotRequestMessageProto.ScreenshotRequestMessage getScreenshotRequestMessage();
        ScreenshotRequestMessageProto.ScreenshotRequestMessageOrBuilder getScreenshotRequestMessageOrBuilder();

        boolean hasHardwareStatisticsRequestMessage();
        HardwareStatisticsRequestMessageProto.HardwareStatisticsRequestMessage getHardwareStatisticsRequestMessage();
        HardwareStatisticsRequestMessageProto.HardwareStatisticsRequestMessageOrBuilder getHardwareStatisticsRequestMessageOrBuilder();

        boolean hasReportIntervalMessage();
        ReportIntervalMessageProto.ReportIntervalMessage getReportIntervalMessage();
        ReportIntervalMessageProto.ReportIntervalMessageOrBuilder getReportIntervalMessageOrBuilder();

        boolean hasDataUpdateMessage();
        DataUpdateMessageProto.DataUpdateMessage getDataUpdateMessage();
        DataUpdateMessageProto.DataUpdateMessageOrBuilder getDataUpdateMessageOrBuilder();

        boolean hasVolumeMessage();
        VolumeMessageProto.VolumeMessage getVolumeMessage();
        VolumeMessageProto.VolumeMessageOrBuilder getVolumeMessageOrBuilder();

        boolean hasOrientationMessage();
        OrientationMessageProto.OrientationMessage getOrientationMessage();
        OrientationMessageProto.OrientationMessageOrBuilder getOrientationMessageOrBuilder();

        boolean hasPowerStateMessage();
        PowerStateMessageProto.PowerStateMessage getPowerStateMessage();
        PowerStateMessageProto.PowerStateMessageOrBuilder getPowerStateMessageOrBuilder();

        boolean hasPowerScheduleBytesMessage();
        PowerScheduleMessageBytesProto.PowerScheduleBytesMessage getPowerScheduleBytesMessage();
        PowerScheduleMessageBytesProto.PowerScheduleBytesMessageOrBuilder getPowerScheduleBytesMessageOrBuilder();
    }

    /**
     * Server-side envelope holding a type code and up to fourteen optional nested messages. Each
     * nested message has its own field, and presence is tracked in bitField0_.
     * Envelope for messages in the server package. A required type field sits beside optional
     * sub-messages, one per kind of payload.
     * Container for one server message: a type plus optional sub-messages, each tracked by a
     * presence bit.
     * Immutable container message carrying one or more of the authorization, power state, volume and
     * data update sub-messages.
     * Immutable container that can carry any of the nested messages declared below; the bits in
     * bitField0_ record which of them were set.
     * This is an immutable container whose submessage fields are each tracked by a presence bit in
     * bitField0_.
     * One container carries any of the server message kinds listed in
     * ServerMessageContainerOrBuilder. Each kind is an optional sub-message whose presence is kept
     * as a bit in bitField0_.
     */
    public static final class ServerMessageContainer extends GeneratedMessageV3 implements ServerMessageContainerOrBuilder {
        public static final int AUTHORIZATIONMESSAGE_FIELD_NUMBER = 4;
        public static final int AUTHORIZATIONTOKENMESSAGE_FIELD_NUMBER = 3;
        public static final int DATAUPDATEMESSAGE_FIELD_NUMBER = 7;
        public static final int DEVICENAMEMESSAGE_FIELD_NUMBER = 2;
        public static final int HARDWARESTATISTICSREQUESTMESSAGE_FIELD_NUMBER = 14;
        public static final int INFOWINDOWSTATEMESSAGE_FIELD_NUMBER = 10;
        public static final int ORIENTATIONMESSAGE_FIELD_NUMBER = 13;
        public static final int POWERSCHEDULEBYTESMESSAGE_FIELD_NUMBER = 9;
        public static final int POWERSTATEMESSAGE_FIELD_NUMBER = 5;
        public static final int REBOOTMESSAGE_FIELD_NUMBER = 12;
        public static final int REPORTINTERVALMESSAGE_FIELD_NUMBER = 15;
        public static final int SCREENSHOTREQUESTMESSAGE_FIELD_NUMBER = 11;
        public static final int TYPE_FIELD_NUMBER = 1;
        public static final int URLMESSAGE_FIELD_NUMBER = 8;
        public static final int VOLUMEMESSAGE_FIELD_NUMBER = 6;
        private static final long serialVersionUID = 0;
        /**
         * One shared default instance is returned to every caller of getDefaultInstance and
         * getDefaultInstanceForType.
         */
        private static final ServerMessageContainer DEFAULT_INSTANCE = new ServerMessageContainer();
        // Parses a partial message, attaching whatever was read to any parse error
        @Deprecated
        public static final Parser<ServerMessageContainer> PARSER = new AbstractParser<ServerMessageContainer>() {
            @Override
            public ServerMessageContainer parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                ServerMessageContainer.Builder builder = ServerMessageContainer.newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                    return builder.buildPartial();
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e2) {
                    throw e2.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e3) {
                    throw new InvalidProtocolBufferException(e3).setUnfinishedMessage(builder.buildPartial());
                }
            }
        };
        private AuthorizationMessageProto.AuthorizationMessage authorizationMessage_;
        private AuthorizationTokenMessageProto.AuthorizationTokenMessage authorizationTokenMessage_;
        /**
         * Presence bits for the optional fields. A field whose bit is clear reads as its default
         * value.
         * Presence bits of the built message. They use the same layout as the builder's bitField0_
         * and are filled by buildPartial0.
         * One presence bit per field, in field-number order: 0x1 for type, 0x2 for the device
         * name, 0x4 for the authorization token, 0x8 for authorization, up to 0x4000 for the
         * report interval.
         * Presence bits of the built message, using the same masks as the builder.
         * Presence bits for the optional message fields; the builder uses 0x80 for the URL
         * message, 0x100 for the power schedule and 0x200 for the info window state.
         */
        private int bitField0_;
        private DataUpdateMessageProto.DataUpdateMessage dataUpdateMessage_;
        private DeviceNameMessageProto.DeviceNameMessage deviceNameMessage_;
        private HardwareStatisticsRequestMessageProto.HardwareStatisticsRequestMessage hardwareStatisticsRequestMessage_;
        private InfoWindowStateMessageProto.InfoWindowStateMessage infoWindowStateMessage_;
        private byte memoizedIsInitialized;
        private OrientationMessageProto.OrientationMessage orientationMessage_;
        private PowerScheduleMessageBytesProto.PowerScheduleBytesMessage powerScheduleBytesMessage_;
        private PowerStateMessageProto.PowerStateMessage powerStateMessage_;
        private RebootMessageProto.RebootMessage rebootMessage_;
        private ReportIntervalMessageProto.ReportIntervalMessage reportIntervalMessage_;
        private ScreenshotRequestMessageProto.ScreenshotRequestMessage screenshotRequestMessage_;
        private int type_;
        private URLMessageProto.URLMessage urlMessage_;
        private VolumeMessageProto.VolumeMessage volumeMessage_;

        private ServerMessageContainer(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.type_ = 1;
            this.memoizedIsInitialized = -1;
        }

        private ServerMessageContainer() {
            this.memoizedIsInitialized = -1;
            this.type_ = 1;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ServerMessageContainerProto.internal_static_dsgo_pro_player_proto_server_ServerMessageContainer_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return ServerMessageContainerProto.internal_static_dsgo_pro_player_proto_server_ServerMessageContainer_fieldAccessorTable.ensureFieldAccessorsInitialized(ServerMessageContainer.class, Builder.class);
        }

        @Override
        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new ServerMessageContainer();
        }

        @Override
        public boolean hasType() {
            return (this.bitField0_ & 1) != 0;
        }

        @Override
        public ServerMessageTypeProto.ServerMessageType getType() {
            ServerMessageTypeProto.ServerMessageType result = ServerMessageTypeProto.ServerMessageType.forNumber(this.type_);
            return result == null ? ServerMessageTypeProto.ServerMessageType.ACKNOWLEGED : result;
        }

        @Override
        public boolean hasDeviceNameMessage() {
            return (this.bitField0_ & 2) != 0;
        }

        @Override
        public DeviceNameMessageProto.DeviceNameMessage getDeviceNameMessage() {
            DeviceNameMessageProto.DeviceNameMessage deviceNameMessage = this.deviceNameMessage_;
            return deviceNameMessage == null ? DeviceNameMessageProto.DeviceNameMessage.getDefaultInstance() : deviceNameMessage;
        }

        @Override
        public DeviceNameMessageProto.DeviceNameMessageOrBuilder getDeviceNameMessageOrBuilder() {
            DeviceNameMessageProto.DeviceNameMessage deviceNameMessage = this.deviceNameMessage_;
            return deviceNameMessage == null ? DeviceNameMessageProto.DeviceNameMessage.getDefaultInstance() : deviceNameMessage;
        }

        @Override
        public boolean hasAuthorizationTokenMessage() {
            return (this.bitField0_ & 4) != 0;
        }

        @Override
        public AuthorizationTokenMessageProto.AuthorizationTokenMessage getAuthorizationTokenMessage() {
            AuthorizationTokenMessageProto.AuthorizationTokenMessage authorizationTokenMessage = this.authorizationTokenMessage_;
            return authorizationTokenMessage == null ? AuthorizationTokenMessageProto.AuthorizationTokenMessage.getDefaultInstance() : authorizationTokenMessage;
        }

        @Override
        public AuthorizationTokenMessageProto.AuthorizationTokenMessageOrBuilder getAuthorizationTokenMessageOrBuilder() {
            AuthorizationTokenMessageProto.AuthorizationTokenMessage authorizationTokenMessage = this.authorizationTokenMessage_;
            return authorizationTokenMessage == null ? AuthorizationTokenMessageProto.AuthorizationTokenMessage.getDefaultInstance() : authorizationTokenMessage;
        }

        @Override
        public boolean hasAuthorizationMessage() {
            return (this.bitField0_ & 8) != 0;
        }

        @Override
        public AuthorizationMessageProto.AuthorizationMessage getAuthorizationMessage() {
            AuthorizationMessageProto.AuthorizationMessage authorizationMessage = this.authorizationMessage_;
            return authorizationMessage == null ? AuthorizationMessageProto.AuthorizationMessage.getDefaultInstance() : authorizationMessage;
        }

        @Override
        public AuthorizationMessageProto.AuthorizationMessageOrBuilder getAuthorizationMessageOrBuilder() {
            AuthorizationMessageProto.AuthorizationMessage authorizationMessage = this.authorizationMessage_;
            return authorizationMessage == null ? AuthorizationMessageProto.AuthorizationMessage.getDefaultInstance() : authorizationMessage;
        }

        @Override
        public boolean hasPowerStateMessage() {
            return (this.bitField0_ & 16) != 0;
        }

        @Override
        public PowerStateMessageProto.PowerStateMessage getPowerStateMessage() {
            PowerStateMessageProto.PowerStateMessage powerStateMessage = this.powerStateMessage_;
            return powerStateMessage == null ? PowerStateMessageProto.PowerStateMessage.getDefaultInstance() : powerStateMessage;
        }

        @Override
        public PowerStateMessageProto.PowerStateMessageOrBuilder getPowerStateMessageOrBuilder() {
            PowerStateMessageProto.PowerStateMessage powerStateMessage = this.powerStateMessage_;
            return powerStateMessage == null ? PowerStateMessageProto.PowerStateMessage.getDefaultInstance() : powerStateMessage;
        }

        @Override
        public boolean hasVolumeMessage() {
            return (this.bitField0_ & 32) != 0;
        }

        @Override
        public VolumeMessageProto.VolumeMessage getVolumeMessage() {
            VolumeMessageProto.VolumeMessage volumeMessage = this.volumeMessage_;
            return volumeMessage == null ? VolumeMessageProto.VolumeMessage.getDefaultInstance() : volumeMessage;
        }

        @Override
        public VolumeMessageProto.VolumeMessageOrBuilder getVolumeMessageOrBuilder() {
            VolumeMessageProto.VolumeMessage volumeMessage = this.volumeMessage_;
            return volumeMessage == null ? VolumeMessageProto.VolumeMessage.getDefaultInstance() : volumeMessage;
        }

        @Override
        public boolean hasDataUpdateMessage() {
            return (this.bitField0_ & 64) != 0;
        }

        @Override
        public DataUpdateMessageProto.DataUpdateMessage getDataUpdateMessage() {
            DataUpdateMessageProto.DataUpdateMessage dataUpdateMessage = this.dataUpdateMessage_;
            return dataUpdateMessage == null ? DataUpdateMessageProto.DataUpdateMessage.getDefaultInstance() : dataUpdateMessage;
        }

        @Override
        public DataUpdateMessageProto.DataUpdateMessageOrBuilder getDataUpdateMessageOrBuilder() {
            DataUpdateMessageProto.DataUpdateMessage dataUpdateMessage = this.dataUpdateMessage_;
            return dataUpdateMessage == null ? DataUpdateMessageProto.DataUpdateMessage.getDefaultInstance() : dataUpdateMessage;
        }

        @Override
        public boolean hasUrlMessage() {
            return (this.bitField0_ & 128) != 0;
        }

        @Override
        public URLMessageProto.URLMessage getUrlMessage() {
            URLMessageProto.URLMessage uRLMessage = this.urlMessage_;
            return uRLMessage == null ? URLMessageProto.URLMessage.getDefaultInstance() : uRLMessage;
        }

        @Override
        public URLMessageProto.URLMessageOrBuilder getUrlMessageOrBuilder() {
            URLMessageProto.URLMessage uRLMessage = this.urlMessage_;
            return uRLMessage == null ? URLMessageProto.URLMessage.getDefaultInstance() : uRLMessage;
        }

        @Override
        public boolean hasPowerScheduleBytesMessage() {
            return (this.bitField0_ & 256) != 0;
        }

        @Override
        public PowerScheduleMessageBytesProto.PowerScheduleBytesMessage getPowerScheduleBytesMessage() {
            PowerScheduleMessageBytesProto.PowerScheduleBytesMessage powerScheduleBytesMessage = this.powerScheduleBytesMessage_;
            return powerScheduleBytesMessage == null ? PowerScheduleMessageBytesProto.PowerScheduleBytesMessage.getDefaultInstance() : powerScheduleBytesMessage;
        }

        @Override
        public PowerScheduleMessageBytesProto.PowerScheduleBytesMessageOrBuilder getPowerScheduleBytesMessageOrBuilder() {
            PowerScheduleMessageBytesProto.PowerScheduleBytesMessage powerScheduleBytesMessage = this.powerScheduleBytesMessage_;
            return powerScheduleBytesMessage == null ? PowerScheduleMessageBytesProto.PowerScheduleBytesMessage.getDefaultInstance() : powerScheduleBytesMessage;
        }

        @Override
        public boolean hasInfoWindowStateMessage() {
            return (this.bitField0_ & 512) != 0;
        }

        @Override
        public InfoWindowStateMessageProto.InfoWindowStateMessage getInfoWindowStateMessage() {
            InfoWindowStateMessageProto.InfoWindowStateMessage infoWindowStateMessage = this.infoWindowStateMessage_;
            return infoWindowStateMessage == null ? InfoWindowStateMessageProto.InfoWindowStateMessage.getDefaultInstance() : infoWindowStateMessage;
        }

        @Override
        public InfoWindowStateMessageProto.InfoWindowStateMessageOrBuilder getInfoWindowStateMessageOrBuilder() {
            InfoWindowStateMessageProto.InfoWindowStateMessage infoWindowStateMessage = this.infoWindowStateMessage_;
            return infoWindowStateMessage == null ? InfoWindowStateMessageProto.InfoWindowStateMessage.getDefaultInstance() : infoWindowStateMessage;
        }

        @Override
        public boolean hasScreenshotRequestMessage() {
            return (this.bitField0_ & 1024) != 0;
        }

        @Override
        public ScreenshotRequestMessageProto.ScreenshotRequestMessage getScreenshotRequestMessage() {
            ScreenshotRequestMessageProto.ScreenshotRequestMessage screenshotRequestMessage = this.screenshotRequestMessage_;
            return screenshotRequestMessage == null ? ScreenshotRequestMessageProto.ScreenshotRequestMessage.getDefaultInstance() : screenshotRequestMessage;
        }

        @Override
        public ScreenshotRequestMessageProto.ScreenshotRequestMessageOrBuilder getScreenshotRequestMessageOrBuilder() {
            ScreenshotRequestMessageProto.ScreenshotRequestMessage screenshotRequestMessage = this.screenshotRequestMessage_;
            return screenshotRequestMessage == null ? ScreenshotRequestMessageProto.ScreenshotRequestMessage.getDefaultInstance() : screenshotRequestMessage;
        }

        @Override
        public boolean hasRebootMessage() {
            return (this.bitField0_ & 2048) != 0;
        }

        @Override
        public RebootMessageProto.RebootMessage getRebootMessage() {
            RebootMessageProto.RebootMessage rebootMessage = this.rebootMessage_;
            return rebootMessage == null ? RebootMessageProto.RebootMessage.getDefaultInstance() : rebootMessage;
        }

        @Override
        public RebootMessageProto.RebootMessageOrBuilder getRebootMessageOrBuilder() {
            RebootMessageProto.RebootMessage rebootMessage = this.rebootMessage_;
            return rebootMessage == null ? RebootMessageProto.RebootMessage.getDefaultInstance() : rebootMessage;
        }

        @Override
        public boolean hasOrientationMessage() {
            return (this.bitField0_ & 4096) != 0;
        }

        @Override
        public OrientationMessageProto.OrientationMessage getOrientationMessage() {
            OrientationMessageProto.OrientationMessage orientationMessage = this.orientationMessage_;
            return orientationMessage == null ? OrientationMessageProto.OrientationMessage.getDefaultInstance() : orientationMessage;
        }

        @Override
        public OrientationMessageProto.OrientationMessageOrBuilder getOrientationMessageOrBuilder() {
            OrientationMessageProto.OrientationMessage orientationMessage = this.orientationMessage_;
            return orientationMessage == null ? OrientationMessageProto.OrientationMessage.getDefaultInstance() : orientationMessage;
        }

        @Override
        public boolean hasHardwareStatisticsRequestMessage() {
            return (this.bitField0_ & 8192) != 0;
        }

        @Override
        public HardwareStatisticsRequestMessageProto.HardwareStatisticsRequestMessage getHardwareStatisticsRequestMessage() {
            HardwareStatisticsRequestMessageProto.HardwareStatisticsRequestMessage hardwareStatisticsRequestMessage = this.hardwareStatisticsRequestMessage_;
            return hardwareStatisticsRequestMessage == null ? HardwareStatisticsRequestMessageProto.HardwareStatisticsRequestMessage.getDefaultInstance() : hardwareStatisticsRequestMessage;
        }

        @Override
        public HardwareStatisticsRequestMessageProto.HardwareStatisticsRequestMessageOrBuilder getHardwareStatisticsRequestMessageOrBuilder() {
            HardwareStatisticsRequestMessageProto.HardwareStatisticsRequestMessage hardwareStatisticsRequestMessage = this.hardwareStatisticsRequestMessage_;
            return hardwareStatisticsRequestMessage == null ? HardwareStatisticsRequestMessageProto.HardwareStatisticsRequestMessage.getDefaultInstance() : hardwareStatisticsRequestMessage;
        }

        @Override
        public boolean hasReportIntervalMessage() {
            return (this.bitField0_ & 16384) != 0;
        }

        @Override
        public ReportIntervalMessageProto.ReportIntervalMessage getReportIntervalMessage() {
            ReportIntervalMessageProto.ReportIntervalMessage reportIntervalMessage = this.reportIntervalMessage_;
            return reportIntervalMessage == null ? ReportIntervalMessageProto.ReportIntervalMessage.getDefaultInstance() : reportIntervalMessage;
        }

        @Override
        public ReportIntervalMessageProto.ReportIntervalMessageOrBuilder getReportIntervalMessageOrBuilder() {
            ReportIntervalMessageProto.ReportIntervalMessage reportIntervalMessage = this.reportIntervalMessage_;
            return reportIntervalMessage == null ? ReportIntervalMessageProto.ReportIntervalMessage.getDefaultInstance() : reportIntervalMessage;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            if (!hasType()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (hasDeviceNameMessage() && !getDeviceNameMessage().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (hasAuthorizationTokenMessage() && !getAuthorizationTokenMessage().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (hasAuthorizationMessage() && !getAuthorizationMessage().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (hasPowerStateMessage() && !getPowerStateMessage().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (hasVolumeMessage() && !getVolumeMessage().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (hasDataUpdateMessage() && !getDataUpdateMessage().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (hasUrlMessage() && !getUrlMessage().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (hasPowerScheduleBytesMessage() && !getPowerScheduleBytesMessage().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (hasInfoWindowStateMessage() && !getInfoWindowStateMessage().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (hasScreenshotRequestMessage() && !getScreenshotRequestMessage().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (hasRebootMessage() && !getRebootMessage().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (hasOrientationMessage() && !getOrientationMessage().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (hasHardwareStatisticsRequestMessage() && !getHardwareStatisticsRequestMessage().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (hasReportIntervalMessage() && !getReportIntervalMessage().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeEnum(1, this.type_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeMessage(2, getDeviceNameMessage());
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeMessage(3, getAuthorizationTokenMessage());
            }
            if ((this.bitField0_ & 8) != 0) {
                output.writeMessage(4, getAuthorizationMessage());
            }
            if ((this.bitField0_ & 16) != 0) {
                output.writeMessage(5, getPowerStateMessage());
            }
            if ((this.bitField0_ & 32) != 0) {
                output.writeMessage(6, getVolumeMessage());
            }
            if ((this.bitField0_ & 64) != 0) {
                output.writeMessage(7, getDataUpdateMessage());
            }
            if ((this.bitField0_ & 128) != 0) {
                output.writeMessage(8, getUrlMessage());
            }
            if ((this.bitField0_ & 256) != 0) {
                output.writeMessage(9, getPowerScheduleBytesMessage());
            }
            if ((this.bitField0_ & 512) != 0) {
                output.writeMessage(10, getInfoWindowStateMessage());
            }
            if ((this.bitField0_ & 1024) != 0) {
                output.writeMessage(11, getScreenshotRequestMessage());
            }
            if ((this.bitField0_ & 2048) != 0) {
                output.writeMessage(12, getRebootMessage());
            }
            if ((this.bitField0_ & 4096) != 0) {
                output.writeMessage(13, getOrientationMessage());
            }
            if ((this.bitField0_ & 8192) != 0) {
                output.writeMessage(14, getHardwareStatisticsRequestMessage());
            }
            if ((this.bitField0_ & 16384) != 0) {
                output.writeMessage(15, getReportIntervalMessage());
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputStream.computeEnumSize(1, this.type_);
            }
            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputStream.computeMessageSize(2, getDeviceNameMessage());
            }
            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputStream.computeMessageSize(3, getAuthorizationTokenMessage());
            }
            if ((this.bitField0_ & 8) != 0) {
                size += CodedOutputStream.computeMessageSize(4, getAuthorizationMessage());
            }
            if ((this.bitField0_ & 16) != 0) {
                size += CodedOutputStream.computeMessageSize(5, getPowerStateMessage());
            }
            if ((this.bitField0_ & 32) != 0) {
                size += CodedOutputStream.computeMessageSize(6, getVolumeMessage());
            }
            if ((this.bitField0_ & 64) != 0) {
                size += CodedOutputStream.computeMessageSize(7, getDataUpdateMessage());
            }
            if ((this.bitField0_ & 128) != 0) {
                size += CodedOutputStream.computeMessageSize(8, getUrlMessage());
            }
            if ((this.bitField0_ & 256) != 0) {
                size += CodedOutputStream.computeMessageSize(9, getPowerScheduleBytesMessage());
            }
            if ((this.bitField0_ & 512) != 0) {
                size += CodedOutputStream.computeMessageSize(10, getInfoWindowStateMessage());
            }
            if ((this.bitField0_ & 1024) != 0) {
                size += CodedOutputStream.computeMessageSize(11, getScreenshotRequestMessage());
            }
            if ((this.bitField0_ & 2048) != 0) {
                size += CodedOutputStream.computeMessageSize(12, getRebootMessage());
            }
            if ((this.bitField0_ & 4096) != 0) {
                size += CodedOutputStream.computeMessageSize(13, getOrientationMessage());
            }
            if ((this.bitField0_ & 8192) != 0) {
                size += CodedOutputStream.computeMessageSize(14, getHardwareStatisticsRequestMessage());
            }
            if ((this.bitField0_ & 16384) != 0) {
                size += CodedOutputStream.computeMessageSize(15, getReportIntervalMessage());
            }
            size += getUnknownFields().getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ServerMessageContainer)) {
                return super.equals(obj);
            }
            ServerMessageContainer other = (ServerMessageContainer) obj;
            if (hasType() != other.hasType()) {
                return false;
            }
            if (hasType() && this.type_ != other.type_) {
                return false;
            }
            if (hasDeviceNameMessage() != other.hasDeviceNameMessage()) {
                return false;
            }
            if (hasDeviceNameMessage() && !getDeviceNameMessage().equals(other.getDeviceNameMessage())) {
                return false;
            }
            if (hasAuthorizationTokenMessage() != other.hasAuthorizationTokenMessage()) {
                return false;
            }
            if (hasAuthorizationTokenMessage() && !getAuthorizationTokenMessage().equals(other.getAuthorizationTokenMessage())) {
                return false;
            }
            if (hasAuthorizationMessage() != other.hasAuthorizationMessage()) {
                return false;
            }
            if (hasAuthorizationMessage() && !getAuthorizationMessage().equals(other.getAuthorizationMessage())) {
                return false;
            }
            if (hasPowerStateMessage() != other.hasPowerStateMessage()) {
                return false;
            }
            if (hasPowerStateMessage() && !getPowerStateMessage().equals(other.getPowerStateMessage())) {
                return false;
            }
            if (hasVolumeMessage() != other.hasVolumeMessage()) {
                return false;
            }
            if (hasVolumeMessage() && !getVolumeMessage().equals(other.getVolumeMessage())) {
                return false;
            }
            if (hasDataUpdateMessage() != other.hasDataUpdateMessage()) {
                return false;
            }
            if (hasDataUpdateMessage() && !getDataUpdateMessage().equals(other.getDataUpdateMessage())) {
                return false;
            }
            if (hasUrlMessage() != other.hasUrlMessage()) {
                return false;
            }
            if (hasUrlMessage() && !getUrlMessage().equals(other.getUrlMessage())) {
                return false;
            }
            if (hasPowerScheduleBytesMessage() != other.hasPowerScheduleBytesMessage()) {
                return false;
            }
            if (hasPowerScheduleBytesMessage() && !getPowerScheduleBytesMessage().equals(other.getPowerScheduleBytesMessage())) {
                return false;
            }
            if (hasInfoWindowStateMessage() != other.hasInfoWindowStateMessage()) {
                return false;
            }
            if (hasInfoWindowStateMessage() && !getInfoWindowStateMessage().equals(other.getInfoWindowStateMessage())) {
                return false;
            }
            if (hasScreenshotRequestMessage() != other.hasScreenshotRequestMessage()) {
                return false;
            }
            if (hasScreenshotRequestMessage() && !getScreenshotRequestMessage().equals(other.getScreenshotRequestMessage())) {
                return false;
            }
            if (hasRebootMessage() != other.hasRebootMessage()) {
                return false;
            }
            if (hasRebootMessage() && !getRebootMessage().equals(other.getRebootMessage())) {
                return false;
            }
            if (hasOrientationMessage() != other.hasOrientationMessage()) {
                return false;
            }
            if (hasOrientationMessage() && !getOrientationMessage().equals(other.getOrientationMessage())) {
                return false;
            }
            if (hasHardwareStatisticsRequestMessage() != other.hasHardwareStatisticsRequestMessage()) {
                return false;
            }
            if (hasHardwareStatisticsRequestMessage() && !getHardwareStatisticsRequestMessage().equals(other.getHardwareStatisticsRequestMessage())) {
                return false;
            }
            if (hasReportIntervalMessage() != other.hasReportIntervalMessage()) {
                return false;
            }
            if (hasReportIntervalMessage() && !getReportIntervalMessage().equals(other.getReportIntervalMessage())) {
                return false;
            }
            return getUnknownFields().equals(other.getUnknownFields());
        }

        @Override
        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasType()) {
                hash = (37 * hash) + TYPE_FIELD_NUMBER;
                hash = (53 * hash) + this.type_;
            }
            if (hasDeviceNameMessage()) {
                hash = (37 * hash) + DEVICENAMEMESSAGE_FIELD_NUMBER;
                hash = (53 * hash) + getDeviceNameMessage().hashCode();
            }
            if (hasAuthorizationTokenMessage()) {
                hash = (37 * hash) + AUTHORIZATIONTOKENMESSAGE_FIELD_NUMBER;
                hash = (53 * hash) + getAuthorizationTokenMessage().hashCode();
            }
            if (hasAuthorizationMessage()) {
                hash = (37 * hash) + AUTHORIZATIONMESSAGE_FIELD_NUMBER;
                hash = (53 * hash) + getAuthorizationMessage().hashCode();
            }
            if (hasPowerStateMessage()) {
                hash = (37 * hash) + POWERSTATEMESSAGE_FIELD_NUMBER;
                hash = (53 * hash) + getPowerStateMessage().hashCode();
            }
            if (hasVolumeMessage()) {
                hash = (37 * hash) + VOLUMEMESSAGE_FIELD_NUMBER;
                hash = (53 * hash) + getVolumeMessage().hashCode();
            }
            if (hasDataUpdateMessage()) {
                hash = (37 * hash) + DATAUPDATEMESSAGE_FIELD_NUMBER;
                hash = (53 * hash) + getDataUpdateMessage().hashCode();
            }
            if (hasUrlMessage()) {
                hash = (37 * hash) + URLMESSAGE_FIELD_NUMBER;
                hash = (53 * hash) + getUrlMessage().hashCode();
            }
            if (hasPowerScheduleBytesMessage()) {
                hash = (37 * hash) + POWERSCHEDULEBYTESMESSAGE_FIELD_NUMBER;
                hash = (53 * hash) + getPowerScheduleBytesMessage().hashCode();
            }
            if (hasInfoWindowStateMessage()) {
                hash = (37 * hash) + INFOWINDOWSTATEMESSAGE_FIELD_NUMBER;
                hash = (53 * hash) + getInfoWindowStateMessage().hashCode();
            }
            if (hasScreenshotRequestMessage()) {
                hash = (37 * hash) + SCREENSHOTREQUESTMESSAGE_FIELD_NUMBER;
                hash = (53 * hash) + getScreenshotRequestMessage().hashCode();
            }
            if (hasRebootMessage()) {
                hash = (37 * hash) + REBOOTMESSAGE_FIELD_NUMBER;
                hash = (53 * hash) + getRebootMessage().hashCode();
            }
            if (hasOrientationMessage()) {
                hash = (37 * hash) + ORIENTATIONMESSAGE_FIELD_NUMBER;
                hash = (53 * hash) + getOrientationMessage().hashCode();
            }
            if (hasHardwareStatisticsRequestMessage()) {
                hash = (37 * hash) + HARDWARESTATISTICSREQUESTMESSAGE_FIELD_NUMBER;
                hash = (53 * hash) + getHardwareStatisticsRequestMessage().hashCode();
            }
            if (hasReportIntervalMessage()) {
                hash = (37 * hash) + REPORTINTERVALMESSAGE_FIELD_NUMBER;
                hash = (53 * hash) + getReportIntervalMessage().hashCode();
            }
            hash = (29 * hash) + getUnknownFields().hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        public static ServerMessageContainer parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ServerMessageContainer parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ServerMessageContainer parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ServerMessageContainer parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ServerMessageContainer parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ServerMessageContainer parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ServerMessageContainer parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ServerMessageContainer parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static ServerMessageContainer parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static ServerMessageContainer parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static ServerMessageContainer parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ServerMessageContainer parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(ServerMessageContainer prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        /**
         * The new builder is linked to the parent, so changes made through it propagate up to the
         * enclosing builder.
         */
        protected ServerMessageContainer.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new ServerMessageContainer.Builder(parent);
        }

        /**
         * Mutable counterpart of the container. For each nested message, the plain field is used until
         * a field builder is requested, and from then on the field builder holds the value.
         * Mutable builder for ServerMessageContainer. It tracks which fields were set and builds
         * an immutable message from them.
         * Mutable builder for ServerMessageContainer. Each message field is kept either as a plain
         * reference or, once a nested builder has been requested, in a SingleFieldBuilderV3, never in
         * both.
         * Mutable builder. Each message field lives in one of two places: the plain field, or a
         * SingleFieldBuilderV3 once a nested builder has been requested. Only one of the two holds
         * the value at any time.
         * Each submessage field is held either as a plain message or through a lazily created nested
         * builder, never both.
         * Mutable builder for the container. Each sub-message is held either as a plain message or
         * as a lazily created SingleFieldBuilderV3, never both at once.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<ServerMessageContainer.Builder> implements ServerMessageContainerOrBuilder {
            /**
             * Presence bits for the builder's fields, laid out as described in buildPartial0.
             * Presence bits for the shown fields: 0x08 authorization, 0x10 power state, 0x20 volume, 0x40
             * data update.
             * Same bit layout as the message's bitField0_; a field counts as present only when its
             * bit is set, whatever the stored value is.
             * The builder keeps its own presence bits, separate from the message's bitField0_.
             */
            private int bitField0_;

            public static final Descriptors.Descriptor getDescriptor() {
                return ServerMessageContainerProto.internal_static_dsgo_pro_player_proto_server_ServerMessageContainer_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                // Binds the reflection accessors to the message and builder classes. Both class arguments
                // must name this pair, or reflective get and set calls resolve against the wrong types.
                return ServerMessageContainerProto.internal_static_dsgo_pro_player_proto_server_ServerMessageContainer_fieldAccessorTable.ensureFieldAccessorsInitialized(ServerMessageContainerProto.ServerMessageContainer.class, ServerMessageContainerProto.ServerMessageContainer.Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            /**
             * Builder nested under a parent builder. maybeForceBuilderInitialization runs after
             * super(parent), so any eagerly created field builders see the parent already attached.
             */
            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                // With this library flag set, every nested field builder is created up front instead of on
                // first access. Values then always go through the field builders, never through the plain
                // fields.
                if (ServerMessageContainer.alwaysUseFieldBuilders) {
                    getDeviceNameMessageFieldBuilder();
                    getAuthorizationTokenMessageFieldBuilder();
                    getAuthorizationMessageFieldBuilder();
                    getPowerStateMessageFieldBuilder();
                    getVolumeMessageFieldBuilder();
                    getDataUpdateMessageFieldBuilder();
                    getUrlMessageFieldBuilder();
                    getPowerScheduleBytesMessageFieldBuilder();
                    getInfoWindowStateMessageFieldBuilder();
                    getScreenshotRequestMessageFieldBuilder();
                    getRebootMessageFieldBuilder();
                    getOrientationMessageFieldBuilder();
                    getHardwareStatisticsRequestMessageFieldBuilder();
                    getReportIntervalMessageFieldBuilder();
                }

            }

            /**
             * Returns the builder to the state of a freshly created one. The type code goes back to 1,
             * and every nested message and field builder is discarded.
             */
            public ServerMessageContainerProto.ServerMessageContainer.Builder clear() {
                super.clear();
                // Dropping every presence bit here makes buildPartial skip copying, so a cleared builder
                // yields default values.
                this.bitField0_ = 0;
                this.type_ = 1;
                // Each nested message lives either in the plain field or inside its field builder. Both
                // are cleared so that neither a stale value nor a stale builder survives the reset.
                if (this.deviceNameMessageBuilder_ == null) {
                    this.deviceNameMessage_ = null;
                } else {
                    this.deviceNameMessage_ = null;
                    // dispose() detaches the field builder from this parent. Edits made through a reference
                    // a caller still holds then no longer mark this builder as changed.
                    this.deviceNameMessageBuilder_.dispose();
                    this.deviceNameMessageBuilder_ = null;
                }
                if (this.authorizationTokenMessageBuilder_ == null) {
                    this.authorizationTokenMessage_ = null;
                } else {
                    this.authorizationTokenMessage_ = null;
                    this.authorizationTokenMessageBuilder_.dispose();
                    this.authorizationTokenMessageBuilder_ = null;
                }
                if (this.authorizationMessageBuilder_ == null) {
                    this.authorizationMessage_ = null;
                } else {
                    this.authorizationMessage_ = null;
                    this.authorizationMessageBuilder_.dispose();
                    this.authorizationMessageBuilder_ = null;
                }
                if (this.powerStateMessageBuilder_ == null) {
                    this.powerStateMessage_ = null;
                } else {
                    this.powerStateMessage_ = null;
                    this.powerStateMessageBuilder_.dispose();
                    this.powerStateMessageBuilder_ = null;
                }
                if (this.volumeMessageBuilder_ == null) {
                    this.volumeMessage_ = null;
                } else {
                    this.volumeMessage_ = null;
                    this.volumeMessageBuilder_.dispose();
                    this.volumeMessageBuilder_ = null;
                }
                if (this.dataUpdateMessageBuilder_ == null) {
                    this.dataUpdateMessage_ = null;
                } else {
                    this.dataUpdateMessage_ = null;
                    this.dataUpdateMessageBuilder_.dispose();
                    this.dataUpdateMessageBuilder_ = null;
                }

                if (this.urlMessageBuilder_ == null) {
                    this.urlMessage_ = null;
                } else {
                    this.urlMessage_ = null;
                    this.urlMessageBuilder_.dispose();
                    this.urlMessageBuilder_ = null;
                }
                if (this.powerScheduleBytesMessageBuilder_ == null) {
                    this.powerScheduleBytesMessage_ = null;
                } else {
                    this.powerScheduleBytesMessage_ = null;
                    this.powerScheduleBytesMessageBuilder_.dispose();
                    this.powerScheduleBytesMessageBuilder_ = null;
                }
                if (this.infoWindowStateMessageBuilder_ == null) {
                    this.infoWindowStateMessage_ = null;
                } else {
                    this.infoWindowStateMessage_ = null;
                    this.infoWindowStateMessageBuilder_.dispose();
                    this.infoWindowStateMessageBuilder_ = null;
                }
                if (this.screenshotRequestMessageBuilder_ == null) {
                    this.screenshotRequestMessage_ = null;
                } else {
                    this.screenshotRequestMessage_ = null;
                    this.screenshotRequestMessageBuilder_.dispose();
                    this.screenshotRequestMessageBuilder_ = null;
                }
                if (this.rebootMessageBuilder_ == null) {
                    this.rebootMessage_ = null;
                } else {
                    this.rebootMessage_ = null;
                    this.rebootMessageBuilder_.dispose();
                    this.rebootMessageBuilder_ = null;
                }
                if (this.orientationMessageBuilder_ == null) {
                    this.orientationMessage_ = null;
                } else {
                    this.orientationMessage_ = null;
                    this.orientationMessageBuilder_.dispose();
                    this.orientationMessageBuilder_ = null;
                }
                if (this.hardwareStatisticsRequestMessageBuilder_ == null) {
                    this.hardwareStatisticsRequestMessage_ = null;
                } else {
                    this.hardwareStatisticsRequestMessage_ = null;
                    this.hardwareStatisticsRequestMessageBuilder_.dispose();
                    this.hardwareStatisticsRequestMessageBuilder_ = null;
                }
                if (this.reportIntervalMessageBuilder_ == null) {
                    this.reportIntervalMessage_ = null;
                } else {
                    this.reportIntervalMessage_ = null;
                    this.reportIntervalMessageBuilder_.dispose();
                    this.reportIntervalMessageBuilder_ = null;
                }
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return ServerMessageContainerProto.internal_static_dsgo_pro_player_proto_server_ServerMessageContainer_descriptor;
            }

            public ServerMessageContainerProto.ServerMessageContainer getDefaultInstanceForType() {
                return ServerMessageContainerProto.ServerMessageContainer.getDefaultInstance();
            }

            public ServerMessageContainerProto.ServerMessageContainer build() {
                // build() runs buildPartial first, so onBuilt fires even when the required-field check
                // then throws.
                ServerMessageContainerProto.ServerMessageContainer result = this.buildPartial();
                // Only build() rejects a message with missing required fields. buildPartial() returns it
                // unchecked, for callers that validate later or on purpose hold partial data.
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public ServerMessageContainerProto.ServerMessageContainer buildPartial() {
                ServerMessageContainerProto.ServerMessageContainer result = new ServerMessageContainerProto.ServerMessageContainer(this);
                // A zero bitField0_ means no field was set since creation or the last clear(). In that
                // case copying is skipped and the result keeps its default values.
                if (this.bitField0_ != 0) {
                    this.buildPartial0(result);
                }

                // Tells a parent builder, if any, that this child has produced a message. Later edits to
                // this builder then notify the parent again.
                this.onBuilt();
                return result;
            }

            /**
             * Copies each field into result only when its presence bit in bitField0_ is set. The
             * layout is one bit per field in declaration order: 0x00000001 type, 0x00000002 device
             * name, 0x00000004 authorization token, 0x00000008 authorization, 0x00000010 power
             * state, 0x00000020 volume, 0x00000040 data update, 0x00000080 URL, 0x00000100 power
             * schedule bytes, 0x00000200 info window state, 0x00000400 screenshot request,
             * 0x00000800 reboot, 0x00001000 orientation, 0x00002000 hardware statistics request,
             * 0x00004000 report interval. Fifteen fields use bits 0 to 14, so a new field would
             * take 0x00008000 and must get the same bit in every place that tests or sets it.
             */
            private void buildPartial0(dsgo.pro.player.protobuf.server.ServerMessageContainerProto.ServerMessageContainer result) {
                // Read once, so every test below sees the same presence snapshot.
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) != 0)) {
                    result.type_ = type_;
                    to_bitField0_ |= 0x00000001;
                }
                if (((from_bitField0_ & 0x00000002) != 0)) {
                    // A nested builder, once created, holds the current value and takes precedence
                    // over the plain field. Otherwise the plain field is used as is. The same rule
                    // applies to every message field below.
                    result.deviceNameMessage_ = deviceNameMessageBuilder_ == null
                            ? deviceNameMessage_
                            : deviceNameMessageBuilder_.build();
                    to_bitField0_ |= 0x00000002;
                }
                if (((from_bitField0_ & 0x00000004) != 0)) {
                    result.authorizationTokenMessage_ = authorizationTokenMessageBuilder_ == null
                            ? authorizationTokenMessage_
                            : authorizationTokenMessageBuilder_.build();
                    to_bitField0_ |= 0x00000004;
                }
                if (((from_bitField0_ & 0x00000008) != 0)) {
                    result.authorizationMessage_ = authorizationMessageBuilder_ == null
                            ? authorizationMessage_
                            : authorizationMessageBuilder_.build();
                    to_bitField0_ |= 0x00000008;
                }
                if (((from_bitField0_ & 0x00000010) != 0)) {
                    result.powerStateMessage_ = powerStateMessageBuilder_ == null
                            ? powerStateMessage_
                            : powerStateMessageBuilder_.build();
                    to_bitField0_ |= 0x00000010;
                }
                if (((from_bitField0_ & 0x00000020) != 0)) {
                    result.volumeMessage_ = volumeMessageBuilder_ == null
                            ? volumeMessage_
                            : volumeMessageBuilder_.build();
                    to_bitField0_ |= 0x00000020;
                }
                if (((from_bitField0_ & 0x00000040) != 0)) {
                    result.dataUpdateMessage_ = dataUpdateMessageBuilder_ == null
                            ? dataUpdateMessage_
                            : dataUpdateMessageBuilder_.build();
                    to_bitField0_ |= 0x00000040;
                }
                if (((from_bitField0_ & 0x00000080) != 0)) {
                    result.urlMessage_ = urlMessageBuilder_ == null
                            ? urlMessage_
                            : urlMessageBuilder_.build();
                    to_bitField0_ |= 0x00000080;
                }
                if (((from_bitField0_ & 0x00000100) != 0)) {
                    result.powerScheduleBytesMessage_ = powerScheduleBytesMessageBuilder_ == null
                            ? powerScheduleBytesMessage_
                            : powerScheduleBytesMessageBuilder_.build();
                    to_bitField0_ |= 0x00000100;
                }
                if (((from_bitField0_ & 0x00000200) != 0)) {
                    result.infoWindowStateMessage_ = infoWindowStateMessageBuilder_ == null
                            ? infoWindowStateMessage_
                            : infoWindowStateMessageBuilder_.build();
                    to_bitField0_ |= 0x00000200;
                }
                if (((from_bitField0_ & 0x00000400) != 0)) {
                    result.screenshotRequestMessage_ = screenshotRequestMessageBuilder_ == null
                            ? screenshotRequestMessage_
                            : screenshotRequestMessageBuilder_.build();
                    to_bitField0_ |= 0x00000400;
                }
                if (((from_bitField0_ & 0x00000800) != 0)) {
                    result.rebootMessage_ = rebootMessageBuilder_ == null
                            ? rebootMessage_
                            : rebootMessageBuilder_.build();
                    to_bitField0_ |= 0x00000800;
                }
                if (((from_bitField0_ & 0x00001000) != 0)) {
                    result.orientationMessage_ = orientationMessageBuilder_ == null
                            ? orientationMessage_
                            : orientationMessageBuilder_.build();
                    to_bitField0_ |= 0x00001000;
                }
                if (((from_bitField0_ & 0x00002000) != 0)) {
                    result.hardwareStatisticsRequestMessage_ = hardwareStatisticsRequestMessageBuilder_ == null
                            ? hardwareStatisticsRequestMessage_
                            : hardwareStatisticsRequestMessageBuilder_.build();
                    to_bitField0_ |= 0x00002000;
                }
                if (((from_bitField0_ & 0x00004000) != 0)) {
                    result.reportIntervalMessage_ = reportIntervalMessageBuilder_ == null
                            ? reportIntervalMessage_
                            : reportIntervalMessageBuilder_.build();
                    to_bitField0_ |= 0x00004000;
                }
                // The result's bits are OR-ed in rather than assigned, so any presence bits
                // already on the result survive. Fields whose bit is clear here are left as the
                // result already had them, not reset.
                result.bitField0_ |= to_bitField0_;
            }

            /**
             * Returns this Builder's type so the copy can be used without a cast.
             */
            @Override
            public ServerMessageContainer.Builder clone() {
                return super.clone();
            }

            /**
             * These overrides only narrow the return type to this Builder so calls can be chained.
             * The behavior is the base class's.
             */
            @Override
            public ServerMessageContainer.Builder setField(
                    com.google.protobuf.Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            @Override
            public ServerMessageContainer.Builder clearField(
                    com.google.protobuf.Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public ServerMessageContainer.Builder clearOneof(
                    com.google.protobuf.Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public ServerMessageContainer.Builder setRepeatedField(
                    com.google.protobuf.Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public ServerMessageContainer.Builder addRepeatedField(
                    com.google.protobuf.Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public ServerMessageContainer.Builder mergeFrom(com.google.protobuf.Message other) {
                // Same concrete type takes the typed merge above. Any other Message goes through
                // the generic descriptor-based merge in the base class.
                if (other instanceof ServerMessageContainer) { return mergeFrom((ServerMessageContainer)other); }
                else { super.mergeFrom(other); return this; }
            }

            public ServerMessageContainer.Builder mergeFrom(ServerMessageContainer other) {
                // Merging the shared default instance changes nothing, so this returns early and
                // skips onChanged.
                if (other == ServerMessageContainer.getDefaultInstance()) return this;
                // Scalar fields are overwritten by the other value. Message fields below are
                // merged into any existing value instead of replacing it.
                if (other.hasType()) { setType(other.getType()); }
                // A field is merged only when it is present in other, so absent fields never clear
                // values already set on this builder.
                if (other.hasDeviceNameMessage()) { mergeDeviceNameMessage(other.getDeviceNameMessage()); }
                if (other.hasAuthorizationTokenMessage()) { mergeAuthorizationTokenMessage(other.getAuthorizationTokenMessage()); }
                if (other.hasAuthorizationMessage()) { mergeAuthorizationMessage(other.getAuthorizationMessage()); }
                if (other.hasPowerStateMessage()) { mergePowerStateMessage(other.getPowerStateMessage()); }
                if (other.hasVolumeMessage()) { mergeVolumeMessage(other.getVolumeMessage()); }
                if (other.hasDataUpdateMessage()) { mergeDataUpdateMessage(other.getDataUpdateMessage()); }
                if (other.hasUrlMessage()) { mergeUrlMessage(other.getUrlMessage()); }
                if (other.hasPowerScheduleBytesMessage()) { mergePowerScheduleBytesMessage(other.getPowerScheduleBytesMessage()); }
                if (other.hasInfoWindowStateMessage()) { mergeInfoWindowStateMessage(other.getInfoWindowStateMessage()); }
                if (other.hasScreenshotRequestMessage()) { mergeScreenshotRequestMessage(other.getScreenshotRequestMessage()); }
                if (other.hasRebootMessage()) { mergeRebootMessage(other.getRebootMessage()); }
                if (other.hasOrientationMessage()) { mergeOrientationMessage(other.getOrientationMessage()); }
                if (other.hasHardwareStatisticsRequestMessage()) { mergeHardwareStatisticsRequestMessage(other.getHardwareStatisticsRequestMessage()); }
                if (other.hasReportIntervalMessage()) { mergeReportIntervalMessage(other.getReportIntervalMessage()); }
                // Fields this schema does not know are carried over too, so they are not lost in a
                // merge.
                this.mergeUnknownFields(other.getUnknownFields());
                // Listeners are notified once after all fields are merged, not once per field.
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                // type is the only field that must be present. A builder without it is not
                // initialized, whatever else is set.
                if (!hasType()) {
                    return false;
                }
                // Optional sub-messages are validated only when present. An absent one never makes
                // the container uninitialized. The first invalid one ends the check with false.
                if (hasDeviceNameMessage()) {
                    if (!getDeviceNameMessage().isInitialized()) {
                        return false;
                    }
                }
                if (hasAuthorizationTokenMessage()) {
                    if (!getAuthorizationTokenMessage().isInitialized()) {
                        return false;
                    }
                }
                if (hasAuthorizationMessage()) {
                    if (!getAuthorizationMessage().isInitialized()) {
                        return false;
                    }
                }
                if (hasPowerStateMessage()) {
                    if (!getPowerStateMessage().isInitialized()) {
                        return false;
                    }
                }
                if (hasVolumeMessage()) {
                    if (!getVolumeMessage().isInitialized()) {
                        return false;
                    }
                }
                if (hasDataUpdateMessage()) {
                    if (!getDataUpdateMessage().isInitialized()) {
                        return false;
                    }
                }
                if (hasUrlMessage()) {
                    if (!getUrlMessage().isInitialized()) {
                        return false;
                    }
                }
                if (hasPowerScheduleBytesMessage()) {
                    if (!getPowerScheduleBytesMessage().isInitialized()) {
                        return false;
                    }
                }
                if (hasInfoWindowStateMessage()) {
                    if (!getInfoWindowStateMessage().isInitialized()) {
                        return false;
                    }
                }
                if (hasScreenshotRequestMessage()) {
                    if (!getScreenshotRequestMessage().isInitialized()) {
                        return false;
                    }
                }
                if (hasRebootMessage()) {
                    if (!getRebootMessage().isInitialized()) {
                        return false;
                    }
                }
                if (hasOrientationMessage()) {
                    if (!getOrientationMessage().isInitialized()) {
                        return false;
                    }
                }
                if (hasHardwareStatisticsRequestMessage()) {
                    if (!getHardwareStatisticsRequestMessage().isInitialized()) {
                        return false;
                    }
                }
                if (hasReportIntervalMessage()) {
                    if (!getReportIntervalMessage().isInitialized()) {
                        return false;
                    }
                }
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input,
                                     ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // A null registry fails at once instead of partway through the input.
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                try {
                    boolean done = false;
                    while (!done) {
                        // A tag packs the field number and wire type as (number << 3) | type, so 8
                        // is field 1 as a varint and 18 is field 2 length-delimited (2 << 3 | 2);
                        // 0 means the input ended.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8: {
                                int rawValue = input.readEnum();
                                @SuppressWarnings("deprecation")
                                ServerMessageTypeProto.ServerMessageType value = ServerMessageTypeProto.ServerMessageType.forNumber(rawValue);
                                // A number with no enum constant is not dropped: it is kept as an
                                // unknown varint of field 1, while type_ and its presence bit stay
                                // unchanged.
                                if (value == null) {
                                    mergeUnknownVarintField(1, rawValue);
                                } else {
                                    type_ = rawValue;
                                    bitField0_ |= 0x00000001;
                                }
                                break;
                            }
                            case 18: {
                                // readMessage merges into the existing sub-builder, so a field
                                // that repeats on the wire is combined with the earlier copy
                                // instead of replacing it.
                                input.readMessage(
                                        getDeviceNameMessageFieldBuilder().getBuilder(),
                                        extensionRegistry);
                                bitField0_ |= 0x00000002;
                                break;
                            }
                            case 26: {
                                input.readMessage(
                                        getAuthorizationTokenMessageFieldBuilder().getBuilder(),
                                        extensionRegistry);
                                bitField0_ |= 0x00000004;
                                break;
                            }
                            case 34: {
                                input.readMessage(
                                        getAuthorizationMessageFieldBuilder().getBuilder(),
                                        extensionRegistry);
                                bitField0_ |= 0x00000008;
                                break;
                            }
                            case 42: {
                                input.readMessage(
                                        getPowerStateMessageFieldBuilder().getBuilder(),
                                        extensionRegistry);
                                bitField0_ |= 0x00000010;
                                break;
                            }
                            case 50: {
                                input.readMessage(
                                        getVolumeMessageFieldBuilder().getBuilder(),
                                        extensionRegistry);
                                bitField0_ |= 0x00000020;
                                break;
                            }
                            case 58: {
                                input.readMessage(
                                        getDataUpdateMessageFieldBuilder().getBuilder(),
                                        extensionRegistry);
                                bitField0_ |= 0x00000040;
                                break;
                            }
                            case 66: {
                                input.readMessage(
                                        getUrlMessageFieldBuilder().getBuilder(),
                                        extensionRegistry);
                                bitField0_ |= 0x00000080;
                                break;
                            }
                            case 74: {
                                input.readMessage(
                                        getPowerScheduleBytesMessageFieldBuilder().getBuilder(),
                                        extensionRegistry);
                                bitField0_ |= 0x00000100;
                                break;
                            }
                            case 82: {
                                input.readMessage(
                                        getInfoWindowStateMessageFieldBuilder().getBuilder(),
                                        extensionRegistry);
                                bitField0_ |= 0x00000200;
                                break;
                            }
                            case 90: {
                                input.readMessage(
                                        getScreenshotRequestMessageFieldBuilder().getBuilder(),
                                        extensionRegistry);
                                bitField0_ |= 0x00000400;
                                break;
                            }
                            case 98: {
                                input.readMessage(
                                        getRebootMessageFieldBuilder().getBuilder(),
                                        extensionRegistry);
                                bitField0_ |= 0x00000800;
                                break;
                            }
                            case 106: {
                                input.readMessage(
                                        getOrientationMessageFieldBuilder().getBuilder(),
                                        extensionRegistry);
                                bitField0_ |= 0x00001000;
                                break;
                            }
                            case 114: {
                                input.readMessage(
                                        getHardwareStatisticsRequestMessageFieldBuilder().getBuilder(),
                                        extensionRegistry);
                                bitField0_ |= 0x00002000;
                                break;
                            }
                            case 122: {
                                input.readMessage(
                                        getReportIntervalMessageFieldBuilder().getBuilder(),
                                        extensionRegistry);
                                bitField0_ |= 0x00004000;
                                break;
                            }
                            // Tags this switch does not know are kept as unknown fields;
                            // parseUnknownField returns false only on an end-group tag, which ends
                            // this message.
                            default: {
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true; // was an endgroup tag
                                }
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The parse failure is rethrown as the underlying IOException when one caused
                    // it, matching the declared throws clause.
                    throw e.unwrapIOException();
                } finally {
                    // Runs on failure as well, because fields read before the bad tag stay merged
                    // and the parent must still be told the builder changed.
                    onChanged();
                }
                return this;
            }

            /**
             * The type code starts at 1, not 0. clear() resets it to the same value, so the two must be
             * changed together.
             * Starts at 1 rather than Java's default 0, but buildPartial0 copies type_ into a
             * built message only when bit 0x00000001 is set, so this starting value alone never
             * marks the field as present.
             * Unset type is held as 1; clearType restores the same value.
             */
            private int type_ = 1;

            @Override
            public boolean hasType() {
                // Presence comes from the bit alone, not from type_, because an unset type_ still
                // holds 1.
                return ((bitField0_ & 0x00000001) != 0);
            }

            @Override
            public ServerMessageTypeProto.ServerMessageType getType() {
                @SuppressWarnings("deprecation")
                ServerMessageTypeProto.ServerMessageType result = ServerMessageTypeProto.ServerMessageType.forNumber(type_);
                // A stored number with no matching constant reads as ACKNOWLEGED instead of null,
                // so callers never see null here.
                return result == null ? ServerMessageTypeProto.ServerMessageType.ACKNOWLEGED : result;
            }

            public Builder setType(ServerMessageTypeProto.ServerMessageType value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                type_ = value.getNumber();
                onChanged();
                return this;
            }

            public Builder clearType() {
                bitField0_ = (bitField0_ & ~0x00000001);
                type_ = 1;
                onChanged();
                return this;
            }

            /**
             * Only one of deviceNameMessage_ and deviceNameMessageBuilder_ holds the value at a
             * time; once the field builder exists this field is set to null.
             */
            private DeviceNameMessageProto.DeviceNameMessage deviceNameMessage_ = null;
            private com.google.protobuf.SingleFieldBuilderV3<DeviceNameMessageProto.DeviceNameMessage, DeviceNameMessageProto.DeviceNameMessage.Builder, DeviceNameMessageProto.DeviceNameMessageOrBuilder> deviceNameMessageBuilder_;

            @Override
            public boolean hasDeviceNameMessage() {
                return ((bitField0_ & 0x00000002) != 0);
            }

            @Override
            public DeviceNameMessageProto.DeviceNameMessage getDeviceNameMessage() {
                // With nothing set this returns the shared default instance, never null.
                if (deviceNameMessageBuilder_ == null) {
                    return deviceNameMessage_ == null ? DeviceNameMessageProto.DeviceNameMessage.getDefaultInstance() : deviceNameMessage_;
                } else {
                    return deviceNameMessageBuilder_.getMessage();
                }
            }

            /**
             * Without a field builder a null value is rejected here; with one, the check is left
             * to the field builder.
             */
            public Builder setDeviceNameMessage(DeviceNameMessageProto.DeviceNameMessage value) {
                if (deviceNameMessageBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    deviceNameMessage_ = value;
                } else {
                    deviceNameMessageBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000002;
                onChanged();
                return this;
            }

            public Builder setDeviceNameMessage(
                    DeviceNameMessageProto.DeviceNameMessage.Builder builderForValue) {
                if (deviceNameMessageBuilder_ == null) {
                    // The builder is built now, so later edits to builderForValue do not reach
                    // this container.
                    deviceNameMessage_ = builderForValue.build();
                } else {
                    deviceNameMessageBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000002;
                onChanged();
                return this;
            }

            public Builder mergeDeviceNameMessage(DeviceNameMessageProto.DeviceNameMessage value) {
                if (deviceNameMessageBuilder_ == null) {
                    // A real merge happens only when a non-default value is already present;
                    // otherwise the incoming value replaces the field as is.
                    if (((bitField0_ & 0x00000002) != 0) &&
                            deviceNameMessage_ != null &&
                            deviceNameMessage_ != DeviceNameMessageProto.DeviceNameMessage.getDefaultInstance()) {
                        // Calling getDeviceNameMessageBuilder sets the presence bit and moves the
                        // current value into a field builder, after which deviceNameMessage_ is
                        // null.
                        getDeviceNameMessageBuilder().mergeFrom(value);
                    } else {
                        deviceNameMessage_ = value;
                    }
                } else {
                    deviceNameMessageBuilder_.mergeFrom(value);
                }
                // Once a field builder exists the local message stays null
                if (deviceNameMessage_ != null) {
                    bitField0_ |= 0x00000002;
                    onChanged();
                }
                return this;
            }

            public Builder clearDeviceNameMessage() {
                // The presence bit, the local value and any field builder are all dropped, so a
                // later read returns the default instance.
                bitField0_ = (bitField0_ & ~0x00000002);
                deviceNameMessage_ = null;
                if (deviceNameMessageBuilder_ != null) {
                    // Dispose detaches the field builder from this parent so it no longer reports
                    // changes here.
                    deviceNameMessageBuilder_.dispose();
                    deviceNameMessageBuilder_ = null;
                }
                onChanged();
                return this;
            }

            public DeviceNameMessageProto.DeviceNameMessage.Builder getDeviceNameMessageBuilder() {
                // Asking for the builder marks the field present even if nothing is written into
                // it.
                bitField0_ |= 0x00000002;
                onChanged();
                return getDeviceNameMessageFieldBuilder().getBuilder();
            }

            @Override
            public DeviceNameMessageProto.DeviceNameMessageOrBuilder getDeviceNameMessageOrBuilder() {
                // Returns the live builder view when one exists, so the result can change as the
                // builder is edited.
                if (deviceNameMessageBuilder_ != null) {
                    return deviceNameMessageBuilder_.getMessageOrBuilder();
                } else {
                    return deviceNameMessage_ == null ?
                            DeviceNameMessageProto.DeviceNameMessage.getDefaultInstance() : deviceNameMessage_;
                }
            }

            private com.google.protobuf.SingleFieldBuilderV3<
                    DeviceNameMessageProto.DeviceNameMessage, DeviceNameMessageProto.DeviceNameMessage.Builder, DeviceNameMessageProto.DeviceNameMessageOrBuilder>
            getDeviceNameMessageFieldBuilder() {
                // Created lazily, seeded with the current value (or the default), and given the
                // clean state so change notices reach the parent.
                if (deviceNameMessageBuilder_ == null) {
                    deviceNameMessageBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<DeviceNameMessageProto.DeviceNameMessage, DeviceNameMessageProto.DeviceNameMessage.Builder, DeviceNameMessageProto.DeviceNameMessageOrBuilder>(getDeviceNameMessage(),
                            getParentForChildren(),
                            isClean());
                    // Cleared so the field builder is the only holder of the value from now on.
                    deviceNameMessage_ = null;
                }
                return deviceNameMessageBuilder_;
            }

            /**
             * Same value-or-field-builder rule as the device name field, under presence bit 0x4.
             */
            private AuthorizationTokenMessageProto.AuthorizationTokenMessage authorizationTokenMessage_;
            private SingleFieldBuilderV3<AuthorizationTokenMessageProto.AuthorizationTokenMessage, AuthorizationTokenMessageProto.AuthorizationTokenMessage.Builder, AuthorizationTokenMessageProto.AuthorizationTokenMessageOrBuilder> authorizationTokenMessageBuilder_;

            @Override
            public boolean hasAuthorizationTokenMessage() {
                return ((bitField0_ & 0x00000004) != 0);
            }

            @Override
            public AuthorizationTokenMessageProto.AuthorizationTokenMessage getAuthorizationTokenMessage() {
                if (authorizationTokenMessageBuilder_ == null) {
                    return authorizationTokenMessage_ == null ?
                            AuthorizationTokenMessageProto.AuthorizationTokenMessage.getDefaultInstance() : authorizationTokenMessage_;
                } else {
                    return authorizationTokenMessageBuilder_.getMessage();
                }
            }

            /**
             * A null value is rejected only when no field builder exists yet.
             */
            public Builder setAuthorizationTokenMessage(AuthorizationTokenMessageProto.AuthorizationTokenMessage value) {
                if (authorizationTokenMessageBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    authorizationTokenMessage_ = value;
                } else {
                    authorizationTokenMessageBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000004;
                onChanged();
                return this;
            }

            public Builder setAuthorizationTokenMessage(
                    AuthorizationTokenMessageProto.AuthorizationTokenMessage.Builder builderForValue) {
                if (authorizationTokenMessageBuilder_ == null) {
                    // Built now, so later edits to builderForValue are not seen.
                    authorizationTokenMessage_ = builderForValue.build();
                } else {
                    authorizationTokenMessageBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000004;
                onChanged();
                return this;
            }

            public Builder mergeAuthorizationTokenMessage(AuthorizationTokenMessageProto.AuthorizationTokenMessage value) {
                if (authorizationTokenMessageBuilder_ == null) {
                    // Merges only into a present, non-default value; otherwise the incoming
                    // message replaces the field.
                    if (((bitField0_ & 0x00000004) != 0) &&
                            authorizationTokenMessage_ != null &&
                            authorizationTokenMessage_ != AuthorizationTokenMessageProto.AuthorizationTokenMessage.getDefaultInstance()) {
                        // This call sets bit 0x4 and moves the value into the field builder,
                        // leaving authorizationTokenMessage_ null.
                        getAuthorizationTokenMessageBuilder().mergeFrom(value);
                    } else {
                        authorizationTokenMessage_ = value;
                    }
                } else {
                    authorizationTokenMessageBuilder_.mergeFrom(value);
                }
                // Once a field builder exists the local message stays null
                if (authorizationTokenMessage_ != null) {
                    bitField0_ |= 0x00000004;
                    onChanged();
                }
                return this;
            }

            public Builder clearAuthorizationTokenMessage() {
                bitField0_ = (bitField0_ & ~0x00000004);
                authorizationTokenMessage_ = null;
                if (authorizationTokenMessageBuilder_ != null) {
                    // Detaches the field builder so it stops notifying this parent.
                    authorizationTokenMessageBuilder_.dispose();
                    authorizationTokenMessageBuilder_ = null;
                }
                onChanged();
                return this;
            }

            public AuthorizationTokenMessageProto.AuthorizationTokenMessage.Builder getAuthorizationTokenMessageBuilder() {
                // Marks the field present as soon as its builder is requested.
                bitField0_ |= 0x00000004;
                onChanged();
                return getAuthorizationTokenMessageFieldBuilder().getBuilder();
            }

            @Override
            public AuthorizationTokenMessageProto.AuthorizationTokenMessageOrBuilder getAuthorizationTokenMessageOrBuilder() {
                if (authorizationTokenMessageBuilder_ != null) {
                    return authorizationTokenMessageBuilder_.getMessageOrBuilder();
                } else {
                    return authorizationTokenMessage_ == null ?
                            AuthorizationTokenMessageProto.AuthorizationTokenMessage.getDefaultInstance() : authorizationTokenMessage_;
                }
            }

            private SingleFieldBuilderV3<
                    AuthorizationTokenMessageProto.AuthorizationTokenMessage, AuthorizationTokenMessageProto.AuthorizationTokenMessage.Builder, AuthorizationTokenMessageProto.AuthorizationTokenMessageOrBuilder>
            getAuthorizationTokenMessageFieldBuilder() {
                if (authorizationTokenMessageBuilder_ == null) {
                    // Seeded with the current value or the default; the local field is then nulled
                    // so only one copy exists.
                    authorizationTokenMessageBuilder_ = new SingleFieldBuilderV3<>(getAuthorizationTokenMessage(),
                            getParentForChildren(),
                            isClean());
                    authorizationTokenMessage_ = null;
                }
                return authorizationTokenMessageBuilder_;
            }

            /**
             * Same value-or-field-builder rule as the other sub-messages, under presence bit 0x8.
             */
            private AuthorizationMessageProto.AuthorizationMessage authorizationMessage_;
            private com.google.protobuf.SingleFieldBuilderV3<AuthorizationMessageProto.AuthorizationMessage, AuthorizationMessageProto.AuthorizationMessage.Builder, AuthorizationMessageProto.AuthorizationMessageOrBuilder> authorizationMessageBuilder_;

            @Override
            public boolean hasAuthorizationMessage() {
                return ((bitField0_ & 0x00000008) != 0);
            }

            @Override
            public AuthorizationMessageProto.AuthorizationMessage getAuthorizationMessage() {
                if (authorizationMessageBuilder_ == null) {
                    return authorizationMessage_ == null ?
                            AuthorizationMessageProto.AuthorizationMessage.getDefaultInstance() : authorizationMessage_;
                } else {
                    return authorizationMessageBuilder_.getMessage();
                }
            }

            /**
             * Null is rejected here only while no field builder exists.
             */
            public Builder setAuthorizationMessage(AuthorizationMessageProto.AuthorizationMessage value) {
                if (authorizationMessageBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    authorizationMessage_ = value;
                } else {
                    authorizationMessageBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000008;
                onChanged();
                return this;
            }

            public Builder setAuthorizationMessage(
                    AuthorizationMessageProto.AuthorizationMessage.Builder builderForValue) {
                if (authorizationMessageBuilder_ == null) {
                    // Built at call time; later edits to builderForValue are not copied.
                    authorizationMessage_ = builderForValue.build();
                } else {
                    authorizationMessageBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000008;
                onChanged();
                return this;
            }

            public Builder mergeAuthorizationMessage(AuthorizationMessageProto.AuthorizationMessage value) {
                if (authorizationMessageBuilder_ == null) {
                    // Merges only when a non-default value is already held; otherwise the incoming value
                    // replaces it outright. Merging into an empty default would give the same result, so a
                    // plain assignment is enough there.
                    if (((bitField0_ & 0x00000008) != 0) &&
                        authorizationMessage_ != null &&
                        authorizationMessage_ != AuthorizationMessageProto.AuthorizationMessage.getDefaultInstance()) {
                        getAuthorizationMessageBuilder().mergeFrom(value);
                    } else {
                        authorizationMessage_ = value;
                    }
                } else {
                    authorizationMessageBuilder_.mergeFrom(value);
                }
                // The plain field is null whenever the field builder exists, so only the direct-assignment
                // path sets the bit here. The path through getAuthorizationMessageBuilder has already set
                // the bit itself, and the builder-only path leaves the bit as it was.
                if (authorizationMessage_ != null) {
                    bitField0_ |= 0x00000008;
                    onChanged();
                }
                return this;
            }

            public Builder clearAuthorizationMessage() {
                // Clearing the bit and both references together puts the field back to unset. Later reads
                // then yield the default instance.
                bitField0_ = (bitField0_ & ~0x00000008);
                authorizationMessage_ = null;
                if (authorizationMessageBuilder_ != null) {
                    // Disposing detaches the nested builder from this one. Edits made later through a builder
                    // handed out earlier then no longer mark this container changed.
                    authorizationMessageBuilder_.dispose();
                    authorizationMessageBuilder_ = null;
                }
                onChanged();
                return this;
            }

            public AuthorizationMessageProto.AuthorizationMessage.Builder getAuthorizationMessageBuilder() {
                // Asking for the nested builder marks the field present at once, even if the caller never
                // edits it, so hasAuthorizationMessage turns true.
                bitField0_ |= 0x00000008;
                onChanged();
                return getAuthorizationMessageFieldBuilder().getBuilder();
            }

            @Override
            public AuthorizationMessageProto.AuthorizationMessageOrBuilder getAuthorizationMessageOrBuilder() {
                // Reads the live nested builder without building it, so pending edits are visible. Never
                // returns null.
                if (authorizationMessageBuilder_ != null) {
                    return authorizationMessageBuilder_.getMessageOrBuilder();
                } else {
                    return authorizationMessage_ == null ?
                            AuthorizationMessageProto.AuthorizationMessage.getDefaultInstance() : authorizationMessage_;
                }
            }

            private SingleFieldBuilderV3<
                    AuthorizationMessageProto.AuthorizationMessage, AuthorizationMessageProto.AuthorizationMessage.Builder, AuthorizationMessageProto.AuthorizationMessageOrBuilder>
                    getAuthorizationMessageFieldBuilder() {
                if (authorizationMessageBuilder_ == null) {
                    // Created lazily with the current value, or the default instance if unset. It is given
                    // this builder as parent so nested edits notify it.
                    authorizationMessageBuilder_ = new SingleFieldBuilderV3<
                            AuthorizationMessageProto.AuthorizationMessage, AuthorizationMessageProto.AuthorizationMessage.Builder, AuthorizationMessageProto.AuthorizationMessageOrBuilder>(
                                    getAuthorizationMessage(),
                                    getParentForChildren(),
                                    isClean());
                    // From here on the field builder is the only holder of the value. Every reader checks the
                    // builder first, so leaving the old reference would give two copies that could drift
                    // apart.
                    authorizationMessage_ = null;
                }
                return authorizationMessageBuilder_;
            }

            private PowerStateMessageProto.PowerStateMessage powerStateMessage_;
            private SingleFieldBuilderV3<
                    PowerStateMessageProto.PowerStateMessage, PowerStateMessageProto.PowerStateMessage.Builder, PowerStateMessageProto.PowerStateMessageOrBuilder> powerStateMessageBuilder_;
            /**
             * @return Whether the powerStateMessage field is set.
             */
            @Override
            public boolean hasPowerStateMessage() {
                // Presence comes from the bit, not a null check, because the plain field is null while a
                // field builder holds the value.
                return ((bitField0_ & 0x00000010) != 0);
            }
            @Override
            public PowerStateMessageProto.PowerStateMessage getPowerStateMessage() {
                if (powerStateMessageBuilder_ == null) {
                    // An unset field reads as the shared default instance, never null.
                    return powerStateMessage_ == null ? PowerStateMessageProto.PowerStateMessage.getDefaultInstance() : powerStateMessage_;
                } else {
                    return powerStateMessageBuilder_.getMessage();
                }
            }
            public Builder setPowerStateMessage(PowerStateMessageProto.PowerStateMessage value) {
                if (powerStateMessageBuilder_ == null) {
                    // Null is rejected here before assignment; only the builder path hands the value to
                    // setMessage.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    powerStateMessage_ = value;
                } else {
                    powerStateMessageBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000010;
                onChanged();
                return this;
            }
            /**
             * The passed builder is built at once, so later edits to it do not reach this field.
             */
            public Builder setPowerStateMessage(
                    PowerStateMessageProto.PowerStateMessage.Builder builderForValue) {
                if (powerStateMessageBuilder_ == null) {
                    powerStateMessage_ = builderForValue.build();
                } else {
                    powerStateMessageBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000010;
                onChanged();
                return this;
            }
            public Builder mergePowerStateMessage(PowerStateMessageProto.PowerStateMessage value) {
                if (powerStateMessageBuilder_ == null) {
                    // Same rule as mergeAuthorizationMessage, using presence bit 0x10.
                    if (((bitField0_ & 0x00000010) != 0) &&
                        powerStateMessage_ != null &&
                        powerStateMessage_ != PowerStateMessageProto.PowerStateMessage.getDefaultInstance()) {
                        getPowerStateMessageBuilder().mergeFrom(value);
                    } else {
                        powerStateMessage_ = value;
                    }
                } else {
                    powerStateMessageBuilder_.mergeFrom(value);
                }
                if (powerStateMessage_ != null) {
                    bitField0_ |= 0x00000010;
                    onChanged();
                }
                return this;
            }
            public Builder clearPowerStateMessage() {
                bitField0_ = (bitField0_ & ~0x00000010);
                powerStateMessage_ = null;
                if (powerStateMessageBuilder_ != null) {
                    powerStateMessageBuilder_.dispose();
                    powerStateMessageBuilder_ = null;
                }
                onChanged();
                return this;
            }
            public PowerStateMessageProto.PowerStateMessage.Builder getPowerStateMessageBuilder() {
                bitField0_ |= 0x00000010;
                onChanged();
                return getPowerStateMessageFieldBuilder().getBuilder();
            }
            @Override
            public PowerStateMessageProto.PowerStateMessageOrBuilder getPowerStateMessageOrBuilder() {
                if (powerStateMessageBuilder_ != null) {
                    return powerStateMessageBuilder_.getMessageOrBuilder();
                } else {
                    return powerStateMessage_ == null ?
                            PowerStateMessageProto.PowerStateMessage.getDefaultInstance() : powerStateMessage_;
                }
            }
            private SingleFieldBuilderV3<
                    PowerStateMessageProto.PowerStateMessage, PowerStateMessageProto.PowerStateMessage.Builder, PowerStateMessageProto.PowerStateMessageOrBuilder>
                    getPowerStateMessageFieldBuilder() {
                if (powerStateMessageBuilder_ == null) {
                    // Same hand-over as the authorization field builder; the plain field is nulled so only the
                    // field builder holds the value.
                    powerStateMessageBuilder_ = new SingleFieldBuilderV3<
                            PowerStateMessageProto.PowerStateMessage, PowerStateMessageProto.PowerStateMessage.Builder, PowerStateMessageProto.PowerStateMessageOrBuilder>(
                                    getPowerStateMessage(),
                                    getParentForChildren(),
                                    isClean());
                    powerStateMessage_ = null;
                }
                return powerStateMessageBuilder_;
            }

            private VolumeMessageProto.VolumeMessage volumeMessage_;
            private SingleFieldBuilderV3<
                    VolumeMessageProto.VolumeMessage, VolumeMessageProto.VolumeMessage.Builder, VolumeMessageProto.VolumeMessageOrBuilder> volumeMessageBuilder_;
            /**
             * @return Whether the volumeMessage field is set.
             */
            @Override
            public boolean hasVolumeMessage() {
                return ((bitField0_ & 0x00000020) != 0);
            }
            @Override
            public VolumeMessageProto.VolumeMessage getVolumeMessage() {
                if (volumeMessageBuilder_ == null) {
                    return volumeMessage_ == null ? VolumeMessageProto.VolumeMessage.getDefaultInstance() : volumeMessage_;
                } else {
                    return volumeMessageBuilder_.getMessage();
                }
            }
            public Builder setVolumeMessage(VolumeMessageProto.VolumeMessage value) {
                if (volumeMessageBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    volumeMessage_ = value;
                } else {
                    volumeMessageBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000020;
                onChanged();
                return this;
            }
            public Builder setVolumeMessage(
                    VolumeMessageProto.VolumeMessage.Builder builderForValue) {
                if (volumeMessageBuilder_ == null) {
                    volumeMessage_ = builderForValue.build();
                } else {
                    volumeMessageBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000020;
                onChanged();
                return this;
            }
            public Builder mergeVolumeMessage(VolumeMessageProto.VolumeMessage value) {
                if (volumeMessageBuilder_ == null) {
                    // Same rule as mergeAuthorizationMessage, using presence bit 0x20.
                    if (((bitField0_ & 0x00000020) != 0) &&
                        volumeMessage_ != null &&
                        volumeMessage_ != VolumeMessageProto.VolumeMessage.getDefaultInstance()) {
                        getVolumeMessageBuilder().mergeFrom(value);
                    } else {
                        volumeMessage_ = value;
                    }
                } else {
                    volumeMessageBuilder_.mergeFrom(value);
                }
                if (volumeMessage_ != null) {
                    bitField0_ |= 0x00000020;
                    onChanged();
                }
                return this;
            }
            public Builder clearVolumeMessage() {
                bitField0_ = (bitField0_ & ~0x00000020);
                volumeMessage_ = null;
                if (volumeMessageBuilder_ != null) {
                    volumeMessageBuilder_.dispose();
                    volumeMessageBuilder_ = null;
                }
                onChanged();
                return this;
            }
            public VolumeMessageProto.VolumeMessage.Builder getVolumeMessageBuilder() {
                bitField0_ |= 0x00000020;
                onChanged();
                return getVolumeMessageFieldBuilder().getBuilder();
            }
            @Override
            public VolumeMessageProto.VolumeMessageOrBuilder getVolumeMessageOrBuilder() {
                if (volumeMessageBuilder_ != null) {
                    return volumeMessageBuilder_.getMessageOrBuilder();
                } else {
                    return volumeMessage_ == null ?
                            VolumeMessageProto.VolumeMessage.getDefaultInstance() : volumeMessage_;
                }
            }
            private SingleFieldBuilderV3<
                    VolumeMessageProto.VolumeMessage, VolumeMessageProto.VolumeMessage.Builder, VolumeMessageProto.VolumeMessageOrBuilder>
                    getVolumeMessageFieldBuilder() {
                if (volumeMessageBuilder_ == null) {
                    // Same hand-over as the authorization field builder; the plain field is nulled so only the
                    // field builder holds the value.
                    volumeMessageBuilder_ = new SingleFieldBuilderV3<
                            VolumeMessageProto.VolumeMessage, VolumeMessageProto.VolumeMessage.Builder, VolumeMessageProto.VolumeMessageOrBuilder>(
                                    getVolumeMessage(),
                                    getParentForChildren(),
                                    isClean());
                    volumeMessage_ = null;
                }
                return volumeMessageBuilder_;
            }

            private DataUpdateMessageProto.DataUpdateMessage dataUpdateMessage_;
            private SingleFieldBuilderV3<
                    DataUpdateMessageProto.DataUpdateMessage, DataUpdateMessageProto.DataUpdateMessage.Builder, DataUpdateMessageProto.DataUpdateMessageOrBuilder> dataUpdateMessageBuilder_;
            /**
             * @return Whether the dataUpdateMessage field is set.
             */
            @Override
            public boolean hasDataUpdateMessage() {
                return ((bitField0_ & 0x00000040) != 0);
            }
            @Override
            public DataUpdateMessageProto.DataUpdateMessage getDataUpdateMessage() {
                if (dataUpdateMessageBuilder_ == null) {
                    return dataUpdateMessage_ == null ? DataUpdateMessageProto.DataUpdateMessage.getDefaultInstance() : dataUpdateMessage_;
                } else {
                    return dataUpdateMessageBuilder_.getMessage();
                }
            }
            public Builder setDataUpdateMessage(DataUpdateMessageProto.DataUpdateMessage value) {
                if (dataUpdateMessageBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    dataUpdateMessage_ = value;
                } else {
                    dataUpdateMessageBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000040;
                onChanged();
                return this;
            }
            public Builder setDataUpdateMessage(
                    DataUpdateMessageProto.DataUpdateMessage.Builder builderForValue) {
                if (dataUpdateMessageBuilder_ == null) {
                    dataUpdateMessage_ = builderForValue.build();
                } else {
                    dataUpdateMessageBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000040;
                onChanged();
                return this;
            }
            public Builder mergeDataUpdateMessage(DataUpdateMessageProto.DataUpdateMessage value) {
                if (dataUpdateMessageBuilder_ == null) {
                    // Same rule as mergeAuthorizationMessage, using presence bit 0x40.
                    if (((bitField0_ & 0x00000040) != 0) &&
                        dataUpdateMessage_ != null &&
                        dataUpdateMessage_ != DataUpdateMessageProto.DataUpdateMessage.getDefaultInstance()) {
                        getDataUpdateMessageBuilder().mergeFrom(value);
                    } else {
                        dataUpdateMessage_ = value;
                    }
                } else {
                    dataUpdateMessageBuilder_.mergeFrom(value);
                }
                if (dataUpdateMessage_ != null) {
                    bitField0_ |= 0x00000040;
                    onChanged();
                }
                return this;
            }
            public Builder clearDataUpdateMessage() {
                bitField0_ = (bitField0_ & ~0x00000040);
                dataUpdateMessage_ = null;
                if (dataUpdateMessageBuilder_ != null) {
                    dataUpdateMessageBuilder_.dispose();
                    dataUpdateMessageBuilder_ = null;
                }
                onChanged();
                return this;
            }
            public DataUpdateMessageProto.DataUpdateMessage.Builder getDataUpdateMessageBuilder() {
                bitField0_ |= 0x00000040;
                onChanged();
                return getDataUpdateMessageFieldBuilder().getBuilder();
            }

            /**
             * Never returns null. When the field is unset, it returns the shared default instance.
             */
            public
            DataUpdateMessageProto.DataUpdateMessageOrBuilder
            getDataUpdateMessageOrBuilder() {
                if (dataUpdateMessageBuilder_ != null) {
                    return dataUpdateMessageBuilder_.getMessageOrBuilder();
                } else {
                    return dataUpdateMessage_ == null ?
                            DataUpdateMessageProto.DataUpdateMessage.getDefaultInstance() : dataUpdateMessage_;
                }
            }

            private SingleFieldBuilderV3<
                    DataUpdateMessageProto.DataUpdateMessage, DataUpdateMessageProto.DataUpdateMessage.Builder, DataUpdateMessageProto.DataUpdateMessageOrBuilder>
            getDataUpdateMessageFieldBuilder() {
                if (dataUpdateMessageBuilder_ == null) {
                    // Seeded with the current value and linked to this builder's parent, so edits
                    // made through the nested builder mark this builder as changed.
                    dataUpdateMessageBuilder_ = new SingleFieldBuilderV3<
                            DataUpdateMessageProto.DataUpdateMessage, DataUpdateMessageProto.DataUpdateMessage.Builder, DataUpdateMessageProto.DataUpdateMessageOrBuilder>(
                            getDataUpdateMessage(),
                            getParentForChildren(),
                            isClean());
                    // From here on the field builder owns the value; getters check it first, so
                    // keeping the plain copy would leave two diverging values.
                    dataUpdateMessage_ = null;
                }
                return dataUpdateMessageBuilder_;
            }

            private
            URLMessageProto.URLMessage urlMessage_;
            private
            SingleFieldBuilderV3<
                    URLMessageProto.URLMessage, URLMessageProto.URLMessage.Builder, URLMessageProto.URLMessageOrBuilder>
                    urlMessageBuilder_;
            /**
             * Reads only the presence bit. A field that holds the default instance still reports
             * present after set or getUrlMessageBuilder.
             */
            public boolean hasUrlMessage() {
                return ((bitField0_ & 0x00000080) == 0x00000080);
            }
            public
            URLMessageProto.URLMessage getUrlMessage() {
                if (urlMessageBuilder_ == null) {
                    return urlMessage_ == null ? URLMessageProto.URLMessage.getDefaultInstance() : urlMessage_;
                } else {
                    return urlMessageBuilder_.getMessage();
                }
            }
            /**
             * A null value is rejected here only in plain-field mode; in builder mode the null
             * check is left to setMessage.
             */
            public Builder setUrlMessage(URLMessageProto.URLMessage value) {
                if (urlMessageBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    urlMessage_ = value;
                } else {
                    urlMessageBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000080;
                onChanged();
                return this;
            }
            /**
             * The builder is built immediately, so later changes to builderForValue do not reach
             * this field. A null builderForValue throws on the build call.
             */
            public Builder setUrlMessage(
                    URLMessageProto.URLMessage.Builder builderForValue) {
                if (urlMessageBuilder_ == null) {
                    urlMessage_ = builderForValue.build();
                } else {
                    urlMessageBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000080;
                onChanged();
                return this;
            }
            /**
             * Merges into an existing value only when the field is present and holds a real
             * message. Otherwise the incoming value simply replaces it.
             */
            public Builder mergeUrlMessage(URLMessageProto.URLMessage value) {
                if (urlMessageBuilder_ == null) {
                    if (((bitField0_ & 0x00000080) == 0x00000080) &&
                            urlMessage_ != null &&
                            urlMessage_ != URLMessageProto.URLMessage.getDefaultInstance()) {
                        // Switches the field into builder mode. That call sets the presence bit
                        // and nulls urlMessage_, so the check below is skipped on this path.
                        getUrlMessageBuilder().mergeFrom(value);
                    } else {
                        urlMessage_ = value;
                    }
                } else {
                    urlMessageBuilder_.mergeFrom(value);
                }
                // In builder mode urlMessage_ is always null, so the bit is not touched here;
                // presence then depends on the bit set when the nested builder was created.
                if (urlMessage_ != null) {
                    bitField0_ |= 0x00000080;
                    onChanged();
                }
                return this;
            }
            /**
             * Disposing detaches the nested builder from this parent, so an outside reference to
             * it no longer marks this builder changed.
             */
            public Builder clearUrlMessage() {
                bitField0_ = (bitField0_ & ~0x00000080);
                urlMessage_ = null;
                if (urlMessageBuilder_ != null) {
                    urlMessageBuilder_.dispose();
                    urlMessageBuilder_ = null;
                }
                onChanged();
                return this;
            }
            /**
             * Marks the field present and changed before any edit is made, so just asking for the
             * builder makes hasUrlMessage return true.
             */
            public
            URLMessageProto.URLMessage.Builder getUrlMessageBuilder() {
                bitField0_ |= 0x00000080;
                onChanged();
                return getUrlMessageFieldBuilder().getBuilder();
            }
            /**
             * Gives read access without forcing builder mode, unlike getUrlMessageBuilder.
             */
            public
            URLMessageProto.URLMessageOrBuilder getUrlMessageOrBuilder() {
                if (urlMessageBuilder_ != null) {
                    return urlMessageBuilder_.getMessageOrBuilder();
                } else {
                    return urlMessage_ == null ?
                            URLMessageProto.URLMessage.getDefaultInstance() : urlMessage_;
                }
            }
            /**
             * Created lazily on first use; see the same helper for the data update field above.
             */
            private SingleFieldBuilderV3<
                    URLMessageProto.URLMessage, URLMessageProto.URLMessage.Builder, URLMessageProto.URLMessageOrBuilder>
            getUrlMessageFieldBuilder() {
                if (urlMessageBuilder_ == null) {
                    urlMessageBuilder_ = new SingleFieldBuilderV3<
                            URLMessageProto.URLMessage, URLMessageProto.URLMessage.Builder, URLMessageProto.URLMessageOrBuilder>(
                            getUrlMessage(),
                            getParentForChildren(),
                            isClean());
                    urlMessage_ = null;
                }
                return urlMessageBuilder_;
            }

            private
            PowerScheduleMessageBytesProto.PowerScheduleBytesMessage powerScheduleBytesMessage_;
            private
            SingleFieldBuilderV3<
                    PowerScheduleMessageBytesProto.PowerScheduleBytesMessage, PowerScheduleMessageBytesProto.PowerScheduleBytesMessage.Builder, PowerScheduleMessageBytesProto.PowerScheduleBytesMessageOrBuilder>
                    powerScheduleBytesMessageBuilder_;
            /**
             * Bit 0x100. Otherwise this follows the same rules as the URL field.
             */
            public boolean hasPowerScheduleBytesMessage() {
                return ((bitField0_ & 0x00000100) == 0x00000100);
            }
            public
            PowerScheduleMessageBytesProto.PowerScheduleBytesMessage getPowerScheduleBytesMessage() {
                if (powerScheduleBytesMessageBuilder_ == null) {
                    return powerScheduleBytesMessage_ == null ? PowerScheduleMessageBytesProto.PowerScheduleBytesMessage.getDefaultInstance() : powerScheduleBytesMessage_;
                } else {
                    return powerScheduleBytesMessageBuilder_.getMessage();
                }
            }
            public Builder setPowerScheduleBytesMessage(PowerScheduleMessageBytesProto.PowerScheduleBytesMessage value) {
                if (powerScheduleBytesMessageBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    powerScheduleBytesMessage_ = value;
                } else {
                    powerScheduleBytesMessageBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000100;
                onChanged();
                return this;
            }
            public Builder setPowerScheduleBytesMessage(
                    PowerScheduleMessageBytesProto.PowerScheduleBytesMessage.Builder builderForValue) {
                if (powerScheduleBytesMessageBuilder_ == null) {
                    powerScheduleBytesMessage_ = builderForValue.build();
                } else {
                    powerScheduleBytesMessageBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000100;
                onChanged();
                return this;
            }
            /**
             * Same merge rules as mergeUrlMessage, using bit 0x100.
             */
            public Builder mergePowerScheduleBytesMessage(PowerScheduleMessageBytesProto.PowerScheduleBytesMessage value) {
                if (powerScheduleBytesMessageBuilder_ == null) {
                    if (((bitField0_ & 0x00000100) == 0x00000100) &&
                            powerScheduleBytesMessage_ != null &&
                            powerScheduleBytesMessage_ != PowerScheduleMessageBytesProto.PowerScheduleBytesMessage.getDefaultInstance()) {
                        getPowerScheduleBytesMessageBuilder().mergeFrom(value);
                    } else {
                        powerScheduleBytesMessage_ = value;
                    }
                } else {
                    powerScheduleBytesMessageBuilder_.mergeFrom(value);
                }
                if (powerScheduleBytesMessage_ != null) {
                    bitField0_ |= 0x00000100;
                    onChanged();
                }
                return this;
            }
            /**
             * Resets the bit, drops the value and disposes any nested builder, as clearUrlMessage
             * does.
             */
            public Builder clearPowerScheduleBytesMessage() {
                bitField0_ = (bitField0_ & ~0x00000100);
                powerScheduleBytesMessage_ = null;
                if (powerScheduleBytesMessageBuilder_ != null) {
                    powerScheduleBytesMessageBuilder_.dispose();
                    powerScheduleBytesMessageBuilder_ = null;
                }
                onChanged();
                return this;
            }
            /**
             * Sets bit 0x100 even if the returned builder is never edited.
             */
            public
            PowerScheduleMessageBytesProto.PowerScheduleBytesMessage.Builder getPowerScheduleBytesMessageBuilder() {
                bitField0_ |= 0x00000100;
                onChanged();
                return getPowerScheduleBytesMessageFieldBuilder().getBuilder();
            }
            public
            PowerScheduleMessageBytesProto.PowerScheduleBytesMessageOrBuilder getPowerScheduleBytesMessageOrBuilder() {
                if (powerScheduleBytesMessageBuilder_ != null) {
                    return powerScheduleBytesMessageBuilder_.getMessageOrBuilder();
                } else {
                    return powerScheduleBytesMessage_ == null ?
                            PowerScheduleMessageBytesProto.PowerScheduleBytesMessage.getDefaultInstance() : powerScheduleBytesMessage_;
                }
            }
            private SingleFieldBuilderV3<
                    PowerScheduleMessageBytesProto.PowerScheduleBytesMessage, PowerScheduleMessageBytesProto.PowerScheduleBytesMessage.Builder, PowerScheduleMessageBytesProto.PowerScheduleBytesMessageOrBuilder>
            getPowerScheduleBytesMessageFieldBuilder() {
                if (powerScheduleBytesMessageBuilder_ == null) {
                    powerScheduleBytesMessageBuilder_ = new SingleFieldBuilderV3<
                            PowerScheduleMessageBytesProto.PowerScheduleBytesMessage, PowerScheduleMessageBytesProto.PowerScheduleBytesMessage.Builder, PowerScheduleMessageBytesProto.PowerScheduleBytesMessageOrBuilder>(
                            getPowerScheduleBytesMessage(),
                            getParentForChildren(),
                            isClean());
                    powerScheduleBytesMessage_ = null;
                }
                return powerScheduleBytesMessageBuilder_;
            }

            private
            InfoWindowStateMessageProto.InfoWindowStateMessage infoWindowStateMessage_;
            private
            SingleFieldBuilderV3<
                    InfoWindowStateMessageProto.InfoWindowStateMessage, InfoWindowStateMessageProto.InfoWindowStateMessage.Builder, InfoWindowStateMessageProto.InfoWindowStateMessageOrBuilder>
                    infoWindowStateMessageBuilder_;
            /**
             * Bit 0x200. The set, merge and clear methods below follow the same pattern as the URL
             * field.
             */
            public boolean hasInfoWindowStateMessage() {
                return ((bitField0_ & 0x00000200) == 0x00000200);
            }
            public
            InfoWindowStateMessageProto.InfoWindowStateMessage getInfoWindowStateMessage() {
                if (infoWindowStateMessageBuilder_ == null) {
                    return infoWindowStateMessage_ == null ? InfoWindowStateMessageProto.InfoWindowStateMessage.getDefaultInstance() : infoWindowStateMessage_;
                } else {
                    return infoWindowStateMessageBuilder_.getMessage();
                }
            }
            public Builder setInfoWindowStateMessage(InfoWindowStateMessageProto.InfoWindowStateMessage value) {
                if (infoWindowStateMessageBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    infoWindowStateMessage_ = value;
                } else {
                    infoWindowStateMessageBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000200;
                onChanged();
                return this;
            }
            public Builder setInfoWindowStateMessage(
                    InfoWindowStateMessageProto.InfoWindowStateMessage.Builder builderForValue) {
                if (infoWindowStateMessageBuilder_ == null) {
                    infoWindowStateMessage_ = builderForValue.build();
                } else {
                    infoWindowStateMessageBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000200;
                onChanged();
                return this;
            }
            /**
             * Replaces rather than merges when the current value is unset, null or the default
             * instance.
             */
            public Builder mergeInfoWindowStateMessage(InfoWindowStateMessageProto.InfoWindowStateMessage value) {
                if (infoWindowStateMessageBuilder_ == null) {
                    if (((bitField0_ & 0x00000200) == 0x00000200) &&
                            infoWindowStateMessage_ != null &&
                            infoWindowStateMessage_ != InfoWindowStateMessageProto.InfoWindowStateMessage.getDefaultInstance()) {
                        getInfoWindowStateMessageBuilder().mergeFrom(value);
                    } else {
                        infoWindowStateMessage_ = value;
                    }
                } else {
                    infoWindowStateMessageBuilder_.mergeFrom(value);
                }
                if (infoWindowStateMessage_ != null) {
                    bitField0_ |= 0x00000200;
                    onChanged();
                }
                return this;
            }
            public Builder clearInfoWindowStateMessage() {
                bitField0_ = (bitField0_ & ~0x00000200);
                infoWindowStateMessage_ = null;
                if (infoWindowStateMessageBuilder_ != null) {
                    infoWindowStateMessageBuilder_.dispose();
                    infoWindowStateMessageBuilder_ = null;
                }
                onChanged();
                return this;
            }
            /**
             * Calling this marks the info window state as present.
             */
            public
            InfoWindowStateMessageProto.InfoWindowStateMessage.Builder getInfoWindowStateMessageBuilder() {
                bitField0_ |= 0x00000200;
                onChanged();
                return getInfoWindowStateMessageFieldBuilder().getBuilder();
            }

            @java.lang.Override
            public InfoWindowStateMessageProto.InfoWindowStateMessageOrBuilder
                    getInfoWindowStateMessageOrBuilder() {
                if (infoWindowStateMessageBuilder_ != null) {
                    return infoWindowStateMessageBuilder_.getMessageOrBuilder();
                } else {
                    return infoWindowStateMessage_ == null
                            ? InfoWindowStateMessageProto.InfoWindowStateMessage.getDefaultInstance()
                            : infoWindowStateMessage_;
                }
            }

            // Lazily creates the nested field builder, handing the current value over to it.
            private SingleFieldBuilderV3<
                            InfoWindowStateMessageProto.InfoWindowStateMessage,
                            InfoWindowStateMessageProto.InfoWindowStateMessage.Builder,
                            InfoWindowStateMessageProto.InfoWindowStateMessageOrBuilder>
                    getInfoWindowStateMessageFieldBuilder() {
                if (infoWindowStateMessageBuilder_ == null) {
                    infoWindowStateMessageBuilder_ =
                            new SingleFieldBuilderV3<
                                    InfoWindowStateMessageProto.InfoWindowStateMessage,
                                    InfoWindowStateMessageProto.InfoWindowStateMessage.Builder,
                                    InfoWindowStateMessageProto.InfoWindowStateMessageOrBuilder>(
                                    getInfoWindowStateMessage(), getParentForChildren(), isClean());
                    // Only one of infoWindowStateMessage_ and the nested builder may hold the value. Leaving
                    // the old reference would let the getters' null checks pick a stale copy.
                    infoWindowStateMessage_ = null;
                }
                return infoWindowStateMessageBuilder_;
            }

            private ScreenshotRequestMessageProto.ScreenshotRequestMessage screenshotRequestMessage_;
            private SingleFieldBuilderV3<
                            ScreenshotRequestMessageProto.ScreenshotRequestMessage,
                            ScreenshotRequestMessageProto.ScreenshotRequestMessage.Builder,
                            ScreenshotRequestMessageProto.ScreenshotRequestMessageOrBuilder>
                    screenshotRequestMessageBuilder_;

            @java.lang.Override
            public boolean hasScreenshotRequestMessage() {
                // Each submessage field owns one bit of bitField0_. This field uses 0x400 (bit 10), reboot
                // uses 0x800, orientation uses 0x1000, and hardware statistics request uses 0x2000.
                // Reusing a bit would tie two fields' presence together.
                return ((bitField0_ & 0x00000400) != 0);
            }

            @java.lang.Override
            public ScreenshotRequestMessageProto.ScreenshotRequestMessage
                    getScreenshotRequestMessage() {
                // An unset field reads as the default instance rather than null, so callers must use
                // hasScreenshotRequestMessage to tell unset from empty.
                if (screenshotRequestMessageBuilder_ == null) {
                    return screenshotRequestMessage_ == null
                            ? ScreenshotRequestMessageProto.ScreenshotRequestMessage.getDefaultInstance()
                            : screenshotRequestMessage_;
                } else {
                    return screenshotRequestMessageBuilder_.getMessage();
                }
            }

            public Builder setScreenshotRequestMessage(
                    ScreenshotRequestMessageProto.ScreenshotRequestMessage value) {
                if (screenshotRequestMessageBuilder_ == null) {
                    // The null check guards only the plain-field path. The nested-builder path hands value
                    // to setMessage.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    screenshotRequestMessage_ = value;
                } else {
                    screenshotRequestMessageBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000400;
                onChanged();
                return this;
            }

            public Builder setScreenshotRequestMessage(
                    ScreenshotRequestMessageProto.ScreenshotRequestMessage.Builder builderForValue) {
                if (screenshotRequestMessageBuilder_ == null) {
                    // The builder is built once here. Later changes to builderForValue do not reach this
                    // field. A null builderForValue throws from the build call.
                    screenshotRequestMessage_ = builderForValue.build();
                } else {
                    screenshotRequestMessageBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000400;
                onChanged();
                return this;
            }

            // Merges into an existing non-default value, otherwise replaces it.
            public Builder mergeScreenshotRequestMessage(
                    ScreenshotRequestMessageProto.ScreenshotRequestMessage value) {
                if (screenshotRequestMessageBuilder_ == null) {
                    // The current value is merged into only when it is present and not the shared default
                    // instance, which is compared by identity. Otherwise value replaces it outright, because
                    // merging into an empty default gives the same result.
                    if (((bitField0_ & 0x00000400) != 0)
                            && screenshotRequestMessage_ != null
                            && screenshotRequestMessage_
                                    != ScreenshotRequestMessageProto.ScreenshotRequestMessage.getDefaultInstance()) {
                        // This switches the field to a nested builder for good. From here on the value lives
                        // in screenshotRequestMessageBuilder_ and screenshotRequestMessage_ is null.
                        getScreenshotRequestMessageBuilder().mergeFrom(value);
                    } else {
                        screenshotRequestMessage_ = value;
                    }
                } else {
                    screenshotRequestMessageBuilder_.mergeFrom(value);
                }
                // The plain field is null whenever the nested builder holds the value, so the bit and
                // change notice are skipped on that path. The bit is already set in that case, because
                // getScreenshotRequestMessageBuilder sets it before handing out the builder. If value is
                // null and nothing was set, the field stays unset.
                if (screenshotRequestMessage_ != null) {
                    bitField0_ |= 0x00000400;
                    onChanged();
                }
                return this;
            }

            public Builder clearScreenshotRequestMessage() {
                // The has-bit, the plain value and any nested builder are all reset, so a later getter
                // returns the default instance.
                bitField0_ = (bitField0_ & ~0x00000400);
                screenshotRequestMessage_ = null;
                if (screenshotRequestMessageBuilder_ != null) {
                    // Disposing detaches the nested builder from this parent, so later edits through an old
                    // reference no longer mark this builder as changed.
                    screenshotRequestMessageBuilder_.dispose();
                    screenshotRequestMessageBuilder_ = null;
                }
                onChanged();
                return this;
            }

            public ScreenshotRequestMessageProto.ScreenshotRequestMessage.Builder
                    getScreenshotRequestMessageBuilder() {
                // The has-bit is set before the builder is returned, so an unmodified nested builder still
                // makes the field count as present.
                bitField0_ |= 0x00000400;
                onChanged();
                return getScreenshotRequestMessageFieldBuilder().getBuilder();
            }

            @java.lang.Override
            public ScreenshotRequestMessageProto.ScreenshotRequestMessageOrBuilder
                    getScreenshotRequestMessageOrBuilder() {
                // With a nested builder this returns its live view, which reflects later edits. Without
                // one it returns the stored message or the default instance, never null.
                if (screenshotRequestMessageBuilder_ != null) {
                    return screenshotRequestMessageBuilder_.getMessageOrBuilder();
                } else {
                    return screenshotRequestMessage_ == null
                            ? ScreenshotRequestMessageProto.ScreenshotRequestMessage.getDefaultInstance()
                            : screenshotRequestMessage_;
                }
            }

            private SingleFieldBuilderV3<
                            ScreenshotRequestMessageProto.ScreenshotRequestMessage,
                            ScreenshotRequestMessageProto.ScreenshotRequestMessage.Builder,
                            ScreenshotRequestMessageProto.ScreenshotRequestMessageOrBuilder>
                    getScreenshotRequestMessageFieldBuilder() {
                if (screenshotRequestMessageBuilder_ == null) {
                    screenshotRequestMessageBuilder_ =
                            new SingleFieldBuilderV3<
                                    ScreenshotRequestMessageProto.ScreenshotRequestMessage,
                                    ScreenshotRequestMessageProto.ScreenshotRequestMessage.Builder,
                                    ScreenshotRequestMessageProto.ScreenshotRequestMessageOrBuilder>(
                                    getScreenshotRequestMessage(), getParentForChildren(), isClean());
                    // Only one of screenshotRequestMessage_ and the nested builder may hold the value.
                    // Leaving the old reference would let the getters' null checks pick a stale copy.
                    screenshotRequestMessage_ = null;
                }
                return screenshotRequestMessageBuilder_;
            }

            private RebootMessageProto.RebootMessage rebootMessage_;
            private SingleFieldBuilderV3<
                            RebootMessageProto.RebootMessage,
                            RebootMessageProto.RebootMessage.Builder,
                            RebootMessageProto.RebootMessageOrBuilder>
                    rebootMessageBuilder_;

            @java.lang.Override
            public boolean hasRebootMessage() {
                return ((bitField0_ & 0x00000800) != 0);
            }

            @java.lang.Override
            public RebootMessageProto.RebootMessage getRebootMessage() {
                if (rebootMessageBuilder_ == null) {
                    return rebootMessage_ == null
                            ? RebootMessageProto.RebootMessage.getDefaultInstance()
                            : rebootMessage_;
                } else {
                    return rebootMessageBuilder_.getMessage();
                }
            }

            public Builder setRebootMessage(RebootMessageProto.RebootMessage value) {
                if (rebootMessageBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    rebootMessage_ = value;
                } else {
                    rebootMessageBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000800;
                onChanged();
                return this;
            }

            public Builder setRebootMessage(
                    RebootMessageProto.RebootMessage.Builder builderForValue) {
                if (rebootMessageBuilder_ == null) {
                    rebootMessage_ = builderForValue.build();
                } else {
                    rebootMessageBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000800;
                onChanged();
                return this;
            }

            public Builder mergeRebootMessage(RebootMessageProto.RebootMessage value) {
                if (rebootMessageBuilder_ == null) {
                    // The same rule as the screenshot merge applies: merge into a real value, otherwise
                    // replace it.
                    if (((bitField0_ & 0x00000800) != 0)
                            && rebootMessage_ != null
                            && rebootMessage_
                                    != RebootMessageProto.RebootMessage.getDefaultInstance()) {
                        getRebootMessageBuilder().mergeFrom(value);
                    } else {
                        rebootMessage_ = value;
                    }
                } else {
                    rebootMessageBuilder_.mergeFrom(value);
                }
                // The field is null on the nested-builder path, where the bit was already set by
                // getRebootMessageBuilder.
                if (rebootMessage_ != null) {
                    bitField0_ |= 0x00000800;
                    onChanged();
                }
                return this;
            }

            public Builder clearRebootMessage() {
                bitField0_ = (bitField0_ & ~0x00000800);
                rebootMessage_ = null;
                if (rebootMessageBuilder_ != null) {
                    rebootMessageBuilder_.dispose();
                    rebootMessageBuilder_ = null;
                }
                onChanged();
                return this;
            }

            public RebootMessageProto.RebootMessage.Builder getRebootMessageBuilder() {
                // Asking for the builder alone marks the field present.
                bitField0_ |= 0x00000800;
                onChanged();
                return getRebootMessageFieldBuilder().getBuilder();
            }

            @java.lang.Override
            public RebootMessageProto.RebootMessageOrBuilder getRebootMessageOrBuilder() {
                if (rebootMessageBuilder_ != null) {
                    return rebootMessageBuilder_.getMessageOrBuilder();
                } else {
                    return rebootMessage_ == null
                            ? RebootMessageProto.RebootMessage.getDefaultInstance()
                            : rebootMessage_;
                }
            }

            private SingleFieldBuilderV3<
                            RebootMessageProto.RebootMessage,
                            RebootMessageProto.RebootMessage.Builder,
                            RebootMessageProto.RebootMessageOrBuilder>
                    getRebootMessageFieldBuilder() {
                if (rebootMessageBuilder_ == null) {
                    rebootMessageBuilder_ =
                            new SingleFieldBuilderV3<
                                    RebootMessageProto.RebootMessage,
                                    RebootMessageProto.RebootMessage.Builder,
                                    RebootMessageProto.RebootMessageOrBuilder>(
                                    getRebootMessage(), getParentForChildren(), isClean());
                    // The value now lives only in the nested builder.
                    rebootMessage_ = null;
                }
                return rebootMessageBuilder_;
            }

            private OrientationMessageProto.OrientationMessage orientationMessage_;
            private SingleFieldBuilderV3<
                            OrientationMessageProto.OrientationMessage,
                            OrientationMessageProto.OrientationMessage.Builder,
                            OrientationMessageProto.OrientationMessageOrBuilder>
                    orientationMessageBuilder_;

            @java.lang.Override
            public boolean hasOrientationMessage() {
                return ((bitField0_ & 0x00001000) != 0);
            }

            @java.lang.Override
            public OrientationMessageProto.OrientationMessage getOrientationMessage() {
                if (orientationMessageBuilder_ == null) {
                    return orientationMessage_ == null
                            ? OrientationMessageProto.OrientationMessage.getDefaultInstance()
                            : orientationMessage_;
                } else {
                    return orientationMessageBuilder_.getMessage();
                }
            }

            public Builder setOrientationMessage(
                    OrientationMessageProto.OrientationMessage value) {
                if (orientationMessageBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    orientationMessage_ = value;
                } else {
                    orientationMessageBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00001000;
                onChanged();
                return this;
            }

            public Builder setOrientationMessage(
                    OrientationMessageProto.OrientationMessage.Builder builderForValue) {
                if (orientationMessageBuilder_ == null) {
                    orientationMessage_ = builderForValue.build();
                } else {
                    orientationMessageBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00001000;
                onChanged();
                return this;
            }

            public Builder mergeOrientationMessage(
                    OrientationMessageProto.OrientationMessage value) {
                if (orientationMessageBuilder_ == null) {
                    // The same rule as the screenshot merge applies: merge into a real value, otherwise
                    // replace it.
                    if (((bitField0_ & 0x00001000) != 0)
                            && orientationMessage_ != null
                            && orientationMessage_
                                    != OrientationMessageProto.OrientationMessage.getDefaultInstance()) {
                        getOrientationMessageBuilder().mergeFrom(value);
                    } else {
                        orientationMessage_ = value;
                    }
                } else {
                    orientationMessageBuilder_.mergeFrom(value);
                }
                // The field is null on the nested-builder path, where the bit was already set by
                // getOrientationMessageBuilder.
                if (orientationMessage_ != null) {
                    bitField0_ |= 0x00001000;
                    onChanged();
                }
                return this;
            }

            public Builder clearOrientationMessage() {
                bitField0_ = (bitField0_ & ~0x00001000);
                orientationMessage_ = null;
                if (orientationMessageBuilder_ != null) {
                    orientationMessageBuilder_.dispose();
                    orientationMessageBuilder_ = null;
                }
                onChanged();
                return this;
            }

            public OrientationMessageProto.OrientationMessage.Builder getOrientationMessageBuilder() {
                // Asking for the builder alone marks the field present.
                bitField0_ |= 0x00001000;
                onChanged();
                return getOrientationMessageFieldBuilder().getBuilder();
            }

            @java.lang.Override
            public OrientationMessageProto.OrientationMessageOrBuilder getOrientationMessageOrBuilder() {
                if (orientationMessageBuilder_ != null) {
                    return orientationMessageBuilder_.getMessageOrBuilder();
                } else {
                    return orientationMessage_ == null
                            ? OrientationMessageProto.OrientationMessage.getDefaultInstance()
                            : orientationMessage_;
                }
            }

            private SingleFieldBuilderV3<
                            OrientationMessageProto.OrientationMessage,
                            OrientationMessageProto.OrientationMessage.Builder,
                            OrientationMessageProto.OrientationMessageOrBuilder>
                    getOrientationMessageFieldBuilder() {
                if (orientationMessageBuilder_ == null) {
                    orientationMessageBuilder_ =
                            new SingleFieldBuilderV3<
                                    OrientationMessageProto.OrientationMessage,
                                    OrientationMessageProto.OrientationMessage.Builder,
                                    OrientationMessageProto.OrientationMessageOrBuilder>(
                                    getOrientationMessage(), getParentForChildren(), isClean());
                    // The value now lives only in the nested builder.
                    orientationMessage_ = null;
                }
                return orientationMessageBuilder_;
            }

            private com.google.protobuf.SingleFieldBuilderV3<HardwareStatisticsRequestMessageProto.HardwareStatisticsRequestMessage, HardwareStatisticsRequestMessageProto.HardwareStatisticsRequestMessage.Builder, HardwareStatisticsRequestMessageProto.HardwareStatisticsRequestMessageOrBuilder> hardwareStatisticsRequestMessageBuilder_;
            private HardwareStatisticsRequestMessageProto.HardwareStatisticsRequestMessage hardwareStatisticsRequestMessage_;

            @java.lang.Override
            public boolean hasHardwareStatisticsRequestMessage() {
                return ((bitField0_ & 0x00002000) != 0);
            }

            @Override
            public HardwareStatisticsRequestMessageProto.HardwareStatisticsRequestMessage getHardwareStatisticsRequestMessage() {
                if (hardwareStatisticsRequestMessageBuilder_ == null) {
                    // An unset field reads as the shared default instance rather than null.
                    // Callers must use hasHardwareStatisticsRequestMessage to tell "unset" from
                    // "set to defaults".
                    return hardwareStatisticsRequestMessage_ == null ? HardwareStatisticsRequestMessageProto.HardwareStatisticsRequestMessage.getDefaultInstance() : hardwareStatisticsRequestMessage_;
                } else {
                    return hardwareStatisticsRequestMessageBuilder_.getMessage();
                }
            }

            public Builder setHardwareStatisticsRequestMessage(HardwareStatisticsRequestMessageProto.HardwareStatisticsRequestMessage value) {
                if (hardwareStatisticsRequestMessageBuilder_ == null) {
                    // Null is rejected explicitly only on the plain-field path. The other path
                    // hands the value to the field builder as is.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    hardwareStatisticsRequestMessage_ = value;
                } else {
                    hardwareStatisticsRequestMessageBuilder_.setMessage(value);
                }
                // Bit 0x00002000 of bitField0_ records that the hardware statistics request was
                // set. It must match the bit tested in hasHardwareStatisticsRequestMessage and
                // cleared in clearHardwareStatisticsRequestMessage.
                bitField0_ |= 0x00002000;
                onChanged();
                return this;
            }

            public Builder setHardwareStatisticsRequestMessage(HardwareStatisticsRequestMessageProto.HardwareStatisticsRequestMessage.Builder builderForValue) {
                if (hardwareStatisticsRequestMessageBuilder_ == null) {
                    // The passed builder is built once, here. Later changes to builderForValue do
                    // not show up in this field.
                    hardwareStatisticsRequestMessage_ = builderForValue.build();
                } else {
                    hardwareStatisticsRequestMessageBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00002000;
                onChanged();
                return this;
            }

            public Builder mergeHardwareStatisticsRequestMessage(HardwareStatisticsRequestMessageProto.HardwareStatisticsRequestMessage value) {
                if (hardwareStatisticsRequestMessageBuilder_ == null) {
                    // Merging into the existing value happens only when the field is marked
                    // present and holds a real, non-default message. Otherwise the incoming value
                    // simply replaces it, since merging into an empty message would give the same
                    // result.
                    if (((bitField0_ & 0x00002000) != 0)
                            && hardwareStatisticsRequestMessage_ != null
                            && hardwareStatisticsRequestMessage_ != HardwareStatisticsRequestMessageProto.HardwareStatisticsRequestMessage.getDefaultInstance()) {
                        // This call moves the field into builder form, which nulls
                        // hardwareStatisticsRequestMessage_. It also sets the presence bit and
                        // fires onChanged itself.
                        getHardwareStatisticsRequestMessageBuilder().mergeFrom(value);
                    } else {
                        hardwareStatisticsRequestMessage_ = value;
                    }
                } else {
                    hardwareStatisticsRequestMessageBuilder_.mergeFrom(value);
                }
                if (hardwareStatisticsRequestMessage_ != null) {
                    bitField0_ |= 0x00002000;
                    onChanged();
                }
                return this;
            }

            public Builder clearHardwareStatisticsRequestMessage() {
                // Clearing drops both forms of the value and the presence bit. After this, the
                // getter returns the default instance and the next field builder is created fresh.
                bitField0_ = (bitField0_ & ~0x00002000);
                hardwareStatisticsRequestMessage_ = null;
                if (hardwareStatisticsRequestMessageBuilder_ != null) {
                    // dispose detaches the old nested builder from this parent, so edits to a
                    // builder a caller still holds no longer reach this message.
                    hardwareStatisticsRequestMessageBuilder_.dispose();
                    hardwareStatisticsRequestMessageBuilder_ = null;
                }
                onChanged();
                return this;
            }

            public HardwareStatisticsRequestMessageProto.HardwareStatisticsRequestMessage.Builder getHardwareStatisticsRequestMessageBuilder() {
                // Asking for the builder marks the field present before any edit is made, so
                // hasHardwareStatisticsRequestMessage() turns true even if the returned builder is
                // never touched.
                bitField0_ |= 0x00002000;
                onChanged();
                return getHardwareStatisticsRequestMessageFieldBuilder().getBuilder();
            }

            @Override
            public HardwareStatisticsRequestMessageProto.HardwareStatisticsRequestMessageOrBuilder getHardwareStatisticsRequestMessageOrBuilder() {
                // While a nested builder exists, this returns its live view, which keeps changing
                // as the builder is edited.
                if (hardwareStatisticsRequestMessageBuilder_ != null) {
                    return hardwareStatisticsRequestMessageBuilder_.getMessageOrBuilder();
                } else {
                    return hardwareStatisticsRequestMessage_ == null ?
                            HardwareStatisticsRequestMessageProto.HardwareStatisticsRequestMessage.getDefaultInstance() : hardwareStatisticsRequestMessage_;
                }
            }
            private com.google.protobuf.SingleFieldBuilderV3<
                    HardwareStatisticsRequestMessageProto.HardwareStatisticsRequestMessage, HardwareStatisticsRequestMessageProto.HardwareStatisticsRequestMessage.Builder, HardwareStatisticsRequestMessageProto.HardwareStatisticsRequestMessageOrBuilder> getHardwareStatisticsRequestMessageFieldBuilder() {
                if (hardwareStatisticsRequestMessageBuilder_ == null) {
                    // The builder starts from the current value, or the default instance if unset.
                    // Passing getParentForChildren() lets edits made through the nested builder
                    // call back into this builder's change tracking.
                    hardwareStatisticsRequestMessageBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<HardwareStatisticsRequestMessageProto.HardwareStatisticsRequestMessage, HardwareStatisticsRequestMessageProto.HardwareStatisticsRequestMessage.Builder, HardwareStatisticsRequestMessageProto.HardwareStatisticsRequestMessageOrBuilder>(getHardwareStatisticsRequestMessage(), getParentForChildren(), isClean());
                    // Once the nested builder exists it becomes the only holder of the value, so
                    // the plain field is nulled. Every accessor checks the builder first and falls
                    // back to the plain field only while no builder has been made.
                    hardwareStatisticsRequestMessage_ = null;
                }
                return hardwareStatisticsRequestMessageBuilder_;
            }

            private com.google.protobuf.SingleFieldBuilderV3<ReportIntervalMessageProto.ReportIntervalMessage, ReportIntervalMessageProto.ReportIntervalMessage.Builder, ReportIntervalMessageProto.ReportIntervalMessageOrBuilder> reportIntervalMessageBuilder_;
            private ReportIntervalMessageProto.ReportIntervalMessage reportIntervalMessage_;

            @Override
            public boolean hasReportIntervalMessage() {
                return (bitField0_ & 0x00004000) != 0;
            }

            @Override
            public ReportIntervalMessageProto.ReportIntervalMessage getReportIntervalMessage() {
                if (reportIntervalMessageBuilder_ == null) {
                    // An unset report interval reads as the default instance, never null.
                    return reportIntervalMessage_ == null ? ReportIntervalMessageProto.ReportIntervalMessage.getDefaultInstance() : reportIntervalMessage_;
                } else {
                    return reportIntervalMessageBuilder_.getMessage();
                }
            }

            public Builder setReportIntervalMessage(ReportIntervalMessageProto.ReportIntervalMessage value) {
                if (reportIntervalMessageBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    reportIntervalMessage_ = value;
                } else {
                    reportIntervalMessageBuilder_.setMessage(value);
                }
                // Bit 0x00004000 is the report interval's presence flag. It is the bit next to the
                // hardware statistics flag in the same int, so the two must never be swapped.
                bitField0_ |= 0x00004000;
                onChanged();
                return this;
            }

            public Builder setReportIntervalMessage(ReportIntervalMessageProto.ReportIntervalMessage.Builder builderForValue) {
                if (reportIntervalMessageBuilder_ == null) {
                    // The passed builder is built once, here. Later changes to builderForValue are
                    // not seen.
                    reportIntervalMessage_ = builderForValue.build();
                } else {
                    reportIntervalMessageBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00004000;
                onChanged();
                return this;
            }

            public Builder mergeReportIntervalMessage(ReportIntervalMessageProto.ReportIntervalMessage value) {
                if (reportIntervalMessageBuilder_ == null) {
                    // Same merge rule as the hardware statistics field: merge only into a present,
                    // non-default value, otherwise replace.
                    if (((bitField0_ & 0x00004000) != 0)
                            && reportIntervalMessage_ != null
                            && reportIntervalMessage_ != ReportIntervalMessageProto.ReportIntervalMessage.getDefaultInstance()) {
                        getReportIntervalMessageBuilder().mergeFrom(value);
                    } else {
                        reportIntervalMessage_ = value;
                    }
                } else {
                    reportIntervalMessageBuilder_.mergeFrom(value);
                }
                if (reportIntervalMessage_ != null) {
                    bitField0_ |= 0x00004000;
                    onChanged();
                }
                return this;
            }

            public Builder clearReportIntervalMessage() {
                bitField0_ = (bitField0_ & ~0x00004000);
                reportIntervalMessage_ = null;
                if (reportIntervalMessageBuilder_ != null) {
                    reportIntervalMessageBuilder_.dispose();
                    reportIntervalMessageBuilder_ = null;
                }
                onChanged();
                return this;
            }

            public ReportIntervalMessageProto.ReportIntervalMessage.Builder getReportIntervalMessageBuilder() {
                // Same rule as the hardware statistics builder: merely requesting this builder
                // marks the report interval as present.
                bitField0_ |= 0x00004000;
                onChanged();
                return getReportIntervalMessageFieldBuilder().getBuilder();
            }

            @Override
            public ReportIntervalMessageProto.ReportIntervalMessageOrBuilder getReportIntervalMessageOrBuilder() {
                if (reportIntervalMessageBuilder_ != null) {
                    return reportIntervalMessageBuilder_.getMessageOrBuilder();
                } else {
                    return reportIntervalMessage_ == null ?
                            ReportIntervalMessageProto.ReportIntervalMessage.getDefaultInstance() : reportIntervalMessage_;
                }
            }
            private com.google.protobuf.SingleFieldBuilderV3<
                    ReportIntervalMessageProto.ReportIntervalMessage, ReportIntervalMessageProto.ReportIntervalMessage.Builder, ReportIntervalMessageProto.ReportIntervalMessageOrBuilder>
                    getReportIntervalMessageFieldBuilder() {
                if (reportIntervalMessageBuilder_ == null) {
                    reportIntervalMessageBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                            ReportIntervalMessageProto.ReportIntervalMessage, ReportIntervalMessageProto.ReportIntervalMessage.Builder, ReportIntervalMessageProto.ReportIntervalMessageOrBuilder>(
                            getReportIntervalMessage(),
                            getParentForChildren(),
                            isClean());
                    reportIntervalMessage_ = null;
                }
                return reportIntervalMessageBuilder_;
            }

            @Override
            public final ServerMessageContainer.Builder setUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final ServerMessageContainer.Builder mergeUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }

        public static ServerMessageContainer getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ServerMessageContainer> parser() {
            return PARSER;
        }

        public Parser<ServerMessageContainer> getParserForType() {
            return PARSER;
        }

        public ServerMessageContainer getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }
}
