package dsgo.pro.player.protobuf.server;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.SingleFieldBuilderV3;
import dsgo.pro.player.protobuf.client.DeviceNameMessageProto;

import java.io.IOException;

public final class ServerMessageContainerProto {

    /**
     * Container for one server message: a type plus optional sub-messages, each tracked by a
     * presence bit.
     */
    public static final class ServerMessageContainer extends
            com.google.protobuf.GeneratedMessageV3 implements
            ServerMessageContainerOrBuilder {

        private AuthorizationMessageProto.AuthorizationMessage authorizationMessage_;
        private AuthorizationTokenMessageProto.AuthorizationTokenMessage authorizationTokenMessage_;
        /**
         * One presence bit per field, in field-number order: 0x1 for type, 0x2 for the device
         * name, 0x4 for the authorization token, 0x8 for authorization, up to 0x4000 for the
         * report interval.
         */
        private int bitField0_;
        private DeviceNameMessageProto.DeviceNameMessage deviceNameMessage_;
        private int type_;

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
                ServerMessageContainerOrBuilder {

            private int bitField0_;
            /**
             * Unset type is held as 1; clearType restores the same value.
             */
            private int type_ = 1;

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
        }
    }
}
