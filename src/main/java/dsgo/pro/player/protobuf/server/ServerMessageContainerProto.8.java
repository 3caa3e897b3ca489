package dsgo.pro.player.protobuf.server;
import com.google.protobuf.GeneratedMessageV3;

import dsgo.pro.player.protobuf.InfoWindowStateMessageProto;
import dsgo.pro.player.protobuf.VolumeMessageProto;
import dsgo.pro.player.protobuf.client.DeviceNameMessageProto;

public final class ServerMessageContainerProto {
    /**
     * One container carries any of the server message kinds listed in
     * ServerMessageContainerOrBuilder. Each kind is an optional sub-message whose presence is kept
     * as a bit in bitField0_.
     */
    public static final class ServerMessageContainer extends GeneratedMessageV3 implements ServerMessageContainerOrBuilder {
        private int bitField0_;
        private HardwareStatisticsRequestMessageProto.HardwareStatisticsRequestMessage hardwareStatisticsRequestMessage_;
        private ReportIntervalMessageProto.ReportIntervalMessage reportIntervalMessage_;

        /**
         * Mutable builder for the container. Each sub-message is held either as a plain message or
         * as a lazily created SingleFieldBuilderV3, never both at once.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<ServerMessageContainer.Builder> implements ServerMessageContainerOrBuilder {
            private int bitField0_;

            private com.google.protobuf.SingleFieldBuilderV3<HardwareStatisticsRequestMessageProto.HardwareStatisticsRequestMessage, HardwareStatisticsRequestMessageProto.HardwareStatisticsRequestMessage.Builder, HardwareStatisticsRequestMessageProto.HardwareStatisticsRequestMessageOrBuilder> hardwareStatisticsRequestMessageBuilder_;
            private HardwareStatisticsRequestMessageProto.HardwareStatisticsRequestMessage hardwareStatisticsRequestMessage_;

            private com.google.protobuf.SingleFieldBuilderV3<ReportIntervalMessageProto.ReportIntervalMessage, ReportIntervalMessageProto.ReportIntervalMessage.Builder, ReportIntervalMessageProto.ReportIntervalMessageOrBuilder> reportIntervalMessageBuilder_;
            private ReportIntervalMessageProto.ReportIntervalMessage reportIntervalMessage_;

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
}
