package dsgo.pro.player.protobuf.client;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class PowerStateChangeEventProto {

    private static final Descriptors.Descriptor internal_static_dsgo_pro_player_proto_client_PowerStateChangeEvent_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_dsgo_pro_player_proto_client_PowerStateChangeEvent_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    static {
        String[] descriptorData = new String[]{"\n\u001bPowerStateChangeEvent.proto\u0012\u001cdsgo.pro.player.proto.client\u001a\u001bPowerStateChangeCause.proto\"o\n\u0015PowerStateChangeEvent\u0012\u0012\n\npowerState\u0018\u0001 \u0002(\b\u0012B\n\u0005cause\u0018\u0002 \u0002(\u000e23.dsgo.pro.player.proto.client.PowerStateChangeCauseBe\n\u001fdsgo.pro.player.protobuf.clientB\u001aPowerStateChangeEventProto\u00aa\u0002%Superlight2.PlayerApi.Protobuf.Client"};
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{PowerStateChangeCauseProto.getDescriptor()});
        internal_static_dsgo_pro_player_proto_client_PowerStateChangeEvent_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(0);
        internal_static_dsgo_pro_player_proto_client_PowerStateChangeEvent_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_dsgo_pro_player_proto_client_PowerStateChangeEvent_descriptor, new String[]{"PowerState", "Cause"});
        PowerStateChangeCauseProto.getDescriptor();
    }

    private PowerStateChangeEventProto() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public interface PowerStateChangeEventOrBuilder extends MessageOrBuilder {
        PowerStateChangeCauseProto.PowerStateChangeCause getCause();

        boolean getPowerState();

        boolean hasCause();

        boolean hasPowerState();
    }

    public static final class PowerStateChangeEvent extends GeneratedMessageV3 implements PowerStateChangeEventOrBuilder {

        public static final int CAUSE_FIELD_NUMBER = 2;
        public static final int POWERSTATE_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0;
        private static final PowerStateChangeEvent DEFAULT_INSTANCE = new PowerStateChangeEvent();
        @Deprecated
        public static final Parser<PowerStateChangeEvent> PARSER = new AbstractParser<PowerStateChangeEvent>() {
            public PowerStateChangeEvent parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                Builder builder = PowerStateChangeEvent.newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e2) {
                    throw e2.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e3) {
                    throw new InvalidProtocolBufferException(e3).setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }
        };
        private int bitField0_;
        private boolean powerState_;
        private int cause_;
        private byte memoizedIsInitialized;

        private PowerStateChangeEvent(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.powerState_ = false;
            this.cause_ = 1;
            this.memoizedIsInitialized = -1;
        }

        private PowerStateChangeEvent() {
            this.powerState_ = false;
            this.cause_ = 1;
            this.memoizedIsInitialized = -1;
        }

        public static PowerStateChangeEvent getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return PowerStateChangeEventProto.internal_static_dsgo_pro_player_proto_client_PowerStateChangeEvent_descriptor;
        }

        public static PowerStateChangeEvent parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PowerStateChangeEvent parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PowerStateChangeEvent parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PowerStateChangeEvent parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PowerStateChangeEvent parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PowerStateChangeEvent parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PowerStateChangeEvent parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static PowerStateChangeEvent parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static PowerStateChangeEvent parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static PowerStateChangeEvent parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static PowerStateChangeEvent parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static PowerStateChangeEvent parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(PowerStateChangeEvent prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static Parser<PowerStateChangeEvent> parser() {
            return PARSER;
        }

        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new PowerStateChangeEvent();
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return PowerStateChangeEventProto.internal_static_dsgo_pro_player_proto_client_PowerStateChangeEvent_fieldAccessorTable.ensureFieldAccessorsInitialized(PowerStateChangeEvent.class, Builder.class);
        }

        public boolean hasPowerState() {
            return (this.bitField0_ & 1) != 0;
        }

        public boolean getPowerState() {
            return this.powerState_;
        }

        public boolean hasCause() {
            return (this.bitField0_ & 2) != 0;
        }

        public PowerStateChangeCauseProto.PowerStateChangeCause getCause() {
            PowerStateChangeCauseProto.PowerStateChangeCause result = PowerStateChangeCauseProto.PowerStateChangeCause.forNumber(this.cause_);
            return result == null ? PowerStateChangeCauseProto.PowerStateChangeCause.MANUAL : result;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            if (!hasPowerState()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!hasCause()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeBool(1, this.powerState_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeEnum(2, this.cause_);
            }
            getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if ((this.bitField0_ & 1) != 0) {
                size2 = CodedOutputStream.computeBoolSize(1, this.powerState_);
            }
            if ((this.bitField0_ & 2) != 0) {
                size2 += CodedOutputStream.computeEnumSize(2, this.cause_);
            }
            int size3 = size2 + getUnknownFields().getSerializedSize();
            this.memoizedSize = size3;
            return size3;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PowerStateChangeEvent)) {
                return super.equals(obj);
            }
            PowerStateChangeEvent other = (PowerStateChangeEvent) obj;
            if (hasPowerState() != other.hasPowerState()) {
                return false;
            }
            if ((!hasPowerState() || getPowerState() == other.getPowerState()) && hasCause() == other.hasCause()) {
                return (!hasCause() || this.cause_ == other.cause_) && getUnknownFields().equals(other.getUnknownFields());
            }
            return false;
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash = getDescriptor().hashCode() + 779;
            if (hasPowerState()) {
                hash = (((hash * 37) + 1) * 53) + Internal.hashBoolean(getPowerState());
            }
            if (hasCause()) {
                hash = (((hash * 37) + 2) * 53) + this.cause_;
            }
            this.memoizedHashCode = (hash * 29) + getUnknownFields().hashCode();
            return this.memoizedHashCode;
        }

        public Parser<PowerStateChangeEvent> getParserForType() {
            return PARSER;
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public Builder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            }
            return new Builder().mergeFrom(this);
        }

        public PowerStateChangeEvent getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements PowerStateChangeEventOrBuilder {
            private int bitField0_;
            private boolean powerState_;
            private int cause_;

            private Builder() {
                this.powerState_ = false;
                this.cause_ = 1;
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.powerState_ = false;
                this.cause_ = 1;
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return PowerStateChangeEventProto.internal_static_dsgo_pro_player_proto_client_PowerStateChangeEvent_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return PowerStateChangeEventProto.internal_static_dsgo_pro_player_proto_client_PowerStateChangeEvent_fieldAccessorTable.ensureFieldAccessorsInitialized(PowerStateChangeEvent.class, Builder.class);
            }

            public Builder clear() {
                super.clear();
                this.bitField0_ = 0;
                this.powerState_ = false;
                this.cause_ = 1;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return PowerStateChangeEventProto.internal_static_dsgo_pro_player_proto_client_PowerStateChangeEvent_descriptor;
            }

            public PowerStateChangeEvent getDefaultInstanceForType() {
                return PowerStateChangeEvent.getDefaultInstance();
            }

            public PowerStateChangeEvent build() {
                PowerStateChangeEvent result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            public PowerStateChangeEvent buildPartial() {
                PowerStateChangeEvent result = new PowerStateChangeEvent(this);
                if (this.bitField0_ != 0) {
                    buildPartial0(result);
                }
                onBuilt();
                return result;
            }

            private void buildPartial0(PowerStateChangeEvent result) {
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) != 0) {
                    result.powerState_ = this.powerState_;
                    to_bitField0_ = 0 | 1;
                }
                if ((from_bitField0_ & 2) != 0) {
                    result.cause_ = this.cause_;
                    to_bitField0_ |= 2;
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
                if (other instanceof PowerStateChangeEvent) {
                    return mergeFrom((PowerStateChangeEvent) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(PowerStateChangeEvent other) {
                if (other == PowerStateChangeEvent.getDefaultInstance()) {
                    return this;
                }
                if (other.hasPowerState()) {
                    setPowerState(other.getPowerState());
                }
                if (other.hasCause()) {
                    setCause(other.getCause());
                }
                mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                if (!hasPowerState()) {
                    return false;
                }
                if (!hasCause()) {
                    return false;
                }
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                boolean done = false;
                if (extensionRegistry != null) {
                    while (!done) {
                        try {
                            try {
                                int tag = input.readTag();
                                if (tag != 0) {
                                    if (tag == 8) {
                                        this.powerState_ = input.readBool();
                                        this.bitField0_ |= 1;
                                    } else if (tag != 16) {
                                        if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                            done = true;
                                        }
                                    } else {
                                        int rawValue = input.readEnum();
                                        if (PowerStateChangeCauseProto.PowerStateChangeCause.forNumber(rawValue) == null) {
                                            mergeUnknownVarintField(2, rawValue);
                                        } else {
                                            this.cause_ = rawValue;
                                            this.bitField0_ |= 2;
                                        }
                                    }
                                } else {
                                    done = true;
                                }
                            } catch (InvalidProtocolBufferException e) {
                                throw e.unwrapIOException();
                            }
                        } catch (Throwable th) {
                            onChanged();
                            throw th;
                        }
                    }
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public boolean hasPowerState() {
                return (this.bitField0_ & 1) != 0;
            }

            public boolean getPowerState() {
                return this.powerState_;
            }

            public Builder setPowerState(boolean value) {
                this.powerState_ = value;
                this.bitField0_ |= 1;
                onChanged();
                return this;
            }

            public Builder clearPowerState() {
                this.bitField0_ &= -2;
                this.powerState_ = false;
                onChanged();
                return this;
            }

            public boolean hasCause() {
                return (this.bitField0_ & 2) != 0;
            }

            public PowerStateChangeCauseProto.PowerStateChangeCause getCause() {
                PowerStateChangeCauseProto.PowerStateChangeCause result = PowerStateChangeCauseProto.PowerStateChangeCause.forNumber(this.cause_);
                return result == null ? PowerStateChangeCauseProto.PowerStateChangeCause.MANUAL : result;
            }

            public Builder setCause(PowerStateChangeCauseProto.PowerStateChangeCause value) {
                if (value != null) {
                    this.bitField0_ |= 2;
                    this.cause_ = value.getNumber();
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearCause() {
                this.bitField0_ &= -3;
                this.cause_ = 1;
                onChanged();
                return this;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }
}
