package dsgo.pro.player.protobuf.server;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;

import dsgo.pro.player.protobuf.InfoWindowStateMessageProto;
import dsgo.pro.player.protobuf.VolumeMessageProto;
import dsgo.pro.player.protobuf.client.DeviceNameMessageProto;

public final class ServerMessageContainerProto {
  /**
   * The container is looked up as message type 0 of the file descriptor, so it must stay the first
   * message declared in its schema. This static initializer also runs getDescriptor(), so the file
   * descriptor has to be ready before this field.
   */
  private static final Descriptors.Descriptor internal_static_dsgo_pro_player_proto_server_ServerMessageContainer_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(0);
  /**
   * This table is only bound to the concrete classes on first use, through
   * ensureFieldAccessorsInitialized in the builder's internalGetFieldAccessorTable.
   */
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_dsgo_pro_player_proto_server_ServerMessageContainer_fieldAccessorTable;

  /**
   * Server-side envelope holding a type code and up to fourteen optional nested messages. Each
   * nested message has its own field, and presence is tracked in bitField0_.
   */
  public static final class ServerMessageContainer extends GeneratedMessageV3 implements ServerMessageContainerOrBuilder {
    /**
     * One shared default instance is returned to every caller of getDefaultInstance and
     * getDefaultInstanceForType.
     */
    private static final ServerMessageContainer DEFAULT_INSTANCE = new ServerMessageContainer();
    private AuthorizationMessageProto.AuthorizationMessage authorizationMessage_;
    private AuthorizationTokenMessageProto.AuthorizationTokenMessage authorizationTokenMessage_;
    /**
     * Presence bits for the optional fields. A field whose bit is clear reads as its default
     * value.
     */
    private int bitField0_;
    private DataUpdateMessageProto.DataUpdateMessage dataUpdateMessage_;
    private DeviceNameMessageProto.DeviceNameMessage deviceNameMessage_;
    private HardwareStatisticsRequestMessageProto.HardwareStatisticsRequestMessage hardwareStatisticsRequestMessage_;
    private InfoWindowStateMessageProto.InfoWindowStateMessage infoWindowStateMessage_;
    private OrientationMessageProto.OrientationMessage orientationMessage_;
    private PowerScheduleMessageBytesProto.PowerScheduleBytesMessage powerScheduleBytesMessage_;
    private PowerStateMessageProto.PowerStateMessage powerStateMessage_;
    private RebootMessageProto.RebootMessage rebootMessage_;
    private ReportIntervalMessageProto.ReportIntervalMessage reportIntervalMessage_;
    private ScreenshotRequestMessageProto.ScreenshotRequestMessage screenshotRequestMessage_;
    private URLMessageProto.URLMessage urlMessage_;
    private VolumeMessageProto.VolumeMessage volumeMessage_;
    private int type_;

    /**
     * The new builder is linked to the parent, so changes made through it propagate up to the
     * enclosing builder.
     */
    protected ServerMessageContainer.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      return new ServerMessageContainer.Builder(parent);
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

    /**
     * Mutable counterpart of the container. For each nested message, the plain field is used until
     * a field builder is requested, and from then on the field builder holds the value.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<ServerMessageContainer.Builder> implements ServerMessageContainerOrBuilder {
      private SingleFieldBuilderV3<AuthorizationMessageProto.AuthorizationMessage, AuthorizationMessageProto.AuthorizationMessage.Builder, AuthorizationMessageProto.AuthorizationMessageOrBuilder> authorizationMessageBuilder_;
      private AuthorizationMessageProto.AuthorizationMessage authorizationMessage_;
      private SingleFieldBuilderV3<AuthorizationTokenMessageProto.AuthorizationTokenMessage, AuthorizationTokenMessageProto.AuthorizationTokenMessage.Builder, AuthorizationTokenMessageProto.AuthorizationTokenMessageOrBuilder> authorizationTokenMessageBuilder_;
      private AuthorizationTokenMessageProto.AuthorizationTokenMessage authorizationTokenMessage_;
      private int bitField0_;
      private SingleFieldBuilderV3<DataUpdateMessageProto.DataUpdateMessage, DataUpdateMessageProto.DataUpdateMessage.Builder, DataUpdateMessageProto.DataUpdateMessageOrBuilder> dataUpdateMessageBuilder_;
      private DataUpdateMessageProto.DataUpdateMessage dataUpdateMessage_;
      private SingleFieldBuilderV3<DeviceNameMessageProto.DeviceNameMessage, DeviceNameMessageProto.DeviceNameMessage.Builder, DeviceNameMessageProto.DeviceNameMessageOrBuilder> deviceNameMessageBuilder_;
      private DeviceNameMessageProto.DeviceNameMessage deviceNameMessage_;
      private SingleFieldBuilderV3<HardwareStatisticsRequestMessageProto.HardwareStatisticsRequestMessage, HardwareStatisticsRequestMessageProto.HardwareStatisticsRequestMessage.Builder, HardwareStatisticsRequestMessageProto.HardwareStatisticsRequestMessageOrBuilder> hardwareStatisticsRequestMessageBuilder_;
      private HardwareStatisticsRequestMessageProto.HardwareStatisticsRequestMessage hardwareStatisticsRequestMessage_;
      private SingleFieldBuilderV3<InfoWindowStateMessageProto.InfoWindowStateMessage, InfoWindowStateMessageProto.InfoWindowStateMessage.Builder, InfoWindowStateMessageProto.InfoWindowStateMessageOrBuilder> infoWindowStateMessageBuilder_;
      private InfoWindowStateMessageProto.InfoWindowStateMessage infoWindowStateMessage_;
      private SingleFieldBuilderV3<OrientationMessageProto.OrientationMessage, OrientationMessageProto.OrientationMessage.Builder, OrientationMessageProto.OrientationMessageOrBuilder> orientationMessageBuilder_;
      private OrientationMessageProto.OrientationMessage orientationMessage_;
      private SingleFieldBuilderV3<PowerScheduleMessageBytesProto.PowerScheduleBytesMessage, PowerScheduleMessageBytesProto.PowerScheduleBytesMessage.Builder, PowerScheduleMessageBytesProto.PowerScheduleBytesMessageOrBuilder> powerScheduleBytesMessageBuilder_;
      private PowerScheduleMessageBytesProto.PowerScheduleBytesMessage powerScheduleBytesMessage_;
      private SingleFieldBuilderV3<PowerStateMessageProto.PowerStateMessage, PowerStateMessageProto.PowerStateMessage.Builder, PowerStateMessageProto.PowerStateMessageOrBuilder> powerStateMessageBuilder_;
      private PowerStateMessageProto.PowerStateMessage powerStateMessage_;
      private SingleFieldBuilderV3<RebootMessageProto.RebootMessage, RebootMessageProto.RebootMessage.Builder, RebootMessageProto.RebootMessageOrBuilder> rebootMessageBuilder_;
      private RebootMessageProto.RebootMessage rebootMessage_;
      private SingleFieldBuilderV3<ReportIntervalMessageProto.ReportIntervalMessage, ReportIntervalMessageProto.ReportIntervalMessage.Builder, ReportIntervalMessageProto.ReportIntervalMessageOrBuilder> reportIntervalMessageBuilder_;
      private ReportIntervalMessageProto.ReportIntervalMessage reportIntervalMessage_;
      private SingleFieldBuilderV3<ScreenshotRequestMessageProto.ScreenshotRequestMessage, ScreenshotRequestMessageProto.ScreenshotRequestMessage.Builder, ScreenshotRequestMessageProto.ScreenshotRequestMessageOrBuilder> screenshotRequestMessageBuilder_;
      private ScreenshotRequestMessageProto.ScreenshotRequestMessage screenshotRequestMessage_;
      private SingleFieldBuilderV3<URLMessageProto.URLMessage, URLMessageProto.URLMessage.Builder, URLMessageProto.URLMessageOrBuilder> urlMessageBuilder_;
      private URLMessageProto.URLMessage urlMessage_;
      private SingleFieldBuilderV3<VolumeMessageProto.VolumeMessage, VolumeMessageProto.VolumeMessage.Builder, VolumeMessageProto.VolumeMessageOrBuilder> volumeMessageBuilder_;
      private VolumeMessageProto.VolumeMessage volumeMessage_;
      /**
       * The type code starts at 1, not 0. clear() resets it to the same value, so the two must be
       * changed together.
       */
      private int type_ = 1;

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
    }
  }
}
