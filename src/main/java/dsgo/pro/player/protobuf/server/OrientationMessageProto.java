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
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UninitializedMessageException;

import dsgo.pro.player.protobuf.OrientationProto;

import java.io.IOException;
import java.io.InputStream;

public final class OrientationMessageProto {
    private OrientationMessageProto() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public interface OrientationMessageOrBuilder extends MessageOrBuilder {

        boolean hasOrientation();

        dsgo.pro.player.protobuf.OrientationProto.Orientation getOrientation();
    }

    public static final class OrientationMessage extends GeneratedMessageV3 implements OrientationMessageOrBuilder {
        private static final long serialVersionUID = 0L;

        private OrientationMessage(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            orientation_ = 1;
            memoizedIsInitialized = -1;
        }

        private OrientationMessage() {
            memoizedIsInitialized = -1;
            orientation_ = 1;
        }

        @Override
        protected Object newInstance(UnusedPrivateParameter unused) {
            return new OrientationMessage();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return OrientationMessageProto.internal_static_dsgo_pro_player_proto_server_OrientationMessage_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return OrientationMessageProto.internal_static_dsgo_pro_player_proto_server_OrientationMessage_fieldAccessorTable.ensureFieldAccessorsInitialized(OrientationMessage.class, Builder.class);
        }

        public static final int ORIENTATION_FIELD_NUMBER = 1;
        private int orientation_;

        public boolean hasOrientation() {
            return ((bitField0_ & 0x00000001) != 0);
        }

        public dsgo.pro.player.protobuf.OrientationProto.Orientation getOrientation() {
            dsgo.pro.player.protobuf.OrientationProto.Orientation result = dsgo.pro.player.protobuf.OrientationProto.Orientation.forNumber(orientation_);
            return result == null ? dsgo.pro.player.protobuf.OrientationProto.Orientation.LANDSCAPE : result;
        }

        private byte memoizedIsInitialized;

        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            if (!hasOrientation()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (((bitField0_ & 0x00000001) != 0)) {
                output.writeEnum(1, orientation_);
            }
            getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) != 0)) {
                size += CodedOutputStream
                        .computeEnumSize(1, orientation_);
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
            if (!(obj instanceof OrientationMessage)) {
                return super.equals(obj);
            }
            OrientationMessage other = (OrientationMessage) obj;

            if (hasOrientation() != other.hasOrientation()) return false;
            if (hasOrientation()) {
                if (orientation_ != other.orientation_) return false;
            }
            if (!getUnknownFields().equals(other.getUnknownFields())) return false;
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasOrientation()) {
                hash = (37 * hash) + ORIENTATION_FIELD_NUMBER;
                hash = (53 * hash) + orientation_;
            }
            hash = (29 * hash) + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static OrientationMessage parseFrom(
                java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static OrientationMessage parseFrom(
                java.nio.ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static OrientationMessage parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static OrientationMessage parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static OrientationMessage parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static OrientationMessage parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static OrientationMessage parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static OrientationMessage parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static OrientationMessage parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static OrientationMessage parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static OrientationMessage parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static OrientationMessage parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(OrientationMessage prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder>
                implements OrientationMessageOrBuilder {
            public static final Descriptors.Descriptor getDescriptor() {
                return OrientationMessageProto.internal_static_dsgo_pro_player_proto_server_OrientationMessage_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return OrientationMessageProto.internal_static_dsgo_pro_player_proto_server_OrientationMessage_fieldAccessorTable.ensureFieldAccessorsInitialized(OrientationMessage.class, Builder.class);
            }

            private Builder() {
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);

            }

            public Builder clear() {
                super.clear();
                bitField0_ = 0;
                orientation_ = 1;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return OrientationMessageProto.internal_static_dsgo_pro_player_proto_server_OrientationMessage_descriptor;
            }

            public OrientationMessage getDefaultInstanceForType() {
                return OrientationMessage.getDefaultInstance();
            }

            public OrientationMessage build() {
                OrientationMessage result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public OrientationMessage buildPartial() {
                OrientationMessage result = new OrientationMessage(this);
                if (bitField0_ != 0) {
                    buildPartial0(result);
                }
                onBuilt();
                return result;
            }

            private void buildPartial0(OrientationMessage result) {
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) != 0)) {
                    result.orientation_ = orientation_;
                    to_bitField0_ |= 0x00000001;
                }
                result.bitField0_ |= to_bitField0_;
            }

            public Builder clone() {
                return super.clone();
            }

            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof OrientationMessage) {
                    return mergeFrom((OrientationMessage) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(OrientationMessage other) {
                if (other == OrientationMessage.getDefaultInstance()) return this;
                if (other.hasOrientation()) {
                    setOrientation(other.getOrientation());
                }
                this.mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                if (!hasOrientation()) {
                    return false;
                }
                return true;
            }

            public Builder mergeFrom(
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
                                dsgo.pro.player.protobuf.OrientationProto.Orientation tmpValue =
                                        dsgo.pro.player.protobuf.OrientationProto.Orientation.forNumber(tmpRaw);
                                if (tmpValue == null) {
                                    mergeUnknownVarintField(1, tmpRaw);
                                } else {
                                    orientation_ = tmpRaw;
                                    bitField0_ |= 0x00000001;
                                }
                                break;
                            }
                            default: {
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.unwrapIOException();
                } finally {
                    onChanged();
                }
                return this;
            }

            private int bitField0_;

            private int orientation_ = 1;

            public boolean hasOrientation() {
                return ((bitField0_ & 0x00000001) != 0);
            }

            public dsgo.pro.player.protobuf.OrientationProto.Orientation getOrientation() {
                dsgo.pro.player.protobuf.OrientationProto.Orientation result = dsgo.pro.player.protobuf.OrientationProto.Orientation.forNumber(orientation_);
                return result == null ? dsgo.pro.player.protobuf.OrientationProto.Orientation.LANDSCAPE : result;
            }

            public Builder setOrientation(dsgo.pro.player.protobuf.OrientationProto.Orientation value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                orientation_ = value.getNumber();
                onChanged();
                return this;
            }

            public Builder clearOrientation() {
                bitField0_ = (bitField0_ & ~0x00000001);
                orientation_ = 1;
                onChanged();
                return this;
            }

            public final Builder setUnknownFields(final com.google.protobuf.UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(final com.google.protobuf.UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }

        @Deprecated
        public static final Parser<OrientationMessage> PARSER = new AbstractParser<OrientationMessage>() {
            public OrientationMessage parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                Builder builder = newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }
        };

        public static Parser<OrientationMessage> parser() {
            return PARSER;
        }

        @Override
        public Parser<OrientationMessage> getParserForType() {
            return PARSER;
        }

        public OrientationMessage getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        private static final OrientationMessage DEFAULT_INSTANCE = new OrientationMessage();

        public static OrientationMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private int bitField0_;
    }

    private static final Descriptors.Descriptor internal_static_dsgo_pro_player_proto_server_OrientationMessage_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_dsgo_pro_player_proto_server_OrientationMessage_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    static {
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u0018OrientationMessage.proto\u0012\u001cdsgo.pro.player.proto.server\u001a\u0011Orientation.proto\"M\n\u0012OrientationMessage\u00127\n\u000borientation\u0018\u0001 \u0002(\u000e2\".dsgo.pro.player.proto.OrientationBb\n\u001fdsgo.pro.player.protobuf.serverB\u0017OrientationMessageProto\u00aa\u0002%Superlight2.PlayerApi.Protobuf.Server"},
                new Descriptors.FileDescriptor[]{OrientationProto.getDescriptor()});
        internal_static_dsgo_pro_player_proto_server_OrientationMessage_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_dsgo_pro_player_proto_server_OrientationMessage_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_dsgo_pro_player_proto_server_OrientationMessage_descriptor,
                new String[]{"Orientation",});
        dsgo.pro.player.protobuf.OrientationProto.getDescriptor();
    }
}
