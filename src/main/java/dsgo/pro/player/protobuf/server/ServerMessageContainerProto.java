package dsgo.pro.player.protobuf.server;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UninitializedMessageException;

import dsgo.pro.player.protobuf.InfoWindowStateMessageProto;
import dsgo.pro.player.protobuf.VolumeMessageProto;
import dsgo.pro.player.protobuf.client.DeviceNameMessageProto;

import java.io.IOException;

public final class ServerMessageContainerProto {
    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u001cServerMessageContainer.proto\u0012\u001cdsgo.pro.player.proto.server\u001a\u0017ServerMessageType.proto\u001a\u0017DeviceNameMessage.proto\u001a\u001fAuthorizationTokenMessage.proto\u001a\u001aAuthorizationMessage.proto\u001a\u0017PowerStateMessage.proto\u001a\u0013VolumeMessage.proto\u001a\u0017DataUpdateMessage.proto\u001a\u0010URLMessage.proto\u001a\u001fPowerScheduleBytesMessage.proto\u001a\u001cInfoWindowStateMessage.proto\u001a\u001eScreenshotRequestMessage.proto\u001a\u0013RebootMessage.proto\u001a\u0018OrientationMessage.proto\u001a&HardwareStatisticsRequestMessage.proto\u001a\u001bReportIntervalMessage.proto\"\u00b9\t\n\u0016ServerMessageContainer\u0012=\n\u0004type\u0018\u0001 \u0002(\u000e2/.dsgo.pro.player.proto.server.ServerMessageType\u0012J\n\u0011deviceNameMessage\u0018\u0002 \u0001(\u000b2/.dsgo.pro.player.proto.server.DeviceNameMessage\u0012Z\n\u0019authorizationTokenMessage\u0018\u0003 \u0001(\u000b27.dsgo.pro.player.proto.server.AuthorizationTokenMessage\u0012P\n\u0014authorizationMessage\u0018\u0004 \u0001(\u000b22.dsgo.pro.player.proto.server.AuthorizationMessage\u0012J\n\u0011powerStateMessage\u0018\u0005 \u0001(\u000b2/.dsgo.pro.player.proto.server.PowerStateMessage\u0012;\n\rvolumeMessage\u0018\u0006 \u0001(\u000b2$.dsgo.pro.player.proto.VolumeMessage\u0012J\n\u0011dataUpdateMessage\u0018\u0007 \u0001(\u000b2/.dsgo.pro.player.proto.server.DataUpdateMessage\u0012<\n\nurlMessage\u0018\b \u0001(\u000b2(.dsgo.pro.player.proto.server.URLMessage\u0012Z\n\u0019powerScheduleBytesMessage\u0018\t \u0001(\u000b27.dsgo.pro.player.proto.server.PowerScheduleBytesMessage\u0012M\n\u0016infoWindowStateMessage\u0018\n \u0001(\u000b2-.dsgo.pro.player.proto.InfoWindowStateMessage\u0012X\n\u0018screenshotRequestMessage\u0018\u000b \u0001(\u000b26.dsgo.pro.player.proto.server.ScreenshotRequestMessage\u0012B\n\rrebootMessage\u0018\f \u0001(\u000b2+.dsgo.pro.player.proto.server.RebootMessage\u0012L\n\u0012orientationMessage\u0018\r \u0001(\u000b20.dsgo.pro.player.proto.server.OrientationMessage\u0012h\n hardwareStatisticsRequestMessage\u0018\u000e \u0001(\u000b2>.dsgo.pro.player.proto.server.HardwareStatisticsRequestMessage\u0012R\n\u0015reportIntervalMessage\u0018\u000f \u0001(\u000b23.dsgo.pro.player.proto.server.ReportIntervalMessageBf\n\u001fdsgo.pro.player.protobuf.serverB\u001bServerMessageContainerProto\u00aa\u0002%Superlight2.PlayerApi.Protobuf.Server"}, new Descriptors.FileDescriptor[]{ServerMessageTypeProto.getDescriptor(), dsgo.pro.player.protobuf.client.DeviceNameMessageProto.getDescriptor(), AuthorizationTokenMessageProto.getDescriptor(), AuthorizationMessageProto.getDescriptor(), PowerStateMessageProto.getDescriptor(), dsgo.pro.player.protobuf.VolumeMessageProto.getDescriptor(), DataUpdateMessageProto.getDescriptor(), URLMessageProto.getDescriptor(), PowerScheduleMessageBytesProto.getDescriptor(), dsgo.pro.player.protobuf.InfoWindowStateMessageProto.getDescriptor(), ScreenshotRequestMessageProto.getDescriptor(), RebootMessageProto.getDescriptor(), OrientationMessageProto.getDescriptor(), HardwareStatisticsRequestMessageProto.getDescriptor(), ReportIntervalMessageProto.getDescriptor()});
    private static final Descriptors.Descriptor internal_static_dsgo_pro_player_proto_server_ServerMessageContainer_descriptor = getDescriptor().getMessageTypes().get(0);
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
    }
}
