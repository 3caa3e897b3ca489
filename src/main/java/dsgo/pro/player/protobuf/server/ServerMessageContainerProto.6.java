package dsgo.pro.player.protobuf.server;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.SingleFieldBuilderV3;

import dsgo.pro.player.protobuf.InfoWindowStateMessageProto;

/**
 * Holder for the server-side container message and its builder.
 */
public final class ServerMessageContainerProto {

    /**
     * Immutable container that can carry any of the nested messages declared below; the bits in
     * bitField0_ record which of them were set.
     */
    public static final class ServerMessageContainer extends
            GeneratedMessageV3 implements
            ServerMessageContainerOrBuilder {

        /**
         * Presence bits for the optional message fields; the builder uses 0x80 for the URL
         * message, 0x100 for the power schedule and 0x200 for the info window state.
         */
        private int bitField0_;

        private DataUpdateMessageProto.DataUpdateMessage dataUpdateMessage_;
        private URLMessageProto.URLMessage urlMessage_;
        private PowerScheduleMessageBytesProto.PowerScheduleBytesMessage powerScheduleBytesMessage_;
        private InfoWindowStateMessageProto.InfoWindowStateMessage infoWindowStateMessage_;

        /**
         * Mutable builder. Each message field lives in one of two places: the plain field, or a
         * SingleFieldBuilderV3 once a nested builder has been requested. Only one of the two holds
         * the value at any time.
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<ServerMessageContainer.Builder> implements
                ServerMessageContainerOrBuilder {
            /**
             * Same bit layout as the message's bitField0_; a field counts as present only when its
             * bit is set, whatever the stored value is.
             */
            private int bitField0_;

            private
            DataUpdateMessageProto.DataUpdateMessage dataUpdateMessage_;
            private
            SingleFieldBuilderV3<
                    DataUpdateMessageProto.DataUpdateMessage, DataUpdateMessageProto.DataUpdateMessage.Builder, DataUpdateMessageProto.DataUpdateMessageOrBuilder>
                    dataUpdateMessageBuilder_;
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
        }

    }

}
