package dsgo.pro.player.protobuf.server;

import dsgo.pro.player.protobuf.InfoWindowStateMessageProto;
import dsgo.pro.player.protobuf.VolumeMessageProto;
import dsgo.pro.player.protobuf.client.DeviceNameMessageProto;

public final class ServerMessageContainerProto {
    /**
     * Envelope for messages in the server package. A required type field sits beside optional
     * sub-messages, one per kind of payload.
     */
    public static final class ServerMessageContainer extends com.google.protobuf.GeneratedMessageV3 implements ServerMessageContainerOrBuilder {
        /**
         * Mutable builder for ServerMessageContainer. It tracks which fields were set and builds
         * an immutable message from them.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<ServerMessageContainer.Builder> implements ServerMessageContainerOrBuilder {

            /**
             * Presence bits for the builder's fields, laid out as described in buildPartial0.
             */
            private int bitField0_;

            /**
             * Starts at 1 rather than Java's default 0, but buildPartial0 copies type_ into a
             * built message only when bit 0x00000001 is set, so this starting value alone never
             * marks the field as present.
             */
            private int type_ = 1;

            private DeviceNameMessageProto.DeviceNameMessage deviceNameMessage_;

            private com.google.protobuf.SingleFieldBuilderV3<
                    DeviceNameMessageProto.DeviceNameMessage, DeviceNameMessageProto.DeviceNameMessage.Builder, DeviceNameMessageProto.DeviceNameMessageOrBuilder> deviceNameMessageBuilder_;

            private AuthorizationTokenMessageProto.AuthorizationTokenMessage authorizationTokenMessage_;

            private com.google.protobuf.SingleFieldBuilderV3<
                    AuthorizationTokenMessageProto.AuthorizationTokenMessage, AuthorizationTokenMessageProto.AuthorizationTokenMessage.Builder, AuthorizationTokenMessageProto.AuthorizationTokenMessageOrBuilder> authorizationTokenMessageBuilder_;

            private AuthorizationMessageProto.AuthorizationMessage authorizationMessage_;

            private com.google.protobuf.SingleFieldBuilderV3<
                    AuthorizationMessageProto.AuthorizationMessage, AuthorizationMessageProto.AuthorizationMessage.Builder, AuthorizationMessageProto.AuthorizationMessageOrBuilder> authorizationMessageBuilder_;

            private PowerStateMessageProto.PowerStateMessage powerStateMessage_;

            private com.google.protobuf.SingleFieldBuilderV3<
                    PowerStateMessageProto.PowerStateMessage, PowerStateMessageProto.PowerStateMessage.Builder, PowerStateMessageProto.PowerStateMessageOrBuilder> powerStateMessageBuilder_;

            private DataUpdateMessageProto.DataUpdateMessage dataUpdateMessage_;

            private com.google.protobuf.SingleFieldBuilderV3<
                    DataUpdateMessageProto.DataUpdateMessage, DataUpdateMessageProto.DataUpdateMessage.Builder, DataUpdateMessageProto.DataUpdateMessageOrBuilder> dataUpdateMessageBuilder_;

            private PowerScheduleMessageBytesProto.PowerScheduleBytesMessage powerScheduleBytesMessage_;

            private com.google.protobuf.SingleFieldBuilderV3<
                    PowerScheduleMessageBytesProto.PowerScheduleBytesMessage, PowerScheduleMessageBytesProto.PowerScheduleBytesMessage.Builder, PowerScheduleMessageBytesProto.PowerScheduleBytesMessageOrBuilder> powerScheduleBytesMessageBuilder_;

            private InfoWindowStateMessageProto.InfoWindowStateMessage infoWindowStateMessage_;

            private com.google.protobuf.SingleFieldBuilderV3<
                    InfoWindowStateMessageProto.InfoWindowStateMessage, InfoWindowStateMessageProto.InfoWindowStateMessage.Builder, InfoWindowStateMessageProto.InfoWindowStateMessageOrBuilder> infoWindowStateMessageBuilder_;

            private RebootMessageProto.RebootMessage rebootMessage_;

            private OrientationMessageProto.OrientationMessage orientationMessage_;

            private com.google.protobuf.SingleFieldBuilderV3<
                    OrientationMessageProto.OrientationMessage, OrientationMessageProto.OrientationMessage.Builder, OrientationMessageProto.OrientationMessageOrBuilder> orientationMessageBuilder_;

            private HardwareStatisticsRequestMessageProto.HardwareStatisticsRequestMessage hardwareStatisticsRequestMessage_;

            private com.google.protobuf.SingleFieldBuilderV3<
                    HardwareStatisticsRequestMessageProto.HardwareStatisticsRequestMessage, HardwareStatisticsRequestMessageProto.HardwareStatisticsRequestMessage.Builder, HardwareStatisticsRequestMessageProto.HardwareStatisticsRequestMessageOrBuilder> hardwareStatisticsRequestMessageBuilder_;

            private ReportIntervalMessageProto.ReportIntervalMessage reportIntervalMessage_;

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

        }
        /**
         * Presence bits of the built message. They use the same layout as the builder's bitField0_
         * and are filled by buildPartial0.
         */
        private int bitField0_;

        private int type_;

        private DeviceNameMessageProto.DeviceNameMessage deviceNameMessage_;

        private AuthorizationTokenMessageProto.AuthorizationTokenMessage authorizationTokenMessage_;

        private AuthorizationMessageProto.AuthorizationMessage authorizationMessage_;

        private PowerStateMessageProto.PowerStateMessage powerStateMessage_;

        private VolumeMessageProto.VolumeMessage volumeMessage_;

        private DataUpdateMessageProto.DataUpdateMessage dataUpdateMessage_;

        private URLMessageProto.URLMessage urlMessage_;

        private PowerScheduleMessageBytesProto.PowerScheduleBytesMessage powerScheduleBytesMessage_;

        private InfoWindowStateMessageProto.InfoWindowStateMessage infoWindowStateMessage_;

        private ScreenshotRequestMessageProto.ScreenshotRequestMessage screenshotRequestMessage_;

        private RebootMessageProto.RebootMessage rebootMessage_;

        private OrientationMessageProto.OrientationMessage orientationMessage_;

        private HardwareStatisticsRequestMessageProto.HardwareStatisticsRequestMessage hardwareStatisticsRequestMessage_;

        private ReportIntervalMessageProto.ReportIntervalMessage reportIntervalMessage_;

    }
}
