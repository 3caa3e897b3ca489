/*
 * Defines an immutable protobuf message for a content resource with a required id, content type
 * and last-edited timestamp, optional image, video and HTML option messages, and an optional size,
 * along with its mutable Builder and static descriptor state. Instances come from a Builder or
 * from PARSER, which reads wire data into a fresh Builder and freezes it with buildPartial; build
 * additionally rejects messages that lack a required field. Message and Builder each track set
 * fields in an int of presence bits, and writeTo, getSerializedSize, equals and hashCode look only
 * at fields whose bit is on. The static block at the end fills the descriptor and accessor-table
 * fields that getDescriptor and reflective access read.
 */
package dsgo.pro.player.protobuf.server;

import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;

import dsgo.pro.player.protobuf.TimestampProto;

/**
 * Holder for the message types and descriptor state of one proto file; the private constructor
 * keeps it from being instantiated.
 */
public final class FileContentResourceProto {
    private FileContentResourceProto() {}

    /**
     * This proto file declares no extensions, so there is nothing to add; the method exists so
     * callers can pass any registry uniformly.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {}

    public static void registerAllExtensions(ExtensionRegistry registry) {
        // The cast makes overload resolution pick the Lite variant; without it the call would bind
        // to this same method and recurse until the stack overflows.
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    /**
     * Read-only view shared by the immutable message and its Builder, so callers can inspect
     * either without building. Each has method reports the field's presence bit, while the
     * matching getter returns the stored value or a default when the field is absent.
     */
    public interface FileContentResourceOrBuilder
            extends
            com.google.protobuf.MessageOrBuilder {

        /** <code>required int64 id = 1;</code> */
        boolean hasId();

        /** <code>required int64 id = 1;</code> */
        long getId();

        /** <code>required .dsgo.pro.player.proto.server.ContentType contentType = 2;</code> */
        boolean hasContentType();

        /** <code>required .dsgo.pro.player.proto.server.ContentType contentType = 2;</code> */
        ContentTypeProto.ContentType getContentType();

        /** <code>required .dsgo.pro.player.proto.Timestamp lastEdited = 3;</code> */
        boolean hasLastEdited();

        /** <code>required .dsgo.pro.player.proto.Timestamp lastEdited = 3;</code> */
        TimestampProto.Timestamp getLastEdited();

        /** <code>required .dsgo.pro.player.proto.Timestamp lastEdited = 3;</code> */
        TimestampProto.TimestampOrBuilder getLastEditedOrBuilder();

        /** <code>optional .dsgo.pro.player.proto.server.ImageOptions imageOptions = 4;</code> */
        boolean hasImageOptions();

        /** <code>optional .dsgo.pro.player.proto.server.ImageOptions imageOptions = 4;</code> */
        ImageOptionsProto.ImageOptions getImageOptions();

        /** <code>optional .dsgo.pro.player.proto.server.ImageOptions imageOptions = 4;</code> */
        ImageOptionsProto.ImageOptionsOrBuilder getImageOptionsOrBuilder();

        /** <code>optional .dsgo.pro.player.proto.server.VideoOptions videoOptions = 5;</code> */
        boolean hasVideoOptions();

        /** <code>optional .dsgo.pro.player.proto.server.VideoOptions videoOptions = 5;</code> */
        VideoOptionsProto.VideoOptions getVideoOptions();

        /** <code>optional .dsgo.pro.player.proto.server.VideoOptions videoOptions = 5;</code> */
        VideoOptionsProto.VideoOptionsOrBuilder getVideoOptionsOrBuilder();

        /** <code>optional .dsgo.pro.player.proto.server.HtmlOptions htmlOptions = 6;</code> */
        boolean hasHtmlOptions();

        /** <code>optional .dsgo.pro.player.proto.server.HtmlOptions htmlOptions = 6;</code> */
        HtmlOptionsProto.HtmlOptions getHtmlOptions();

        /** <code>optional .dsgo.pro.player.proto.server.HtmlOptions htmlOptions = 6;</code> */
        HtmlOptionsProto.HtmlOptionsOrBuilder getHtmlOptionsOrBuilder();

        /** <code>optional int64 size = 7;</code> */
        boolean hasSize();

        /** <code>optional int64 size = 7;</code> */
        long getSize();
    }
    /**
     * Protobuf type {@code dsgo.pro.player.proto.server.FileContentResource}
     */
    public static final class FileContentResource extends com.google.protobuf.GeneratedMessageV3
            implements
            FileContentResourceOrBuilder {
        private static final long serialVersionUID = 0L;

        // Use FileContentResource.newBuilder() to construct.
        private FileContentResource(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
            // Field values are copied in afterwards by Builder.buildPartial0; the defaults set
            // here are what remains for any field whose presence bit stays clear.
            super(builder);
            // The enum is kept as its raw wire number, and 1 is the number reported when the field
            // was never set.
            this.contentType_ = 1;
            this.size_ = 0L;
        }
        /**
         * Used for DEFAULT_INSTANCE and newInstance, so every field starts at its default with no
         * presence bits set.
         */
        private FileContentResource() {
            id_ = 0L;
            size_ = 0L;
            contentType_ = 1;
        }

        @SuppressWarnings("unused")
        @java.lang.Override
        protected Object newInstance(UnusedPrivateParameter unused) {
            // Hook the protobuf runtime calls to create empty instances; the parameter exists only
            // to give this method a distinct signature.
            return new FileContentResource();
        }

        /**
         * Returns the message-type descriptor that the outer class's static initializer assigned;
         * reflection and generic merging rely on it.
         */
        public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
            return FileContentResourceProto
                    .internal_static_dsgo_pro_player_proto_server_FileContentResource_descriptor;
        }

        @java.lang.Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            // ensureFieldAccessorsInitialized binds the reflective accessors to this class and its
            // Builder on first use, so descriptor-based get and set calls can find the typed
            // methods.
            return FileContentResourceProto
                    .internal_static_dsgo_pro_player_proto_server_FileContentResource_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            FileContentResource.class, FileContentResource.Builder.class);
        }

        /**
         * Presence bits: 0x01 id, 0x02 contentType, 0x04 lastEdited, 0x08 imageOptions, 0x10
         * videoOptions, 0x20 htmlOptions, 0x40 size. A set bit means present even when the value
         * equals its default, so an id explicitly set to 0 is still serialized.
         */
        private int bitField0_;
        public static final int ID_FIELD_NUMBER = 1;
        private long id_ = 0L;
        /** <code>required int64 id = 1;</code> */
        @java.lang.Override
        public boolean hasId() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        /** <code>required int64 id = 1;</code> */
        @java.lang.Override
        public long getId() {
            // Returns 0 for an absent id as well, so only hasId tells "set to zero" apart from
            // "never set".
            return id_;
        }

        public static final int CONTENTTYPE_FIELD_NUMBER = 2;
        /**
         * The raw number is stored rather than the enum constant so it can be written back exactly
         * as it was read.
         */
        private int contentType_ = 1;
        /** <code>required .dsgo.pro.player.proto.server.ContentType contentType = 2;</code> */
        @java.lang.Override
        public boolean hasContentType() {
            return ((bitField0_ & 0x00000002) != 0);
        }
        /** <code>required .dsgo.pro.player.proto.server.ContentType contentType = 2;</code> */
        @java.lang.Override
        public ContentTypeProto.ContentType getContentType() {
            // forNumber returns null for a number the enum does not define; in that case the
            // getter reports IMAGE instead of returning null.
            ContentTypeProto.ContentType result =
                    ContentTypeProto.ContentType.forNumber(contentType_);
            return result == null ? ContentTypeProto.ContentType.IMAGE : result;
        }

        public static final int LASTEDITED_FIELD_NUMBER = 3;
        /**
         * Null while absent; the getters below substitute the Timestamp default instance, so
         * callers never receive null.
         */
        private TimestampProto.Timestamp lastEdited_;
        /** <code>required .dsgo.pro.player.proto.Timestamp lastEdited = 3;</code> */
        @java.lang.Override
        public boolean hasLastEdited() {
            return ((bitField0_ & 0x00000004) != 0);
        }
        /** <code>required .dsgo.pro.player.proto.Timestamp lastEdited = 3;</code> */
        @java.lang.Override
        public TimestampProto.Timestamp getLastEdited() {
            // An absent field and an explicitly empty timestamp both yield an empty message here,
            // so check hasLastEdited when the difference matters.
            return lastEdited_ == null
                    ? TimestampProto.Timestamp.getDefaultInstance()
                    : lastEdited_;
        }
        /** <code>required .dsgo.pro.player.proto.Timestamp lastEdited = 3;</code> */
        @java.lang.Override
        public TimestampProto.TimestampOrBuilder getLastEditedOrBuilder() {
            // The message is immutable, so the stored object itself serves as the OrBuilder view
            // with no copying.
            return lastEdited_ == null
                    ? TimestampProto.Timestamp.getDefaultInstance()
                    : lastEdited_;
        }

        public static final int IMAGEOPTIONS_FIELD_NUMBER = 4;
        /**
         * Optional nested message; null while absent, and like the other message fields it is
         * never returned as null.
         */
        private ImageOptionsProto.ImageOptions imageOptions_;
        /** <code>optional .dsgo.pro.player.proto.server.ImageOptions imageOptions = 4;</code> */
        @java.lang.Override
        public boolean hasImageOptions() {
            return ((bitField0_ & 0x00000008) != 0);
        }
        /** <code>optional .dsgo.pro.player.proto.server.ImageOptions imageOptions = 4;</code> */
        @java.lang.Override
        public ImageOptionsProto.ImageOptions getImageOptions() {
            // Falls back to the ImageOptions default instance when unset, so callers may chain
            // getters without null checks.
            return imageOptions_ == null
                    ? ImageOptionsProto.ImageOptions.getDefaultInstance()
                    : imageOptions_;
        }
        /** <code>optional .dsgo.pro.player.proto.server.ImageOptions imageOptions = 4;</code> */
        @java.lang.Override
        public ImageOptionsProto.ImageOptionsOrBuilder getImageOptionsOrBuilder() {
            return imageOptions_ == null
                    ? ImageOptionsProto.ImageOptions.getDefaultInstance()
                    : imageOptions_;
        }

        public static final int VIDEOOPTIONS_FIELD_NUMBER = 5;
        /**
         * Same storage scheme as imageOptions_: null means absent, and the getters hide the null
         * behind the default instance.
         */
        private VideoOptionsProto.VideoOptions videoOptions_;
        /** <code>optional .dsgo.pro.player.proto.server.VideoOptions videoOptions = 5;</code> */
        @java.lang.Override
        public boolean hasVideoOptions() {
            return ((bitField0_ & 0x00000010) != 0);
        }
        /** <code>optional .dsgo.pro.player.proto.server.VideoOptions videoOptions = 5;</code> */
        @java.lang.Override
        public VideoOptionsProto.VideoOptions getVideoOptions() {
            // Returns the VideoOptions default instance when this optional field was not supplied.
            return videoOptions_ == null
                    ? VideoOptionsProto.VideoOptions.getDefaultInstance()
                    : videoOptions_;
        }
        /** <code>optional .dsgo.pro.player.proto.server.VideoOptions videoOptions = 5;</code> */
        @java.lang.Override
        public VideoOptionsProto.VideoOptionsOrBuilder getVideoOptionsOrBuilder() {
            return videoOptions_ == null
                    ? VideoOptionsProto.VideoOptions.getDefaultInstance()
                    : videoOptions_;
        }

        public static final int HTMLOPTIONS_FIELD_NUMBER = 6;
        /**
         * Same storage scheme as the other optional message fields; presence is tracked by bit
         * 0x20, not by the null check.
         */
        private HtmlOptionsProto.HtmlOptions htmlOptions_;
        /** <code>optional .dsgo.pro.player.proto.server.HtmlOptions htmlOptions = 6;</code> */
        @java.lang.Override
        public boolean hasHtmlOptions() {
            return ((bitField0_ & 0x00000020) != 0);
        }
        /** <code>optional .dsgo.pro.player.proto.server.HtmlOptions htmlOptions = 6;</code> */
        @java.lang.Override
        public HtmlOptionsProto.HtmlOptions getHtmlOptions() {
            // Returns the HtmlOptions default instance when absent, never null.
            return htmlOptions_ == null
                    ? HtmlOptionsProto.HtmlOptions.getDefaultInstance()
                    : htmlOptions_;
        }
        /** <code>optional .dsgo.pro.player.proto.server.HtmlOptions htmlOptions = 6;</code> */
        @java.lang.Override
        public HtmlOptionsProto.HtmlOptionsOrBuilder getHtmlOptionsOrBuilder() {
            return htmlOptions_ == null
                    ? HtmlOptionsProto.HtmlOptions.getDefaultInstance()
                    : htmlOptions_;
        }

        public static final int SIZE_FIELD_NUMBER = 7;
        /**
         * Optional 64-bit value; stays 0 while absent, and hasSize distinguishes that from an
         * explicit 0.
         */
        private long size_ = 0L;
        /** <code>optional int64 size = 7;</code> */
        @java.lang.Override
        public boolean hasSize() {
            return ((bitField0_ & 0x00000040) != 0);
        }
        /** <code>optional int64 size = 7;</code> */
        @java.lang.Override
        public long getSize() {
            return size_;
        }

        /**
         * Memo for isInitialized: -1 means not yet computed, 0 means missing required data, 1
         * means complete. Caching is sound because the message never changes after it is built.
         */
        private byte memoizedIsInitialized = -1;
        @java.lang.Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            // Only id, contentType and lastEdited are required; none of the three optional message
            // fields is inspected by this check.
            if (!hasId()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasContentType()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasLastEdited()) {
                memoizedIsInitialized = 0;
                return false;
            }
            // A present lastEdited must itself pass its own initialization check, so an incomplete
            // nested timestamp makes the whole message incomplete.
            if (!getLastEdited().isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @java.lang.Override
        public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
            // Fields are written in ascending field-number order and only when their presence bit
            // is set. For example, a message with only id 5 and a content type starts with tag
            // byte 8, then varint 5, then tag byte 16 and the enum number.
            if (((bitField0_ & 0x00000001) != 0)) {
                output.writeInt64(1, id_);
            }
            if (((bitField0_ & 0x00000002) != 0)) {
                // writeEnum emits the raw number, so the stored value goes out exactly as it was
                // held.
                output.writeEnum(2, contentType_);
            }
            if (((bitField0_ & 0x00000004) != 0)) {
                // getLastEdited never returns null, so writing a present field cannot fail on a
                // missing object.
                output.writeMessage(3, getLastEdited());
            }
            if (((bitField0_ & 0x00000008) != 0)) {
                output.writeMessage(4, getImageOptions());
            }
            if (((bitField0_ & 0x00000010) != 0)) {
                output.writeMessage(5, getVideoOptions());
            }
            if (((bitField0_ & 0x00000020) != 0)) {
                output.writeMessage(6, getHtmlOptions());
            }
            if (((bitField0_ & 0x00000040) != 0)) {
                output.writeInt64(7, size_);
            }
            // Unknown fields go last, which lets data this schema does not recognize, including
            // undefined enum numbers the parser kept for field 2, survive a parse and reserialize.
            getUnknownFields().writeTo(output);
        }

        @java.lang.Override
        public int getSerializedSize() {
            // memoizedSize is inherited and holds -1 until the first computation; afterwards the
            // cached value is returned directly.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) != 0)) {
                // Each int64 costs one tag byte plus its varint: id 5 takes 1 + 1 = 2 bytes, while
                // id -1 takes 1 + 10 = 11 bytes because negative int64 varints always use ten
                // bytes.
                size +=
                        com.google.protobuf.CodedOutputStream.computeInt64Size(
                                1, id_);
            }
            if (((bitField0_ & 0x00000002) != 0)) {
                size +=
                        com.google.protobuf.CodedOutputStream.computeEnumSize(
                                2, contentType_);
            }
            // computeMessageSize counts the tag, the length prefix and the nested message's own
            // serialized size, which that message caches the same way.
            if (((bitField0_ & 0x00000004) != 0)) {
                size +=
                        com.google.protobuf.CodedOutputStream.computeMessageSize(
                                3, getLastEdited());
            }
            if (((bitField0_ & 0x00000008) != 0)) {
                size +=
                        com.google.protobuf.CodedOutputStream.computeMessageSize(
                                4, getImageOptions());
            }
            if (((bitField0_ & 0x00000010) != 0)) {
                size +=
                        com.google.protobuf.CodedOutputStream.computeMessageSize(
                                5, getVideoOptions());
            }
            if (((bitField0_ & 0x00000020) != 0)) {
                size +=
                        com.google.protobuf.CodedOutputStream.computeMessageSize(
                                6, getHtmlOptions());
            }
            if (((bitField0_ & 0x00000040) != 0)) {
                size +=
                        com.google.protobuf.CodedOutputStream.computeInt64Size(
                                7, size_);
            }
            size += getUnknownFields().getSerializedSize();
            // Caching is safe only because the message is immutable; writeTo and the length prefix
            // of an enclosing message depend on this figure being exact.
            memoizedSize = size;
            return size;
        }

        @java.lang.Override
        public boolean equals(final Object obj) {
            // Identity shortcut before any field comparison.
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof FileContentResource)) {
                // Any other type falls back to the base class's descriptor-driven comparison
                // rather than returning false directly.
                return super.equals(obj);
            }
            FileContentResource other = (FileContentResource) obj;

            // Presence must match before values are compared, so a message with id explicitly set
            // to 0 is not equal to one with id unset, even though both getters return 0.
            if (hasId() != other.hasId()) return false;
            if (hasId()) {
                if (getId() != other.getId()) return false;
            }
            if (hasContentType() != other.hasContentType()) return false;
            if (hasContentType()) {
                // Compares raw numbers rather than going through getContentType, whose IMAGE
                // fallback could make two different stored numbers look alike.
                if (contentType_ != other.contentType_) return false;
            }
            if (hasLastEdited() != other.hasLastEdited()) return false;
            if (hasLastEdited()) {
                // Nested messages are compared with their own equals, so equality covers their
                // full content.
                if (!getLastEdited().equals(other.getLastEdited())) return false;
            }
            if (hasImageOptions() != other.hasImageOptions()) return false;
            if (hasImageOptions()) {
                if (!getImageOptions().equals(other.getImageOptions())) return false;
            }
            if (hasVideoOptions() != other.hasVideoOptions()) return false;
            if (hasVideoOptions()) {
                if (!getVideoOptions().equals(other.getVideoOptions())) return false;
            }
            if (hasHtmlOptions() != other.hasHtmlOptions()) return false;
            if (hasHtmlOptions()) {
                if (!getHtmlOptions().equals(other.getHtmlOptions())) return false;
            }
            if (hasSize() != other.hasSize()) return false;
            if (hasSize()) {
                if (getSize() != other.getSize()) return false;
            }
            // Unknown fields also take part, so two messages with identical known fields but
            // different unrecognized data are unequal.
            if (!getUnknownFields().equals(other.getUnknownFields())) return false;
            return true;
        }

        @java.lang.Override
        public int hashCode() {
            // memoizedHashCode is inherited; 0 means not yet computed.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Seeds with 41 and the descriptor hash, then each present field adds its field number
            // times 37 and its value times 53, and unknown fields are mixed in times 29. Absent
            // fields contribute nothing, which keeps the hash consistent with equals.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasId()) {
                hash = (37 * hash) + ID_FIELD_NUMBER;
                // hashLong folds the 64-bit value into an int so both halves affect the hash.
                hash = (53 * hash) + com.google.protobuf.Internal.hashLong(getId());
            }
            if (hasContentType()) {
                hash = (37 * hash) + CONTENTTYPE_FIELD_NUMBER;
                // The raw enum number is hashed, matching the raw-number comparison in equals.
                hash = (53 * hash) + contentType_;
            }
            if (hasLastEdited()) {
                hash = (37 * hash) + LASTEDITED_FIELD_NUMBER;
                hash = (53 * hash) + getLastEdited().hashCode();
            }
            if (hasImageOptions()) {
                hash = (37 * hash) + IMAGEOPTIONS_FIELD_NUMBER;
                hash = (53 * hash) + getImageOptions().hashCode();
            }
            if (hasVideoOptions()) {
                hash = (37 * hash) + VIDEOOPTIONS_FIELD_NUMBER;
                hash = (53 * hash) + getVideoOptions().hashCode();
            }
            if (hasHtmlOptions()) {
                hash = (37 * hash) + HTMLOPTIONS_FIELD_NUMBER;
                hash = (53 * hash) + getHtmlOptions().hashCode();
            }
            if (hasSize()) {
                hash = (37 * hash) + SIZE_FIELD_NUMBER;
                hash = (53 * hash) + com.google.protobuf.Internal.hashLong(getSize());
            }
            hash = (29 * hash) + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static FileContentResource parseFrom(java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // All parseFrom overloads delegate to PARSER; the library's parseFrom then checks
            // required fields and throws InvalidProtocolBufferException when id, contentType or
            // lastEdited is missing.
            return PARSER.parseFrom(data);
        }
        public static FileContentResource parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static FileContentResource parseFrom(com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static FileContentResource parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static FileContentResource parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static FileContentResource parseFrom(
                byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static FileContentResource parseFrom(java.io.InputStream input) throws java.io.IOException {
            // parseWithIOException lets a failure of the underlying stream surface as a plain
            // IOException instead of being reported as malformed protobuf data.
            return com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER, input);
        }
        public static FileContentResource parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3.parseWithIOException(
                    PARSER, input, extensionRegistry);
        }

        public static FileContentResource parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            // Reads a varint length prefix first and then exactly that many bytes, so several
            // messages can be read one after another from the same stream.
            return com.google.protobuf.GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static FileContentResource parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3.parseDelimitedWithIOException(
                    PARSER, input, extensionRegistry);
        }
        public static FileContentResource parseFrom(com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER, input);
        }
        public static FileContentResource parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3.parseWithIOException(
                    PARSER, input, extensionRegistry);
        }

        @java.lang.Override
        public Builder newBuilderForType() {
            // Returns a fresh empty Builder unrelated to this instance's values.
            return newBuilder();
        }

        public static Builder newBuilder() {
            // The default instance's toBuilder returns an empty Builder, so every new builder
            // starts with no presence bits set.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(FileContentResource prototype) {
            // Copies only the fields that are present in the prototype; absent fields stay at
            // their defaults.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @java.lang.Override
        public Builder toBuilder() {
            // Copying from the default instance would add nothing, so a plain new Builder is
            // returned in that case.
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @java.lang.Override
        protected Builder newBuilderForType(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
            // The parent-linked builder is used when this message sits inside another builder, so
            // edits here notify the enclosing builder.
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Protobuf type {@code dsgo.pro.player.proto.server.FileContentResource}
         */
        public static final class Builder
                extends com.google.protobuf.GeneratedMessageV3.Builder<Builder>
                implements
                FileContentResourceOrBuilder {
            public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
                return FileContentResourceProto
                        .internal_static_dsgo_pro_player_proto_server_FileContentResource_descriptor;
            }

            @java.lang.Override
            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return FileContentResourceProto
                        .internal_static_dsgo_pro_player_proto_server_FileContentResource_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                FileContentResource.class, FileContentResource.Builder.class);
            }

            // Construct using
            // dsgo.pro.player.protobuf.server.FileContentResourceProto.FileContentResource.newBuilder()
            private Builder() {
                // Normally nested field builders are created only on first nested edit; this hook
                // may create them eagerly.
                maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                // alwaysUseFieldBuilders is a flag inherited from the protobuf runtime; when it is
                // on, all four nested field builders are created up front.
                if (FileContentResource.alwaysUseFieldBuilders) {
                    getLastEditedFieldBuilder();
                    getImageOptionsFieldBuilder();
                    getVideoOptionsFieldBuilder();
                    getHtmlOptionsFieldBuilder();
                }
            }

            @java.lang.Override
            public Builder clear() {
                // Returns the builder to the same state as a new one. Nested field builders are
                // disposed so that sub-builders handed out earlier no longer write into this
                // builder.
                super.clear();
                // Clearing every presence bit makes each has method return false from here on.
                bitField0_ = 0;
                id_ = 0L;
                contentType_ = 1;
                lastEdited_ = null;
                if (lastEditedBuilder_ != null) {
                    lastEditedBuilder_.dispose();
                    lastEditedBuilder_ = null;
                }
                imageOptions_ = null;
                if (imageOptionsBuilder_ != null) {
                    imageOptionsBuilder_.dispose();
                    imageOptionsBuilder_ = null;
                }
                videoOptions_ = null;
                if (videoOptionsBuilder_ != null) {
                    videoOptionsBuilder_.dispose();
                    videoOptionsBuilder_ = null;
                }
                htmlOptions_ = null;
                if (htmlOptionsBuilder_ != null) {
                    htmlOptionsBuilder_.dispose();
                    htmlOptionsBuilder_ = null;
                }
                size_ = 0L;
                return this;
            }

            @java.lang.Override
            public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
                return FileContentResourceProto
                        .internal_static_dsgo_pro_player_proto_server_FileContentResource_descriptor;
            }

            @java.lang.Override
            public FileContentResource getDefaultInstanceForType() {
                return FileContentResource.getDefaultInstance();
            }

            @java.lang.Override
            public FileContentResource build() {
                // Unlike buildPartial, this refuses incomplete data: missing id, contentType or
                // lastEdited, or an incomplete nested timestamp, raises an
                // UninitializedMessageException.
                FileContentResource result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @java.lang.Override
            public FileContentResource buildPartial() {
                // Performs no required-field check, so the result may be incomplete; the parser
                // relies on that to return partial data on errors.
                FileContentResource result = new FileContentResource(this);
                // With no bits set there is nothing to copy, and the new message keeps its
                // constructor defaults.
                if (bitField0_ != 0) {
                    buildPartial0(result);
                }
                // Lets the base builder update its change-tracking state after a message has been
                // produced.
                onBuilt();
                return result;
            }

            private void buildPartial0(FileContentResource result) {
                // Each present field is copied and its bit recorded in a local mask, which is then
                // merged into the result's bits in a single step.
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) != 0)) {
                    result.id_ = id_;
                    to_bitField0_ |= 0x00000001;
                }
                if (((from_bitField0_ & 0x00000002) != 0)) {
                    result.contentType_ = contentType_;
                    to_bitField0_ |= 0x00000002;
                }
                if (((from_bitField0_ & 0x00000004) != 0)) {
                    // When a field builder exists it holds the current value and lastEdited_ is
                    // null, so the builder is preferred; its build() yields an immutable snapshot.
                    result.lastEdited_ = lastEditedBuilder_ == null
                            ? lastEdited_
                            : lastEditedBuilder_.build();
                    to_bitField0_ |= 0x00000004;
                }
                if (((from_bitField0_ & 0x00000008) != 0)) {
                    result.imageOptions_ = imageOptionsBuilder_ == null
                            ? imageOptions_
                            : imageOptionsBuilder_.build();
                    to_bitField0_ |= 0x00000008;
                }
                if (((from_bitField0_ & 0x00000010) != 0)) {
                    result.videoOptions_ = videoOptionsBuilder_ == null
                            ? videoOptions_
                            : videoOptionsBuilder_.build();
                    to_bitField0_ |= 0x00000010;
                }
                if (((from_bitField0_ & 0x00000020) != 0)) {
                    result.htmlOptions_ = htmlOptionsBuilder_ == null
                            ? htmlOptions_
                            : htmlOptionsBuilder_.build();
                    to_bitField0_ |= 0x00000020;
                }
                if (((from_bitField0_ & 0x00000040) != 0)) {
                    result.size_ = size_;
                    to_bitField0_ |= 0x00000040;
                }
                // OR-ing into the freshly constructed result, whose bits start at 0, leaves it
                // with exactly the bits copied here.
                result.bitField0_ |= to_bitField0_;
            }

            @java.lang.Override
            public Builder clone() {
                return super.clone();
            }

            /**
             * These overrides only narrow the return type to Builder so calls can be chained;
             * behavior is the base class's.
             */
            @java.lang.Override
            public Builder setField(
                    com.google.protobuf.Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @java.lang.Override
            public Builder clearField(com.google.protobuf.Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @java.lang.Override
            public Builder clearOneof(com.google.protobuf.Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @java.lang.Override
            public Builder setRepeatedField(
                    com.google.protobuf.Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @java.lang.Override
            public Builder addRepeatedField(
                    com.google.protobuf.Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @java.lang.Override
            public Builder mergeFrom(com.google.protobuf.Message other) {
                // Same-type input takes the typed merge below; any other Message goes through the
                // base class's descriptor-based merge.
                if (other instanceof FileContentResource) {
                    return mergeFrom((FileContentResource) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(FileContentResource other) {
                // The default instance has no fields set, so merging it would change nothing and
                // is skipped.
                if (other == FileContentResource.getDefaultInstance()) return this;
                if (other.hasId()) {
                    // Scalars present in other overwrite ours, while message fields merge
                    // recursively: only the fields set inside other's imageOptions replace ours,
                    // and the rest are kept.
                    setId(other.getId());
                }
                if (other.hasContentType()) {
                    setContentType(other.getContentType());
                }
                if (other.hasLastEdited()) {
                    mergeLastEdited(other.getLastEdited());
                }
                if (other.hasImageOptions()) {
                    mergeImageOptions(other.getImageOptions());
                }
                if (other.hasVideoOptions()) {
                    mergeVideoOptions(other.getVideoOptions());
                }
                if (other.hasHtmlOptions()) {
                    mergeHtmlOptions(other.getHtmlOptions());
                }
                if (other.hasSize()) {
                    setSize(other.getSize());
                }
                // Unknown fields from other are added to ours rather than replacing them.
                this.mergeUnknownFields(other.getUnknownFields());
                // A single onChanged after all copies notifies any parent once for the whole
                // merge.
                onChanged();
                return this;
            }

            @java.lang.Override
            public final boolean isInitialized() {
                // Same rules as the message's isInitialized, but not memoized, since the builder
                // can still change.
                if (!hasId()) {
                    return false;
                }
                if (!hasContentType()) {
                    return false;
                }
                if (!hasLastEdited()) {
                    return false;
                }
                if (!getLastEdited().isInitialized()) {
                    return false;
                }
                return true;
            }

            @java.lang.Override
            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                // A null registry is rejected up front instead of failing partway through a nested
                // read.
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                try {
                    boolean done = false;
                    while (!done) {
                        // A tag is the field number shifted left three bits, combined with the
                        // wire type; readTag returns 0 at the end of input, which ends the loop.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // 8 is field 1 with wire type 0 (varint). If the field appears more
                            // than once, the last value read wins.
                            case 8:
                                {
                                    id_ = input.readInt64();
                                    bitField0_ |= 0x00000001;
                                    break;
                                } // case 8
                            case 16:
                                {
                                    // An enum number this build does not define is kept as an
                                    // unknown varint for field 2, so reserializing preserves it,
                                    // but the presence bit is not set. A message whose only
                                    // content type is such a number therefore fails isInitialized.
                                    int tmpRaw = input.readEnum();
                                    ContentTypeProto.ContentType tmpValue =
                                            ContentTypeProto.ContentType.forNumber(tmpRaw);
                                    if (tmpValue == null) {
                                        mergeUnknownVarintField(2, tmpRaw);
                                    } else {
                                        contentType_ = tmpRaw;
                                        bitField0_ |= 0x00000002;
                                    }
                                    break;
                                } // case 16
                            // 26 is field 3 with wire type 2 (length-delimited). readMessage
                            // merges into the nested builder, so repeated occurrences combine
                            // instead of replacing each other.
                            case 26:
                                {
                                    input.readMessage(getLastEditedFieldBuilder().getBuilder(), extensionRegistry);
                                    bitField0_ |= 0x00000004;
                                    break;
                                } // case 26
                            case 34:
                                {
                                    // 34 is field 4, length-delimited; the bytes are merged into
                                    // the image options field builder, which is created on first
                                    // use.
                                    input.readMessage(
                                            getImageOptionsFieldBuilder().getBuilder(), extensionRegistry);
                                    bitField0_ |= 0x00000008;
                                    break;
                                } // case 34
                            case 42:
                                {
                                    // 42 is field 5, length-delimited, read into the video options
                                    // field builder the same way.
                                    input.readMessage(
                                            getVideoOptionsFieldBuilder().getBuilder(), extensionRegistry);
                                    bitField0_ |= 0x00000010;
                                    break;
                                } // case 42
                            case 50:
                                {
                                    // 50 is field 6, length-delimited, read into the HTML options
                                    // field builder.
                                    input.readMessage(
                                            getHtmlOptionsFieldBuilder().getBuilder(), extensionRegistry);
                                    bitField0_ |= 0x00000020;
                                    break;
                                } // case 50
                            case 56:
                                {
                                    // 56 is field 7 with wire type 0; as with id, a repeated
                                    // occurrence overwrites the earlier value.
                                    size_ = input.readInt64();
                                    bitField0_ |= 0x00000040;
                                    break;
                                } // case 56
                            default:
                                {
                                    // parseUnknownField stores any unrecognized tag in the
                                    // unknown-field set; it returns false only for an end-group
                                    // tag, which ends this message.
                                    if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                        done = true; // was an endgroup tag
                                    }
                                    break;
                                } // default:
                        } // switch (tag)
                    } // while (!done)
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // If the parse exception wraps an I/O failure, the original IOException is
                    // rethrown instead.
                    throw e.unwrapIOException();
                } finally {
                    // Runs even when parsing fails, because fields read before the failure have
                    // already been applied and any parent must be told.
                    onChanged();
                } // finally
                return this;
            }

            /**
             * Same bit layout as the message's bitField0_; buildPartial0 copies it across.
             */
            private int bitField0_;

            private long id_;
            /** <code>required int64 id = 1;</code> */
            @java.lang.Override
            public boolean hasId() {
                return ((bitField0_ & 0x00000001) != 0);
            }
            /** <code>required int64 id = 1;</code> */
            @java.lang.Override
            public long getId() {
                return id_;
            }
            /** <code>required int64 id = 1;</code> */
            public Builder setId(long value) {

                // Any long, including 0, marks the field as present.
                id_ = value;
                bitField0_ |= 0x00000001;
                onChanged();
                return this;
            }
            /** <code>required int64 id = 1;</code> */
            public Builder clearId() {
                // Clears the bit and resets the value, so getId returns 0 and the field is not
                // serialized.
                bitField0_ = (bitField0_ & ~0x00000001);
                id_ = 0L;
                onChanged();
                return this;
            }

            /**
             * Raw enum number, with the same default of 1 as the message.
             */
            private int contentType_ = 1;
            /** <code>required .dsgo.pro.player.proto.server.ContentType contentType = 2;</code> */
            @java.lang.Override
            public boolean hasContentType() {
                return ((bitField0_ & 0x00000002) != 0);
            }
            /** <code>required .dsgo.pro.player.proto.server.ContentType contentType = 2;</code> */
            @java.lang.Override
            public ContentTypeProto.ContentType getContentType() {
                ContentTypeProto.ContentType result =
                        ContentTypeProto.ContentType.forNumber(contentType_);
                return result == null ? ContentTypeProto.ContentType.IMAGE : result;
            }
            /** <code>required .dsgo.pro.player.proto.server.ContentType contentType = 2;</code> */
            public Builder setContentType(ContentTypeProto.ContentType value) {
                // A null enum is rejected; otherwise only the enum's number is stored.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                contentType_ = value.getNumber();
                onChanged();
                return this;
            }
            /** <code>required .dsgo.pro.player.proto.server.ContentType contentType = 2;</code> */
            public Builder clearContentType() {
                bitField0_ = (bitField0_ & ~0x00000002);
                // Restores the raw default of 1 as well as clearing the bit.
                contentType_ = 1;
                onChanged();
                return this;
            }

            /**
             * The value lives either in lastEdited_ or in lastEditedBuilder_, not both: once the
             * field builder exists, lastEdited_ is set to null.
             */
            private TimestampProto.Timestamp lastEdited_;
            private com.google.protobuf.SingleFieldBuilderV3<
                    TimestampProto.Timestamp,
                    TimestampProto.Timestamp.Builder,
                    TimestampProto.TimestampOrBuilder>
                    lastEditedBuilder_;
            /** <code>required .dsgo.pro.player.proto.Timestamp lastEdited = 3;</code> */
            public boolean hasLastEdited() {
                return ((bitField0_ & 0x00000004) != 0);
            }
            /** <code>required .dsgo.pro.player.proto.Timestamp lastEdited = 3;</code> */
            public TimestampProto.Timestamp getLastEdited() {
                if (lastEditedBuilder_ == null) {
                    return lastEdited_ == null
                            ? TimestampProto.Timestamp.getDefaultInstance()
                            : lastEdited_;
                } else {
                    // getMessage builds a snapshot of whatever the field builder currently holds.
                    return lastEditedBuilder_.getMessage();
                }
            }
            /** <code>required .dsgo.pro.player.proto.Timestamp lastEdited = 3;</code> */
            public Builder setLastEdited(TimestampProto.Timestamp value) {
                // In the plain path a null value throws NullPointerException; once a field builder
                // exists, the value is handed to its setMessage.
                if (lastEditedBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    lastEdited_ = value;
                } else {
                    lastEditedBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000004;
                onChanged();
                return this;
            }
            /** <code>required .dsgo.pro.player.proto.Timestamp lastEdited = 3;</code> */
            public Builder setLastEdited(TimestampProto.Timestamp.Builder builderForValue) {
                if (lastEditedBuilder_ == null) {
                    // build() on the argument runs that builder's own required-field check before
                    // the value is stored.
                    lastEdited_ = builderForValue.build();
                } else {
                    lastEditedBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000004;
                onChanged();
                return this;
            }
            /** <code>required .dsgo.pro.player.proto.Timestamp lastEdited = 3;</code> */
            public Builder mergeLastEdited(TimestampProto.Timestamp value) {
                if (lastEditedBuilder_ == null) {
                    // A true merge happens only when a non-default value is already present;
                    // otherwise the incoming value is stored as is, which yields the same result
                    // without copying.
                    if (((bitField0_ & 0x00000004) != 0)
                            && lastEdited_ != null
                            && lastEdited_ != TimestampProto.Timestamp.getDefaultInstance()) {
                        // getLastEditedBuilder moves the current value into a field builder and
                        // sets the presence bit, then the incoming fields are merged on top.
                        getLastEditedBuilder().mergeFrom(value);
                    } else {
                        lastEdited_ = value;
                    }
                } else {
                    lastEditedBuilder_.mergeFrom(value);
                }
                // In the replace branch the bit is set only when a value was actually stored, so
                // merging null into an absent field leaves it absent.
                if (lastEdited_ != null) {
                    bitField0_ |= 0x00000004;
                    onChanged();
                }
                return this;
            }
            /** <code>required .dsgo.pro.player.proto.Timestamp lastEdited = 3;</code> */
            public Builder clearLastEdited() {
                // Disposing the field builder detaches any sub-builder handed out earlier, so
                // later edits through it no longer reach this builder.
                bitField0_ = (bitField0_ & ~0x00000004);
                lastEdited_ = null;
                if (lastEditedBuilder_ != null) {
                    lastEditedBuilder_.dispose();
                    lastEditedBuilder_ = null;
                }
                onChanged();
                return this;
            }
            /** <code>required .dsgo.pro.player.proto.Timestamp lastEdited = 3;</code> */
            public TimestampProto.Timestamp.Builder getLastEditedBuilder() {
                // Marks the field present before returning, so edits made through the returned
                // builder count as set, even if none are made.
                bitField0_ |= 0x00000004;
                onChanged();
                return getLastEditedFieldBuilder().getBuilder();
            }
            /** <code>required .dsgo.pro.player.proto.Timestamp lastEdited = 3;</code> */
            public TimestampProto.TimestampOrBuilder getLastEditedOrBuilder() {
                // Returns a live view without building a snapshot; it reflects later edits made
                // through the field builder.
                if (lastEditedBuilder_ != null) {
                    return lastEditedBuilder_.getMessageOrBuilder();
                } else {
                    return lastEdited_ == null
                            ? TimestampProto.Timestamp.getDefaultInstance()
                            : lastEdited_;
                }
            }
            /** <code>required .dsgo.pro.player.proto.Timestamp lastEdited = 3;</code> */
            private com.google.protobuf.SingleFieldBuilderV3<
                            TimestampProto.Timestamp,
                            TimestampProto.Timestamp.Builder,
                            TimestampProto.TimestampOrBuilder>
                    getLastEditedFieldBuilder() {
                // Lazily created and seeded with the current value; getParentForChildren lets
                // nested edits notify this builder, and lastEdited_ is then nulled so the field
                // builder is the only holder.
                if (lastEditedBuilder_ == null) {
                    lastEditedBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<>(
                            getLastEdited(), getParentForChildren(), isClean());
                    lastEdited_ = null;
                }
                return lastEditedBuilder_;
            }

            /**
             * Uses the same two-slot scheme as lastEdited: plain value or lazily created field
             * builder, never both at once.
             */
            private ImageOptionsProto.ImageOptions imageOptions_;
            private com.google.protobuf.SingleFieldBuilderV3<
                    ImageOptionsProto.ImageOptions,
                    ImageOptionsProto.ImageOptions.Builder,
                    ImageOptionsProto.ImageOptionsOrBuilder>
                    imageOptionsBuilder_;
            /** <code>optional .dsgo.pro.player.proto.server.ImageOptions imageOptions = 4;</code> */
            public boolean hasImageOptions() {
                return ((bitField0_ & 0x00000008) != 0);
            }
            /** <code>optional .dsgo.pro.player.proto.server.ImageOptions imageOptions = 4;</code> */
            public ImageOptionsProto.ImageOptions getImageOptions() {
                if (imageOptionsBuilder_ == null) {
                    return imageOptions_ == null
                            ? ImageOptionsProto.ImageOptions.getDefaultInstance()
                            : imageOptions_;
                } else {
                    // With a field builder in place, the current content is read from it rather
                    // than from the nulled imageOptions_.
                    return imageOptionsBuilder_.getMessage();
                }
            }
            /** <code>optional .dsgo.pro.player.proto.server.ImageOptions imageOptions = 4;</code> */
            public Builder setImageOptions(ImageOptionsProto.ImageOptions value) {
                // A null value is rejected in the plain path; presence bit 0x08 is set in either
                // path.
                if (imageOptionsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    imageOptions_ = value;
                } else {
                    imageOptionsBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000008;
                onChanged();
                return this;
            }
            /** <code>optional .dsgo.pro.player.proto.server.ImageOptions imageOptions = 4;</code> */
            public Builder setImageOptions(
                    ImageOptionsProto.ImageOptions.Builder builderForValue) {
                if (imageOptionsBuilder_ == null) {
                    // The argument builder is built immediately, so later changes to it do not
                    // affect this field.
                    imageOptions_ = builderForValue.build();
                } else {
                    imageOptionsBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000008;
                onChanged();
                return this;
            }
            /** <code>optional .dsgo.pro.player.proto.server.ImageOptions imageOptions = 4;</code> */
            public Builder mergeImageOptions(ImageOptionsProto.ImageOptions value) {
                if (imageOptionsBuilder_ == null) {
                    // Merges field by field only into an existing non-default value; an absent or
                    // default field is simply replaced by value.
                    if (((bitField0_ & 0x00000008) != 0)
                            && imageOptions_ != null
                            && imageOptions_
                                    != ImageOptionsProto.ImageOptions.getDefaultInstance()) {
                        getImageOptionsBuilder().mergeFrom(value);
                    } else {
                        imageOptions_ = value;
                    }
                } else {
                    imageOptionsBuilder_.mergeFrom(value);
                }
                // The bit is set here only when the plain slot holds a value; the nested-merge
                // branch already set it through getImageOptionsBuilder.
                if (imageOptions_ != null) {
                    bitField0_ |= 0x00000008;
                    onChanged();
                }
                return this;
            }
            /** <code>optional .dsgo.pro.player.proto.server.ImageOptions imageOptions = 4;</code> */
            public Builder clearImageOptions() {
                // Clears bit 0x08, drops the value and disposes any field builder so earlier
                // sub-builders are detached.
                bitField0_ = (bitField0_ & ~0x00000008);
                imageOptions_ = null;
                if (imageOptionsBuilder_ != null) {
                    imageOptionsBuilder_.dispose();
                    imageOptionsBuilder_ = null;
                }
                onChanged();
                return this;
            }
            /** <code>optional .dsgo.pro.player.proto.server.ImageOptions imageOptions = 4;</code> */
            public ImageOptionsProto.ImageOptions.Builder getImageOptionsBuilder() {
                // Marks the field present first, so merely requesting this builder makes
                // hasImageOptions true.
                bitField0_ |= 0x00000008;
                onChanged();
                return getImageOptionsFieldBuilder().getBuilder();
            }
            /** <code>optional .dsgo.pro.player.proto.server.ImageOptions imageOptions = 4;</code> */
            public ImageOptionsProto.ImageOptionsOrBuilder getImageOptionsOrBuilder() {
                if (imageOptionsBuilder_ != null) {
                    return imageOptionsBuilder_.getMessageOrBuilder();
                } else {
                    return imageOptions_ == null
                            ? ImageOptionsProto.ImageOptions.getDefaultInstance()
                            : imageOptions_;
                }
            }
            /** <code>optional .dsgo.pro.player.proto.server.ImageOptions imageOptions = 4;</code> */
            private com.google.protobuf.SingleFieldBuilderV3<
                            ImageOptionsProto.ImageOptions,
                            ImageOptionsProto.ImageOptions.Builder,
                            ImageOptionsProto.ImageOptionsOrBuilder>
                    getImageOptionsFieldBuilder() {
                // Creation copies the current value into the field builder and then nulls
                // imageOptions_, keeping a single source of truth.
                if (imageOptionsBuilder_ == null) {
                    imageOptionsBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                            ImageOptionsProto.ImageOptions,
                            ImageOptionsProto.ImageOptions.Builder,
                            ImageOptionsProto.ImageOptionsOrBuilder>(
                            getImageOptions(), getParentForChildren(), isClean());
                    imageOptions_ = null;
                }
                return imageOptionsBuilder_;
            }

            /**
             * Video options follow the same value-or-field-builder scheme, tracked by presence bit
             * 0x10.
             */
            private VideoOptionsProto.VideoOptions videoOptions_;
            private com.google.protobuf.SingleFieldBuilderV3<
                    VideoOptionsProto.VideoOptions,
                    VideoOptionsProto.VideoOptions.Builder,
                    VideoOptionsProto.VideoOptionsOrBuilder>
                    videoOptionsBuilder_;
            /** <code>optional .dsgo.pro.player.proto.server.VideoOptions videoOptions = 5;</code> */
            public boolean hasVideoOptions() {
                return ((bitField0_ & 0x00000010) != 0);
            }
            /** <code>optional .dsgo.pro.player.proto.server.VideoOptions videoOptions = 5;</code> */
            public VideoOptionsProto.VideoOptions getVideoOptions() {
                if (videoOptionsBuilder_ == null) {
                    return videoOptions_ == null
                            ? VideoOptionsProto.VideoOptions.getDefaultInstance()
                            : videoOptions_;
                } else {
                    return videoOptionsBuilder_.getMessage();
                }
            }
            /** <code>optional .dsgo.pro.player.proto.server.VideoOptions videoOptions = 5;</code> */
            public Builder setVideoOptions(VideoOptionsProto.VideoOptions value) {
                // Null is rejected only when no field builder exists; bit 0x10 is set afterwards
                // in both paths.
                if (videoOptionsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    videoOptions_ = value;
                } else {
                    videoOptionsBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000010;
                onChanged();
                return this;
            }
            /** <code>optional .dsgo.pro.player.proto.server.VideoOptions videoOptions = 5;</code> */
            public Builder setVideoOptions(
                    VideoOptionsProto.VideoOptions.Builder builderForValue) {
                if (videoOptionsBuilder_ == null) {
                    // Takes a snapshot of the argument builder at call time.
                    videoOptions_ = builderForValue.build();
                } else {
                    videoOptionsBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000010;
                onChanged();
                return this;
            }
            /** <code>optional .dsgo.pro.player.proto.server.VideoOptions videoOptions = 5;</code> */
            public Builder mergeVideoOptions(VideoOptionsProto.VideoOptions value) {
                if (videoOptionsBuilder_ == null) {
                    // Nested merge only into an existing non-default value; otherwise value
                    // replaces whatever is stored.
                    if (((bitField0_ & 0x00000010) != 0)
                            && videoOptions_ != null
                            && videoOptions_
                                    != VideoOptionsProto.VideoOptions.getDefaultInstance()) {
                        getVideoOptionsBuilder().mergeFrom(value);
                    } else {
                        videoOptions_ = value;
                    }
                } else {
                    videoOptionsBuilder_.mergeFrom(value);
                }
                if (videoOptions_ != null) {
                    bitField0_ |= 0x00000010;
                    onChanged();
                }
                return this;
            }
            /** <code>optional .dsgo.pro.player.proto.server.VideoOptions videoOptions = 5;</code> */
            public Builder clearVideoOptions() {
                // Clears bit 0x10 and detaches any field builder handed out earlier.
                bitField0_ = (bitField0_ & ~0x00000010);
                videoOptions_ = null;
                if (videoOptionsBuilder_ != null) {
                    videoOptionsBuilder_.dispose();
                    videoOptionsBuilder_ = null;
                }
                onChanged();
                return this;
            }
            /** <code>optional .dsgo.pro.player.proto.server.VideoOptions videoOptions = 5;</code> */
            public VideoOptionsProto.VideoOptions.Builder getVideoOptionsBuilder() {
                // Sets bit 0x10 before handing out the nested builder, so the field counts as
                // present from then on.
                bitField0_ |= 0x00000010;
                onChanged();
                return getVideoOptionsFieldBuilder().getBuilder();
            }
            /** <code>optional .dsgo.pro.player.proto.server.VideoOptions videoOptions = 5;</code> */
            public VideoOptionsProto.VideoOptionsOrBuilder getVideoOptionsOrBuilder() {
                if (videoOptionsBuilder_ != null) {
                    return videoOptionsBuilder_.getMessageOrBuilder();
                } else {
                    return videoOptions_ == null
                            ? VideoOptionsProto.VideoOptions.getDefaultInstance()
                            : videoOptions_;
                }
            }
            /** <code>optional .dsgo.pro.player.proto.server.VideoOptions videoOptions = 5;</code> */
            private com.google.protobuf.SingleFieldBuilderV3<
                            VideoOptionsProto.VideoOptions,
                            VideoOptionsProto.VideoOptions.Builder,
                            VideoOptionsProto.VideoOptionsOrBuilder>
                    getVideoOptionsFieldBuilder() {
                // Lazily created, seeded from getVideoOptions, with videoOptions_ cleared
                // afterwards.
                if (videoOptionsBuilder_ == null) {
                    videoOptionsBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                            VideoOptionsProto.VideoOptions,
                            VideoOptionsProto.VideoOptions.Builder,
                            VideoOptionsProto.VideoOptionsOrBuilder>(
                            getVideoOptions(), getParentForChildren(), isClean());
                    videoOptions_ = null;
                }
                return videoOptionsBuilder_;
            }

            /**
             * HTML options use the same value-or-field-builder scheme, tracked by presence bit
             * 0x20.
             */
            private HtmlOptionsProto.HtmlOptions htmlOptions_;
            private com.google.protobuf.SingleFieldBuilderV3<
                    HtmlOptionsProto.HtmlOptions,
                    HtmlOptionsProto.HtmlOptions.Builder,
                    HtmlOptionsProto.HtmlOptionsOrBuilder>
                    htmlOptionsBuilder_;
            /** <code>optional .dsgo.pro.player.proto.server.HtmlOptions htmlOptions = 6;</code> */
            public boolean hasHtmlOptions() {
                return ((bitField0_ & 0x00000020) != 0);
            }
            /** <code>optional .dsgo.pro.player.proto.server.HtmlOptions htmlOptions = 6;</code> */
            public HtmlOptionsProto.HtmlOptions getHtmlOptions() {
                if (htmlOptionsBuilder_ == null) {
                    return htmlOptions_ == null
                            ? HtmlOptionsProto.HtmlOptions.getDefaultInstance()
                            : htmlOptions_;
                } else {
                    return htmlOptionsBuilder_.getMessage();
                }
            }
            /** <code>optional .dsgo.pro.player.proto.server.HtmlOptions htmlOptions = 6;</code> */
            public Builder setHtmlOptions(HtmlOptionsProto.HtmlOptions value) {
                // Null is rejected only in the plain path; bit 0x20 is set in either path.
                if (htmlOptionsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    htmlOptions_ = value;
                } else {
                    htmlOptionsBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000020;
                onChanged();
                return this;
            }
            /** <code>optional .dsgo.pro.player.proto.server.HtmlOptions htmlOptions = 6;</code> */
            public Builder setHtmlOptions(HtmlOptionsProto.HtmlOptions.Builder builderForValue) {
                if (htmlOptionsBuilder_ == null) {
                    htmlOptions_ = builderForValue.build();
                } else {
                    htmlOptionsBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000020;
                onChanged();
                return this;
            }
            /** <code>optional .dsgo.pro.player.proto.server.HtmlOptions htmlOptions = 6;</code> */
            public Builder mergeHtmlOptions(HtmlOptionsProto.HtmlOptions value) {
                if (htmlOptionsBuilder_ == null) {
                    // Only a present, non-default value is merged into field by field; otherwise
                    // value is stored directly.
                    if (((bitField0_ & 0x00000020) != 0)
                            && htmlOptions_ != null
                            && htmlOptions_
                                    != HtmlOptionsProto.HtmlOptions.getDefaultInstance()) {
                        getHtmlOptionsBuilder().mergeFrom(value);
                    } else {
                        htmlOptions_ = value;
                    }
                } else {
                    htmlOptionsBuilder_.mergeFrom(value);
                }
                if (htmlOptions_ != null) {
                    bitField0_ |= 0x00000020;
                    onChanged();
                }
                return this;
            }
            /** <code>optional .dsgo.pro.player.proto.server.HtmlOptions htmlOptions = 6;</code> */
            public Builder clearHtmlOptions() {
                // Clears bit 0x20, drops the value and disposes the field builder.
                bitField0_ = (bitField0_ & ~0x00000020);
                htmlOptions_ = null;
                if (htmlOptionsBuilder_ != null) {
                    htmlOptionsBuilder_.dispose();
                    htmlOptionsBuilder_ = null;
                }
                onChanged();
                return this;
            }
            /** <code>optional .dsgo.pro.player.proto.server.HtmlOptions htmlOptions = 6;</code> */
            public HtmlOptionsProto.HtmlOptions.Builder getHtmlOptionsBuilder() {
                // Requesting the nested builder marks the field present even if it is never
                // edited.
                bitField0_ |= 0x00000020;
                onChanged();
                return getHtmlOptionsFieldBuilder().getBuilder();
            }
            /** <code>optional .dsgo.pro.player.proto.server.HtmlOptions htmlOptions = 6;</code> */
            public HtmlOptionsProto.HtmlOptionsOrBuilder getHtmlOptionsOrBuilder() {
                if (htmlOptionsBuilder_ != null) {
                    return htmlOptionsBuilder_.getMessageOrBuilder();
                } else {
                    return htmlOptions_ == null
                            ? HtmlOptionsProto.HtmlOptions.getDefaultInstance()
                            : htmlOptions_;
                }
            }
            /** <code>optional .dsgo.pro.player.proto.server.HtmlOptions htmlOptions = 6;</code> */
            private com.google.protobuf.SingleFieldBuilderV3<
                            HtmlOptionsProto.HtmlOptions,
                            HtmlOptionsProto.HtmlOptions.Builder,
                            HtmlOptionsProto.HtmlOptionsOrBuilder>
                    getHtmlOptionsFieldBuilder() {
                // Seeds the new field builder from getHtmlOptions and nulls htmlOptions_ so only
                // the builder holds the value.
                if (htmlOptionsBuilder_ == null) {
                    htmlOptionsBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                            HtmlOptionsProto.HtmlOptions,
                            HtmlOptionsProto.HtmlOptions.Builder,
                            HtmlOptionsProto.HtmlOptionsOrBuilder>(
                            getHtmlOptions(), getParentForChildren(), isClean());
                    htmlOptions_ = null;
                }
                return htmlOptionsBuilder_;
            }

            private long size_;
            /** <code>optional int64 size = 7;</code> */
            @java.lang.Override
            public boolean hasSize() {
                return ((bitField0_ & 0x00000040) != 0);
            }
            /** <code>optional int64 size = 7;</code> */
            @java.lang.Override
            public long getSize() {
                return size_;
            }
            /** <code>optional int64 size = 7;</code> */
            public Builder setSize(long value) {

                // Any value, 0 included, marks size as present and causes it to be serialized.
                size_ = value;
                bitField0_ |= 0x00000040;
                onChanged();
                return this;
            }
            /** <code>optional int64 size = 7;</code> */
            public Builder clearSize() {
                // Clears bit 0x40 and resets the value to 0.
                bitField0_ = (bitField0_ & ~0x00000040);
                size_ = 0L;
                onChanged();
                return this;
            }
            /**
             * Both unknown-field overrides only narrow the return type for chaining.
             */
            @java.lang.Override
            public final Builder setUnknownFields(final com.google.protobuf.UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @java.lang.Override
            public final Builder mergeUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }

        /**
         * Shared empty message with no presence bits set; newBuilder starts from it and the merge
         * short-circuits compare against it by identity.
         */
        private static final FileContentResource DEFAULT_INSTANCE;

        static {
            // Created in a static initializer so it exists before PARSER or any builder uses it.
            DEFAULT_INSTANCE = new FileContentResource();
        }

        public static FileContentResource getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Public but deprecated; parser() returns the same object and is the accessor to use.
         */
        @Deprecated
        public static final com.google.protobuf.Parser<FileContentResource> PARSER =
                new com.google.protobuf.AbstractParser<FileContentResource>() {
                    @java.lang.Override
                    public FileContentResource parsePartialFrom(
                            com.google.protobuf.CodedInputStream input,
                            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                            throws com.google.protobuf.InvalidProtocolBufferException {
                        // Fills a fresh builder and returns buildPartial without checking required
                        // fields; the library's parseFrom performs that check afterwards.
                        Builder builder = newBuilder();
                        try {
                            builder.mergeFrom(input, extensionRegistry);
                        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                            // Whatever was read before the failure is attached as the unfinished
                            // message so callers can inspect the partial data.
                            throw e.setUnfinishedMessage(builder.buildPartial());
                        } catch (com.google.protobuf.UninitializedMessageException e) {
                            // A missing-required-field error is converted to the parser's checked
                            // exception type, again carrying the partial message.
                            throw e.asInvalidProtocolBufferException()
                                    .setUnfinishedMessage(builder.buildPartial());
                        } catch (java.io.IOException e) {
                            // Any other I/O failure is wrapped the same way, so this method throws
                            // only InvalidProtocolBufferException.
                            throw new com.google.protobuf.InvalidProtocolBufferException(e)
                                    .setUnfinishedMessage(builder.buildPartial());
                        }
                        return builder.buildPartial();
                    }
                };

        public static com.google.protobuf.Parser<FileContentResource> parser() {
            return PARSER;
        }

        @java.lang.Override
        public com.google.protobuf.Parser<FileContentResource> getParserForType() {
            return PARSER;
        }

        @java.lang.Override
        public FileContentResource getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }

    /**
     * Both fields are assigned once in the static block below and read by getDescriptor and
     * internalGetFieldAccessorTable.
     */
    private static final com.google.protobuf.Descriptors.Descriptor
            internal_static_dsgo_pro_player_proto_server_FileContentResource_descriptor;
    private static final
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
                    internal_static_dsgo_pro_player_proto_server_FileContentResource_fieldAccessorTable;

    /**
     * Exposes the file-level descriptor, which the descriptor of any file importing this one needs
     * as a dependency.
     */
    public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    private static com.google.protobuf.Descriptors.FileDescriptor descriptor;

    static {
        // Serialized descriptor of the proto file, split across string literals; it must agree
        // with the field numbers and types used by the code above.
        String[] descriptorData = {
            "\n\031FileContentResource.proto\022\034dsgo.pro.pl"
                    + "ayer.proto.server\032\021ContentType.proto\032\017Ti"
                    + "mestamp.proto\032\022ImageOptions.proto\032\022Video"
                    + "Options.proto\032\021HtmlOptions.proto\"\351\002\n\023Fil"
                    + "eContentResource\022\n\n\002id\030\001 \002(\003\022>\n\013content"
                    + "Type\030\002 \002(\0162).dsgo.pro.player.proto.serve"
                    + "r.ContentType\0224\n\nlastEdited\030\003 \002(\0132 .dsg"
                    + "o.pro.player.proto.Timestamp\022@\n\014imageOpt"
                    + "ions\030\004 \001(\0132*.dsgo.pro.player.proto.serve"
                    + "r.ImageOptions\022@\n\014videoOptions\030\005 \001(\0132*.d"
                    + "sgo.pro.player.proto.server.VideoOptions"
                    + "\022>\n\013htmlOptions\030\006 \001(\0132).dsgo.pro.player."
                    + "proto.server.HtmlOptions\022\014\n\004size\030\007 \001(\003Bc"
                    + "\n\037dsgo.pro.player.protobuf.serverB\030FileC"
                    + "ontentResourceProto\252\002%Superlight2.Player"
                    + "Api.Protobuf.Server"
        };
        // The dependency descriptors are passed in so that the message's references to the
        // imported types resolve while the file descriptor is built.
        descriptor = com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
                descriptorData,
                new com.google.protobuf.Descriptors.FileDescriptor[] {
                    ContentTypeProto.getDescriptor(),
                    TimestampProto.getDescriptor(),
                    ImageOptionsProto.getDescriptor(),
                    VideoOptionsProto.getDescriptor(),
                    HtmlOptionsProto.getDescriptor(),
                });
        // This file declares a single message type, taken here at index 0.
        internal_static_dsgo_pro_player_proto_server_FileContentResource_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // The names are the camel-case stems of the typed accessors (hasId, getId and so on),
        // listed in field order, which reflection uses to find the matching methods.
        internal_static_dsgo_pro_player_proto_server_FileContentResource_fieldAccessorTable =
                new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                        internal_static_dsgo_pro_player_proto_server_FileContentResource_descriptor,
                        new String[] {
                            "Id", "ContentType", "LastEdited", "ImageOptions", "VideoOptions", "HtmlOptions", "Size",
                        });
        // Calling getDescriptor on each dependency forces those classes to initialize alongside
        // this one.
        ContentTypeProto.getDescriptor();
        TimestampProto.getDescriptor();
        ImageOptionsProto.getDescriptor();
        VideoOptionsProto.getDescriptor();
        HtmlOptionsProto.getDescriptor();
    }
}
