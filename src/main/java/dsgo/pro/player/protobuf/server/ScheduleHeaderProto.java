/*
 * Defines the ScheduleHeader protobuf message, which holds three ordered repeated lists of nested
 * messages: URI content resources (field 1), file content resources (field 2) and template
 * resources (field 3). It also defines the message's mutable Builder, its parser and the
 * file-level descriptor. Bytes come in through the static parseFrom methods, which hand them to
 * PARSER; PARSER fills a fresh Builder through mergeFrom(CodedInputStream) and returns
 * buildPartial(). The Builder keeps each list either as a plain java.util.List or, once a nested
 * builder is requested, as a RepeatedFieldBuilderV3. One bit of bitField0_ per list records
 * whether that plain list is a private mutable copy. A built message never changes, so it caches
 * its initialization result, serialized size and hash code; the static block at the end sets the
 * descriptor fields that every descriptor and reflection call reads.
 */
package dsgo.pro.player.protobuf.server;

/**
 * Protobuf file {@code ScheduleHeader.proto}
 */
public final class ScheduleHeaderProto {
  private ScheduleHeaderProto() {}
  /**
   * Leaves the registry unchanged: the body is empty, so no extensions are registered for this
   * file's types.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * Full-registry overload; it casts to the lite type and calls the empty overload above, so it
   * also registers nothing.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * Read-only view shared by the immutable ScheduleHeader and its Builder, so code that only reads
   * the three lists can accept either one. Each list has five accessors: the whole list, one
   * element by index, the element count, and two OrBuilder variants. On a Builder in field-builder
   * mode, the OrBuilder variants may return live nested builders rather than built messages.
   */
  public interface ScheduleHeaderOrBuilder extends
      // @@protoc_insertion_point(interface_extends:dsgo.pro.player.proto.server.ScheduleHeader)
      com.google.protobuf.MessageOrBuilder {

    /**
     * <code>repeated .dsgo.pro.player.proto.server.UriContentResource uriResource = 1;</code>
     */
    java.util.List<UriContentResourceProto.UriContentResource>
        getUriResourceList();
    /**
     * <code>repeated .dsgo.pro.player.proto.server.UriContentResource uriResource = 1;</code>
     */
    UriContentResourceProto.UriContentResource getUriResource(int index);
    /**
     * <code>repeated .dsgo.pro.player.proto.server.UriContentResource uriResource = 1;</code>
     */
    int getUriResourceCount();
    /**
     * <code>repeated .dsgo.pro.player.proto.server.UriContentResource uriResource = 1;</code>
     */
    java.util.List<? extends UriContentResourceProto.UriContentResourceOrBuilder>
        getUriResourceOrBuilderList();
    /**
     * <code>repeated .dsgo.pro.player.proto.server.UriContentResource uriResource = 1;</code>
     */
    UriContentResourceProto.UriContentResourceOrBuilder getUriResourceOrBuilder(
        int index);

    /**
     * <code>repeated .dsgo.pro.player.proto.server.FileContentResource fileResource = 2;</code>
     */
    java.util.List<FileContentResourceProto.FileContentResource>
        getFileResourceList();
    /**
     * <code>repeated .dsgo.pro.player.proto.server.FileContentResource fileResource = 2;</code>
     */
    FileContentResourceProto.FileContentResource getFileResource(int index);
    /**
     * <code>repeated .dsgo.pro.player.proto.server.FileContentResource fileResource = 2;</code>
     */
    int getFileResourceCount();
    /**
     * <code>repeated .dsgo.pro.player.proto.server.FileContentResource fileResource = 2;</code>
     */
    java.util.List<? extends FileContentResourceProto.FileContentResourceOrBuilder>
        getFileResourceOrBuilderList();
    /**
     * <code>repeated .dsgo.pro.player.proto.server.FileContentResource fileResource = 2;</code>
     */
    FileContentResourceProto.FileContentResourceOrBuilder getFileResourceOrBuilder(
        int index);

    /**
     * <code>repeated .dsgo.pro.player.proto.server.TemplateResource templateResource = 3;</code>
     */
    java.util.List<TemplateResourceProto.TemplateResource>
        getTemplateResourceList();
    /**
     * <code>repeated .dsgo.pro.player.proto.server.TemplateResource templateResource = 3;</code>
     */
    TemplateResourceProto.TemplateResource getTemplateResource(int index);
    /**
     * <code>repeated .dsgo.pro.player.proto.server.TemplateResource templateResource = 3;</code>
     */
    int getTemplateResourceCount();
    /**
     * <code>repeated .dsgo.pro.player.proto.server.TemplateResource templateResource = 3;</code>
     */
    java.util.List<? extends TemplateResourceProto.TemplateResourceOrBuilder>
        getTemplateResourceOrBuilderList();
    /**
     * <code>repeated .dsgo.pro.player.proto.server.TemplateResource templateResource = 3;</code>
     */
    TemplateResourceProto.TemplateResourceOrBuilder getTemplateResourceOrBuilder(
        int index);
  }
  /**
   * Protobuf type {@code dsgo.pro.player.proto.server.ScheduleHeader}
   */
  public static final class ScheduleHeader extends
      com.google.protobuf.GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:dsgo.pro.player.proto.server.ScheduleHeader)
      ScheduleHeaderOrBuilder {
  private static final long serialVersionUID = 0L;
    // Use ScheduleHeader.newBuilder() to construct.
    private ScheduleHeader(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
      // The lists are not set by this constructor; Builder.buildPartial assigns all three right
      // after it, through buildPartialRepeatedFields.
      super(builder);
    }
    /**
     * Used for DEFAULT_INSTANCE and newInstance; every list starts as the shared empty list, so
     * the getters and the loops in writeTo and getSerializedSize never meet null.
     */
    private ScheduleHeader() {
      uriResource_ = java.util.Collections.emptyList();
      fileResource_ = java.util.Collections.emptyList();
      templateResource_ = java.util.Collections.emptyList();
    }

    /**
     * Called by the protobuf runtime when it needs a blank instance of this type; the parameter
     * only tells this overload apart and is never read.
     */
    @java.lang.Override
    @SuppressWarnings({"unused"})
    protected java.lang.Object newInstance(
        UnusedPrivateParameter unused) {
      return new ScheduleHeader();
    }

    /**
     * Message descriptor kept in the outer class; reading it makes sure the outer class's static
     * block has run and built it.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return ScheduleHeaderProto.internal_static_dsgo_pro_player_proto_server_ScheduleHeader_descriptor;
    }

    /**
     * Binds the reflective field accessors to this class and its Builder on first use; generic
     * calls such as getField or setField go through this table.
     */
    @java.lang.Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return ScheduleHeaderProto.internal_static_dsgo_pro_player_proto_server_ScheduleHeader_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              ScheduleHeader.class, Builder.class);
    }

    /**
     * Wire field number of uriResource. hashCode also mixes it in, so equal non-empty lists stored
     * under different fields still hash differently.
     */
    public static final int URIRESOURCE_FIELD_NUMBER = 1;
    /**
     * Set once by the Builder at build time and never reassigned afterwards. The annotation
     * silences the warning that List is not declared Serializable inside a serializable message.
     */
    @SuppressWarnings("serial")
    private java.util.List<UriContentResourceProto.UriContentResource> uriResource_;
    /**
     * <code>repeated .dsgo.pro.player.proto.server.UriContentResource uriResource = 1;</code>
     */
    @java.lang.Override
    public java.util.List<UriContentResourceProto.UriContentResource> getUriResourceList() {
      // Returns the stored list itself, not a copy. It is the shared empty list, a list the
      // Builder wrapped as unmodifiable, a list taken over from another message by mergeFrom, or
      // the list built by the field builder.
      return uriResource_;
    }
    /**
     * <code>repeated .dsgo.pro.player.proto.server.UriContentResource uriResource = 1;</code>
     */
    @java.lang.Override
    public java.util.List<? extends UriContentResourceProto.UriContentResourceOrBuilder>
        getUriResourceOrBuilderList() {
      // Same list object as getUriResourceList, typed with the wider OrBuilder element type.
      return uriResource_;
    }
    /**
     * <code>repeated .dsgo.pro.player.proto.server.UriContentResource uriResource = 1;</code>
     */
    @java.lang.Override
    public int getUriResourceCount() {
      return uriResource_.size();
    }
    /**
     * <code>repeated .dsgo.pro.player.proto.server.UriContentResource uriResource = 1;</code>
     */
    @java.lang.Override
    public UriContentResourceProto.UriContentResource getUriResource(int index) {
      // An index outside 0..count-1 throws IndexOutOfBoundsException, as List.get does.
      return uriResource_.get(index);
    }
    /**
     * <code>repeated .dsgo.pro.player.proto.server.UriContentResource uriResource = 1;</code>
     */
    @java.lang.Override
    public UriContentResourceProto.UriContentResourceOrBuilder getUriResourceOrBuilder(
        int index) {
      return uriResource_.get(index);
    }

    /**
     * Field number 2; on the wire it appears as tag 18 in the Builder's parse loop.
     */
    public static final int FILERESOURCE_FIELD_NUMBER = 2;
    @SuppressWarnings("serial")
    private java.util.List<FileContentResourceProto.FileContentResource> fileResource_;
    /**
     * <code>repeated .dsgo.pro.player.proto.server.FileContentResource fileResource = 2;</code>
     */
    @java.lang.Override
    public java.util.List<FileContentResourceProto.FileContentResource> getFileResourceList() {
      // Returns the stored list itself; callers must not modify it.
      return fileResource_;
    }
    /**
     * <code>repeated .dsgo.pro.player.proto.server.FileContentResource fileResource = 2;</code>
     */
    @java.lang.Override
    public java.util.List<? extends FileContentResourceProto.FileContentResourceOrBuilder>
        getFileResourceOrBuilderList() {
      return fileResource_;
    }
    /**
     * <code>repeated .dsgo.pro.player.proto.server.FileContentResource fileResource = 2;</code>
     */
    @java.lang.Override
    public int getFileResourceCount() {
      return fileResource_.size();
    }
    /**
     * <code>repeated .dsgo.pro.player.proto.server.FileContentResource fileResource = 2;</code>
     */
    @java.lang.Override
    public FileContentResourceProto.FileContentResource getFileResource(int index) {
      return fileResource_.get(index);
    }
    /**
     * <code>repeated .dsgo.pro.player.proto.server.FileContentResource fileResource = 2;</code>
     */
    @java.lang.Override
    public FileContentResourceProto.FileContentResourceOrBuilder getFileResourceOrBuilder(
        int index) {
      return fileResource_.get(index);
    }

    /**
     * Field number 3; on the wire it appears as tag 26 in the Builder's parse loop.
     */
    public static final int TEMPLATERESOURCE_FIELD_NUMBER = 3;
    @SuppressWarnings("serial")
    private java.util.List<TemplateResourceProto.TemplateResource> templateResource_;
    /**
     * <code>repeated .dsgo.pro.player.proto.server.TemplateResource templateResource = 3;</code>
     */
    @java.lang.Override
    public java.util.List<TemplateResourceProto.TemplateResource> getTemplateResourceList() {
      return templateResource_;
    }
    /**
     * <code>repeated .dsgo.pro.player.proto.server.TemplateResource templateResource = 3;</code>
     */
    @java.lang.Override
    public java.util.List<? extends TemplateResourceProto.TemplateResourceOrBuilder>
        getTemplateResourceOrBuilderList() {
      return templateResource_;
    }
    /**
     * <code>repeated .dsgo.pro.player.proto.server.TemplateResource templateResource = 3;</code>
     */
    @java.lang.Override
    public int getTemplateResourceCount() {
      return templateResource_.size();
    }
    /**
     * <code>repeated .dsgo.pro.player.proto.server.TemplateResource templateResource = 3;</code>
     */
    @java.lang.Override
    public TemplateResourceProto.TemplateResource getTemplateResource(int index) {
      return templateResource_.get(index);
    }
    /**
     * <code>repeated .dsgo.pro.player.proto.server.TemplateResource templateResource = 3;</code>
     */
    @java.lang.Override
    public TemplateResourceProto.TemplateResourceOrBuilder getTemplateResourceOrBuilder(
        int index) {
      return templateResource_.get(index);
    }

    /**
     * Cached result of isInitialized: -1 means not yet computed, 0 means known false, 1 means
     * known true. Caching is valid because the lists never change after construction.
     */
    private byte memoizedIsInitialized = -1;
    @java.lang.Override
    public final boolean isInitialized() {
      // Reads the cache once into a local, so both checks below see the same value.
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // Checks nested messages in list order and stops at the first uninitialized one. For
      // example, with 3 URI resources where index 1 fails, index 2 and the other two lists are
      // never visited, and 0 is cached.
      for (int i = 0; i < getUriResourceCount(); i++) {
        if (!getUriResource(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      for (int i = 0; i < getFileResourceCount(); i++) {
        if (!getFileResource(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      for (int i = 0; i < getTemplateResourceCount(); i++) {
        if (!getTemplateResource(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      // Reached only when every element of all three lists passed, so a header with three empty
      // lists counts as initialized.
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes all field 1 elements, then all field 2 elements, then field 3, each in list order,
     * and last any unknown fields. Each element is written length-delimited under its field
     * number, so a reader rebuilds the same three lists in the same order.
     */
    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      for (int i = 0; i < uriResource_.size(); i++) {
        output.writeMessage(1, uriResource_.get(i));
      }
      for (int i = 0; i < fileResource_.size(); i++) {
        output.writeMessage(2, fileResource_.get(i));
      }
      for (int i = 0; i < templateResource_.size(); i++) {
        output.writeMessage(3, templateResource_.get(i));
      }
      // Unknown fields kept from parsing are written back, so fields this code does not know
      // survive a parse-then-write round trip.
      getUnknownFields().writeTo(output);
    }

    @java.lang.Override
    public int getSerializedSize() {
      // memoizedSize holds -1 until the size is first computed.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      // computeMessageSize counts the tag, the length prefix and the body. For example, a nested
      // message of 5 bytes in field 1 costs 1 tag byte + 1 length byte + 5 = 7 bytes, and two such
      // elements add 14.
      for (int i = 0; i < uriResource_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, uriResource_.get(i));
      }
      for (int i = 0; i < fileResource_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, fileResource_.get(i));
      }
      for (int i = 0; i < templateResource_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, templateResource_.get(i));
      }
      size += getUnknownFields().getSerializedSize();
      // The cache stays correct because neither the lists nor the unknown fields of a built
      // message change.
      memoizedSize = size;
      return size;
    }

    /**
     * Compares the three lists element by element in order, so the same resources in a different
     * order are unequal. Any object that is not a ScheduleHeader is handed to the base class
     * comparison.
     */
    @java.lang.Override
    public boolean equals(final java.lang.Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof ScheduleHeader)) {
        return super.equals(obj);
      }
      ScheduleHeader other = (ScheduleHeader) obj;

      if (!getUriResourceList()
          .equals(other.getUriResourceList())) return false;
      if (!getFileResourceList()
          .equals(other.getFileResourceList())) return false;
      if (!getTemplateResourceList()
          .equals(other.getTemplateResourceList())) return false;
      // Unknown fields count too: two headers with identical lists but different unparsed extra
      // fields are unequal.
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    @java.lang.Override
    public int hashCode() {
      // A cached value of 0 means not yet computed; a hash that really comes out as 0 is simply
      // recomputed on each call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      // Starts from the descriptor's hash, so a message of another type with matching content
      // still hashes differently.
      hash = (19 * hash) + getDescriptor().hashCode();
      // Empty lists are skipped, which matches equals, where two empty lists are equal. For
      // example, a header with only template resources mixes in 37*h+3 and then 53*h+listHash, and
      // leaves out the other two steps. The int arithmetic wraps on overflow without error.
      if (getUriResourceCount() > 0) {
        hash = (37 * hash) + URIRESOURCE_FIELD_NUMBER;
        hash = (53 * hash) + getUriResourceList().hashCode();
      }
      if (getFileResourceCount() > 0) {
        hash = (37 * hash) + FILERESOURCE_FIELD_NUMBER;
        hash = (53 * hash) + getFileResourceList().hashCode();
      }
      if (getTemplateResourceCount() > 0) {
        hash = (37 * hash) + TEMPLATERESOURCE_FIELD_NUMBER;
        hash = (53 * hash) + getTemplateResourceList().hashCode();
      }
      // Unknown fields are mixed in last, matching their part in equals.
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Parses the whole buffer as one ScheduleHeader; malformed bytes surface as
     * InvalidProtocolBufferException.
     */
    public static ScheduleHeader parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    /**
     * The registry is passed down to the nested messages' parsers; only a non-null registry is
     * accepted by the Builder's stream merge.
     */
    public static ScheduleHeader parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ScheduleHeader parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ScheduleHeader parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ScheduleHeader parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ScheduleHeader parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Stream variants go through parseWithIOException, so an I/O failure of the stream reaches the
     * caller as IOException rather than as a protocol exception.
     */
    public static ScheduleHeader parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static ScheduleHeader parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several headers can
     * be read one after another from one stream.
     */
    public static ScheduleHeader parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }

    public static ScheduleHeader parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads from a CodedInputStream the caller already holds, so its position and limits carry on
     * past this message.
     */
    public static ScheduleHeader parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static ScheduleHeader parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @java.lang.Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Builders start from the shared default instance.
     */
    public static Builder newBuilder() {
      // DEFAULT_INSTANCE.toBuilder() takes the first branch of toBuilder and returns an empty
      // Builder.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(ScheduleHeader prototype) {
      // The prototype's lists are taken over by reference; mergeFrom leaves each taken list's bit
      // clear, so the first later edit to that list copies it first.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @java.lang.Override
    public Builder toBuilder() {
      // The default instance has nothing to copy, so mergeFrom is skipped for it.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Used when this message sits inside another builder; the parent receives change notifications
     * through onChanged.
     */
    @java.lang.Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code dsgo.pro.player.proto.server.ScheduleHeader}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:dsgo.pro.player.proto.server.ScheduleHeader)
        ScheduleHeaderOrBuilder {
      /**
       * Same descriptor as the message's getDescriptor, read from the outer class.
       */
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return ScheduleHeaderProto.internal_static_dsgo_pro_player_proto_server_ScheduleHeader_descriptor;
      }

      @java.lang.Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return ScheduleHeaderProto.internal_static_dsgo_pro_player_proto_server_ScheduleHeader_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                ScheduleHeader.class, Builder.class);
      }

      // Construct using dsgo.pro.player.protobuf.server.ScheduleHeaderProto.ScheduleHeader.newBuilder()
      private Builder() {

      }

      /**
       * For nested builders; super(parent) records the parent that onChanged notifies.
       */
      private Builder(
          BuilderParent parent) {
        super(parent);

      }
      /**
       * Resets all three lists. In field-builder mode the plain list is set to null and the field
       * builder is emptied instead, because once a field builder exists it alone holds the
       * elements.
       */
      @java.lang.Override
      public Builder clear() {
        super.clear();
        bitField0_ = 0;
        if (uriResourceBuilder_ == null) {
          uriResource_ = java.util.Collections.emptyList();
        } else {
          uriResource_ = null;
          uriResourceBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000001);
        if (fileResourceBuilder_ == null) {
          fileResource_ = java.util.Collections.emptyList();
        } else {
          fileResource_ = null;
          fileResourceBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000002);
        if (templateResourceBuilder_ == null) {
          templateResource_ = java.util.Collections.emptyList();
        } else {
          templateResource_ = null;
          templateResourceBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      /**
       * Reflection uses this to find the fields of the message type being built.
       */
      @java.lang.Override
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return ScheduleHeaderProto.internal_static_dsgo_pro_player_proto_server_ScheduleHeader_descriptor;
      }

      /**
       * Returns the same shared empty message as ScheduleHeader.getDefaultInstance.
       */
      @java.lang.Override
      public ScheduleHeader getDefaultInstanceForType() {
        return ScheduleHeader.getDefaultInstance();
      }

      /**
       * Throws UninitializedMessageException when any nested element reports itself uninitialized;
       * buildPartial leaves out that check.
       */
      @java.lang.Override
      public ScheduleHeader build() {
        ScheduleHeader result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @java.lang.Override
      public ScheduleHeader buildPartial() {
        // The lists of the new message are still unset at this point; the next call assigns them.
        ScheduleHeader result = new ScheduleHeader(this);
        buildPartialRepeatedFields(result);
        // buildPartial0 has nothing to copy: every field here is repeated and is already handled
        // by buildPartialRepeatedFields.
        if (bitField0_ != 0) { buildPartial0(result); }
        onBuilt();
        return result;
      }

      /**
       * Hands each list to the message. In list mode, a list this builder owns (bit set) is
       * wrapped as unmodifiable and its bit cleared, so message and builder now share it. The next
       * builder edit then copies the list instead of changing the built message. For example,
       * after addUriResource and build, bit 0x1 goes from 1 to 0, and a second addUriResource
       * copies the list before adding.
       */
      private void buildPartialRepeatedFields(ScheduleHeader result) {
        if (uriResourceBuilder_ == null) {
          if (((bitField0_ & 0x00000001) != 0)) {
            uriResource_ = java.util.Collections.unmodifiableList(uriResource_);
            bitField0_ = (bitField0_ & ~0x00000001);
          }
          result.uriResource_ = uriResource_;
        } else {
          // In field-builder mode the field builder produces the list from its current nested
          // messages and builders.
          result.uriResource_ = uriResourceBuilder_.build();
        }
        if (fileResourceBuilder_ == null) {
          if (((bitField0_ & 0x00000002) != 0)) {
            fileResource_ = java.util.Collections.unmodifiableList(fileResource_);
            bitField0_ = (bitField0_ & ~0x00000002);
          }
          result.fileResource_ = fileResource_;
        } else {
          result.fileResource_ = fileResourceBuilder_.build();
        }
        if (templateResourceBuilder_ == null) {
          if (((bitField0_ & 0x00000004) != 0)) {
            templateResource_ = java.util.Collections.unmodifiableList(templateResource_);
            bitField0_ = (bitField0_ & ~0x00000004);
          }
          result.templateResource_ = templateResource_;
        } else {
          result.templateResource_ = templateResourceBuilder_.build();
        }
      }

      private void buildPartial0(ScheduleHeader result) {
      }

      /**
       * This override and the four after it call the base class and only narrow the return type to
       * Builder, so chained calls keep the concrete type.
       */
      @java.lang.Override
      public Builder clone() {
        return super.clone();
      }
      @java.lang.Override
      public Builder setField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          java.lang.Object value) {
        return super.setField(field, value);
      }
      @java.lang.Override
      public Builder clearField(
          com.google.protobuf.Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      @java.lang.Override
      public Builder clearOneof(
          com.google.protobuf.Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      @java.lang.Override
      public Builder setRepeatedField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          int index, java.lang.Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @java.lang.Override
      public Builder addRepeatedField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          java.lang.Object value) {
        return super.addRepeatedField(field, value);
      }
      /**
       * A ScheduleHeader goes to the typed merge below; any other message is merged by the base
       * class's descriptor-driven merge.
       */
      @java.lang.Override
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof ScheduleHeader) {
          return mergeFrom((ScheduleHeader)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Appends the other message's elements after this builder's, list by list, then merges
       * unknown fields. Nothing is replaced or deduplicated, so merging a header into a builder
       * made from that same header doubles each list.
       */
      public Builder mergeFrom(ScheduleHeader other) {
        // Merging the default instance changes nothing, so the method returns early without
        // calling onChanged.
        if (other == ScheduleHeader.getDefaultInstance()) return this;
        if (uriResourceBuilder_ == null) {
          if (!other.uriResource_.isEmpty()) {
            // When this list is empty, the other message's list is shared rather than copied and
            // bit 0x1 is cleared. Any later edit then copies it first, so the other message never
            // changes.
            if (uriResource_.isEmpty()) {
              uriResource_ = other.uriResource_;
              bitField0_ = (bitField0_ & ~0x00000001);
            } else {
              // Otherwise a private ArrayList is made before appending, since the current list may
              // be shared or unmodifiable.
              ensureUriResourceIsMutable();
              uriResource_.addAll(other.uriResource_);
            }
            onChanged();
          }
        } else {
          if (!other.uriResource_.isEmpty()) {
            // An empty field builder is disposed and the other list is shared as in list mode. A
            // new field builder is created right away only when the runtime flag
            // alwaysUseFieldBuilders is on.
            if (uriResourceBuilder_.isEmpty()) {
              uriResourceBuilder_.dispose();
              uriResourceBuilder_ = null;
              uriResource_ = other.uriResource_;
              bitField0_ = (bitField0_ & ~0x00000001);
              uriResourceBuilder_ = 
                com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders ?
                   getUriResourceFieldBuilder() : null;
            } else {
              // A non-empty field builder keeps its existing nested builders and appends the other
              // message's elements after them.
              uriResourceBuilder_.addAllMessages(other.uriResource_);
            }
          }
        }
        // Same merge steps for fileResource, guarded by bit 0x2.
        if (fileResourceBuilder_ == null) {
          if (!other.fileResource_.isEmpty()) {
            if (fileResource_.isEmpty()) {
              fileResource_ = other.fileResource_;
              bitField0_ = (bitField0_ & ~0x00000002);
            } else {
              ensureFileResourceIsMutable();
              fileResource_.addAll(other.fileResource_);
            }
            onChanged();
          }
        } else {
          if (!other.fileResource_.isEmpty()) {
            if (fileResourceBuilder_.isEmpty()) {
              fileResourceBuilder_.dispose();
              fileResourceBuilder_ = null;
              fileResource_ = other.fileResource_;
              bitField0_ = (bitField0_ & ~0x00000002);
              fileResourceBuilder_ = 
                com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders ?
                   getFileResourceFieldBuilder() : null;
            } else {
              fileResourceBuilder_.addAllMessages(other.fileResource_);
            }
          }
        }
        // Same merge steps for templateResource, guarded by bit 0x4.
        if (templateResourceBuilder_ == null) {
          if (!other.templateResource_.isEmpty()) {
            if (templateResource_.isEmpty()) {
              templateResource_ = other.templateResource_;
              bitField0_ = (bitField0_ & ~0x00000004);
            } else {
              ensureTemplateResourceIsMutable();
              templateResource_.addAll(other.templateResource_);
            }
            onChanged();
          }
        } else {
          if (!other.templateResource_.isEmpty()) {
            if (templateResourceBuilder_.isEmpty()) {
              templateResourceBuilder_.dispose();
              templateResourceBuilder_ = null;
              templateResource_ = other.templateResource_;
              bitField0_ = (bitField0_ & ~0x00000004);
              templateResourceBuilder_ = 
                com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders ?
                   getTemplateResourceFieldBuilder() : null;
            } else {
              templateResourceBuilder_.addAllMessages(other.templateResource_);
            }
          }
        }
        this.mergeUnknownFields(other.getUnknownFields());
        // Notifies the parent even when only unknown fields changed; the field-builder branches
        // above do not call onChanged themselves.
        onChanged();
        return this;
      }

      /**
       * Recomputed on every call, unlike the message's cached result, because the builder's lists
       * can change between calls.
       */
      @java.lang.Override
      public final boolean isInitialized() {
        for (int i = 0; i < getUriResourceCount(); i++) {
          if (!getUriResource(i).isInitialized()) {
            return false;
          }
        }
        for (int i = 0; i < getFileResourceCount(); i++) {
          if (!getFileResource(i).isInitialized()) {
            return false;
          }
        }
        for (int i = 0; i < getTemplateResourceCount(); i++) {
          if (!getTemplateResource(i).isInitialized()) {
            return false;
          }
        }
        return true;
      }

      /**
       * Reads tag/value pairs until the input ends and appends each nested message to its list.
       * Repeated entries pile up in wire order, and parsing onto a non-empty builder appends to
       * what is already there.
       */
      @java.lang.Override
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // A null registry is rejected before any bytes are consumed.
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        try {
          boolean done = false;
          while (!done) {
            // Each tag is (field number << 3) | wire type, and length-delimited fields use wire
            // type 2. So field 1 arrives as 1*8+2 = 10, field 2 as 18 and field 3 as 26.
            int tag = input.readTag();
            switch (tag) {
              // readTag returns 0 at the end of the input, which ends the loop.
              case 0:
                done = true;
                break;
              case 10: {
                UriContentResourceProto.UriContentResource m =
                    input.readMessage(
                        UriContentResourceProto.UriContentResource.PARSER,
                        extensionRegistry);
                // Each parsed element goes to whichever storage is active: the plain list after
                // ensureUriResourceIsMutable, or the field builder.
                if (uriResourceBuilder_ == null) {
                  ensureUriResourceIsMutable();
                  uriResource_.add(m);
                } else {
                  uriResourceBuilder_.addMessage(m);
                }
                break;
              } // case 10
              case 18: {
                FileContentResourceProto.FileContentResource m =
                    input.readMessage(
                        FileContentResourceProto.FileContentResource.PARSER,
                        extensionRegistry);
                if (fileResourceBuilder_ == null) {
                  ensureFileResourceIsMutable();
                  fileResource_.add(m);
                } else {
                  fileResourceBuilder_.addMessage(m);
                }
                break;
              } // case 18
              case 26: {
                TemplateResourceProto.TemplateResource m =
                    input.readMessage(
                        TemplateResourceProto.TemplateResource.PARSER,
                        extensionRegistry);
                if (templateResourceBuilder_ == null) {
                  ensureTemplateResourceIsMutable();
                  templateResource_.add(m);
                } else {
                  templateResourceBuilder_.addMessage(m);
                }
                break;
              } // case 26
              // Any other tag, including a known field number with an unexpected wire type such as
              // 8 for field 1, is kept as an unknown field so writeTo can reproduce it.
              default: {
                // parseUnknownField returns false on an end-group tag, which closes the enclosing
                // group and stops this loop.
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true; // was an endgroup tag
                }
                break;
              } // default:
            } // switch (tag)
          } // while (!done)
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // When the protocol exception wraps an underlying IOException, that IOException is
          // rethrown instead.
          throw e.unwrapIOException();
        } finally {
          // Runs on failure too, so a parent builder still learns about the elements appended
          // before the error.
          onChanged();
        } // finally
        return this;
      }
      /**
       * One bit per repeated field: 0x1 for uriResource, 0x2 for fileResource, 0x4 for
       * templateResource. A set bit means that plain list is a private ArrayList this builder may
       * change in place. A clear bit means the list is shared or unmodifiable and must be copied
       * before any change.
       */
      private int bitField0_;

      /**
       * Starts as the shared immutable empty list with bit 0x1 clear; it is null while
       * uriResourceBuilder_ is in use.
       */
      private java.util.List<UriContentResourceProto.UriContentResource> uriResource_ =
        java.util.Collections.emptyList();
      /**
       * Copy-on-write step: it copies into a new ArrayList only when bit 0x1 is clear, then sets
       * the bit, so a run of edits copies once. For example, three addUriResource calls on a fresh
       * builder make one copy.
       */
      private void ensureUriResourceIsMutable() {
        if (!((bitField0_ & 0x00000001) != 0)) {
          uriResource_ = new java.util.ArrayList<UriContentResourceProto.UriContentResource>(uriResource_);
          bitField0_ |= 0x00000001;
         }
      }

      /**
       * Null until a nested builder is requested; from then on it holds all elements, and the
       * plain list stays null.
       */
      private com.google.protobuf.RepeatedFieldBuilderV3<
          UriContentResourceProto.UriContentResource, UriContentResourceProto.UriContentResource.Builder, UriContentResourceProto.UriContentResourceOrBuilder> uriResourceBuilder_;

      /**
       * <code>repeated .dsgo.pro.player.proto.server.UriContentResource uriResource = 1;</code>
       */
      public java.util.List<UriContentResourceProto.UriContentResource> getUriResourceList() {
        // List mode returns an unmodifiable view, so callers cannot change the list behind the
        // copy-on-write bit.
        if (uriResourceBuilder_ == null) {
          return java.util.Collections.unmodifiableList(uriResource_);
        } else {
          return uriResourceBuilder_.getMessageList();
        }
      }
      /**
       * <code>repeated .dsgo.pro.player.proto.server.UriContentResource uriResource = 1;</code>
       */
      public int getUriResourceCount() {
        // Each read accessor checks which storage is active by testing the field builder for null.
        if (uriResourceBuilder_ == null) {
          return uriResource_.size();
        } else {
          return uriResourceBuilder_.getCount();
        }
      }
      /**
       * <code>repeated .dsgo.pro.player.proto.server.UriContentResource uriResource = 1;</code>
       */
      public UriContentResourceProto.UriContentResource getUriResource(int index) {
        if (uriResourceBuilder_ == null) {
          return uriResource_.get(index);
        } else {
          return uriResourceBuilder_.getMessage(index);
        }
      }
      /**
       * <code>repeated .dsgo.pro.player.proto.server.UriContentResource uriResource = 1;</code>
       */
      public Builder setUriResource(
          int index, UriContentResourceProto.UriContentResource value) {
        // In list mode a null value is rejected here; in field-builder mode the value goes to the
        // field builder as is.
        if (uriResourceBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureUriResourceIsMutable();
          uriResource_.set(index, value);
          onChanged();
        } else {
          uriResourceBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .dsgo.pro.player.proto.server.UriContentResource uriResource = 1;</code>
       */
      public Builder setUriResource(
          int index, UriContentResourceProto.UriContentResource.Builder builderForValue) {
        // The nested message is built right away, so later changes to builderForValue do not reach
        // this list.
        if (uriResourceBuilder_ == null) {
          ensureUriResourceIsMutable();
          uriResource_.set(index, builderForValue.build());
          onChanged();
        } else {
          uriResourceBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .dsgo.pro.player.proto.server.UriContentResource uriResource = 1;</code>
       */
      public Builder addUriResource(UriContentResourceProto.UriContentResource value) {
        if (uriResourceBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureUriResourceIsMutable();
          uriResource_.add(value);
          onChanged();
        } else {
          uriResourceBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * <code>repeated .dsgo.pro.player.proto.server.UriContentResource uriResource = 1;</code>
       */
      public Builder addUriResource(
          int index, UriContentResourceProto.UriContentResource value) {
        // Inserts at index and shifts later elements right; an index above the current count
        // throws from List.add.
        if (uriResourceBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureUriResourceIsMutable();
          uriResource_.add(index, value);
          onChanged();
        } else {
          uriResourceBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .dsgo.pro.player.proto.server.UriContentResource uriResource = 1;</code>
       */
      public Builder addUriResource(
          UriContentResourceProto.UriContentResource.Builder builderForValue) {
        if (uriResourceBuilder_ == null) {
          ensureUriResourceIsMutable();
          uriResource_.add(builderForValue.build());
          onChanged();
        } else {
          uriResourceBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .dsgo.pro.player.proto.server.UriContentResource uriResource = 1;</code>
       */
      public Builder addUriResource(
          int index, UriContentResourceProto.UriContentResource.Builder builderForValue) {
        if (uriResourceBuilder_ == null) {
          ensureUriResourceIsMutable();
          uriResource_.add(index, builderForValue.build());
          onChanged();
        } else {
          uriResourceBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .dsgo.pro.player.proto.server.UriContentResource uriResource = 1;</code>
       */
      public Builder addAllUriResource(
          java.lang.Iterable<? extends UriContentResourceProto.UriContentResource> values) {
        // Appends the values in iteration order, after copying the list if this builder does not
        // own it yet.
        if (uriResourceBuilder_ == null) {
          ensureUriResourceIsMutable();
          com.google.protobuf.AbstractMessageLite.Builder.addAll(
              values, uriResource_);
          onChanged();
        } else {
          uriResourceBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * <code>repeated .dsgo.pro.player.proto.server.UriContentResource uriResource = 1;</code>
       */
      public Builder clearUriResource() {
        // Reverts to the shared empty list and clears bit 0x1, so nothing is copied until the next
        // edit.
        if (uriResourceBuilder_ == null) {
          uriResource_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
          onChanged();
        } else {
          uriResourceBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>repeated .dsgo.pro.player.proto.server.UriContentResource uriResource = 1;</code>
       */
      public Builder removeUriResource(int index) {
        // Copies first when the list is shared, so the removal never reaches a built message; an
        // out-of-range index throws from List.remove.
        if (uriResourceBuilder_ == null) {
          ensureUriResourceIsMutable();
          uriResource_.remove(index);
          onChanged();
        } else {
          uriResourceBuilder_.remove(index);
        }
        return this;
      }
      /**
       * <code>repeated .dsgo.pro.player.proto.server.UriContentResource uriResource = 1;</code>
       */
      public UriContentResourceProto.UriContentResource.Builder getUriResourceBuilder(
          int index) {
        // Switches this field to field-builder mode for good. The returned nested builder stays
        // live, and its edits show up in the next build.
        return getUriResourceFieldBuilder().getBuilder(index);
      }
      /**
       * <code>repeated .dsgo.pro.player.proto.server.UriContentResource uriResource = 1;</code>
       */
      public UriContentResourceProto.UriContentResourceOrBuilder getUriResourceOrBuilder(
          int index) {
        if (uriResourceBuilder_ == null) {
          return uriResource_.get(index);
        } else {
          return uriResourceBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <code>repeated .dsgo.pro.player.proto.server.UriContentResource uriResource = 1;</code>
       */
      public java.util.List<? extends UriContentResourceProto.UriContentResourceOrBuilder>
           getUriResourceOrBuilderList() {
        if (uriResourceBuilder_ != null) {
          return uriResourceBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(uriResource_);
        }
      }
      /**
       * <code>repeated .dsgo.pro.player.proto.server.UriContentResource uriResource = 1;</code>
       */
      public UriContentResourceProto.UriContentResource.Builder addUriResourceBuilder() {
        // Appends a builder started from the nested type's default instance and returns it for the
        // caller to fill in; this also switches to field-builder mode.
        return getUriResourceFieldBuilder().addBuilder(
            UriContentResourceProto.UriContentResource.getDefaultInstance());
      }
      /**
       * <code>repeated .dsgo.pro.player.proto.server.UriContentResource uriResource = 1;</code>
       */
      public UriContentResourceProto.UriContentResource.Builder addUriResourceBuilder(
          int index) {
        return getUriResourceFieldBuilder().addBuilder(
            index, UriContentResourceProto.UriContentResource.getDefaultInstance());
      }
      /**
       * <code>repeated .dsgo.pro.player.proto.server.UriContentResource uriResource = 1;</code>
       */
      public java.util.List<UriContentResourceProto.UriContentResource.Builder>
           getUriResourceBuilderList() {
        // Returns the live nested builders, switching to field-builder mode if needed.
        return getUriResourceFieldBuilder().getBuilderList();
      }
      private com.google.protobuf.RepeatedFieldBuilderV3<
          UriContentResourceProto.UriContentResource, UriContentResourceProto.UriContentResource.Builder, UriContentResourceProto.UriContentResourceOrBuilder>
          getUriResourceFieldBuilder() {
        // Creates the field builder from the current list. It passes whether this builder owns
        // that list (bit 0x1), so the field builder knows whether it may change the list in place.
        // It also passes the parent used for change notifications and the current clean state.
        if (uriResourceBuilder_ == null) {
          uriResourceBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
              UriContentResourceProto.UriContentResource, UriContentResourceProto.UriContentResource.Builder, UriContentResourceProto.UriContentResourceOrBuilder>(
                  uriResource_,
                  ((bitField0_ & 0x00000001) != 0),
                  getParentForChildren(),
                  isClean());
          // The plain list is cleared, so every accessor's null check on uriResourceBuilder_ now
          // selects field-builder mode.
          uriResource_ = null;
        }
        return uriResourceBuilder_;
      }

      /**
       * Same copy-on-write scheme as uriResource, guarded by bit 0x2.
       */
      private java.util.List<FileContentResourceProto.FileContentResource> fileResource_ =
        java.util.Collections.emptyList();
      private void ensureFileResourceIsMutable() {
        // For example, with bitField0_ = 0x1 (only the URI list owned), 0x1 & 0x2 = 0, so the file
        // list is copied and bitField0_ becomes 0x3.
        if (!((bitField0_ & 0x00000002) != 0)) {
          fileResource_ = new java.util.ArrayList<FileContentResourceProto.FileContentResource>(fileResource_);
          bitField0_ |= 0x00000002;
         }
      }

      /**
       * Null until a nested file-resource builder is requested; once created it holds every
       * element.
       */
      private com.google.protobuf.RepeatedFieldBuilderV3<
          FileContentResourceProto.FileContentResource, FileContentResourceProto.FileContentResource.Builder, FileContentResourceProto.FileContentResourceOrBuilder> fileResourceBuilder_;

      /**
       * <code>repeated .dsgo.pro.player.proto.server.FileContentResource fileResource = 2;</code>
       */
      public java.util.List<FileContentResourceProto.FileContentResource> getFileResourceList() {
        if (fileResourceBuilder_ == null) {
          return java.util.Collections.unmodifiableList(fileResource_);
        } else {
          return fileResourceBuilder_.getMessageList();
        }
      }
      /**
       * <code>repeated .dsgo.pro.player.proto.server.FileContentResource fileResource = 2;</code>
       */
      public int getFileResourceCount() {
        if (fileResourceBuilder_ == null) {
          return fileResource_.size();
        } else {
          return fileResourceBuilder_.getCount();
        }
      }
      /**
       * <code>repeated .dsgo.pro.player.proto.server.FileContentResource fileResource = 2;</code>
       */
      public FileContentResourceProto.FileContentResource getFileResource(int index) {
        if (fileResourceBuilder_ == null) {
          return fileResource_.get(index);
        } else {
          return fileResourceBuilder_.getMessage(index);
        }
      }
      /**
       * <code>repeated .dsgo.pro.player.proto.server.FileContentResource fileResource = 2;</code>
       */
      public Builder setFileResource(
          int index, FileContentResourceProto.FileContentResource value) {
        if (fileResourceBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureFileResourceIsMutable();
          // Runs on the private copy made by ensureFileResourceIsMutable, so a message built
          // earlier keeps its old element.
          fileResource_.set(index, value);
          onChanged();
        } else {
          fileResourceBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .dsgo.pro.player.proto.server.FileContentResource fileResource = 2;</code>
       */
      public Builder setFileResource(
          int index, FileContentResourceProto.FileContentResource.Builder builderForValue) {
        if (fileResourceBuilder_ == null) {
          ensureFileResourceIsMutable();
          fileResource_.set(index, builderForValue.build());
          onChanged();
        } else {
          fileResourceBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .dsgo.pro.player.proto.server.FileContentResource fileResource = 2;</code>
       */
      public Builder addFileResource(FileContentResourceProto.FileContentResource value) {
        if (fileResourceBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureFileResourceIsMutable();
          fileResource_.add(value);
          onChanged();
        } else {
          fileResourceBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * <code>repeated .dsgo.pro.player.proto.server.FileContentResource fileResource = 2;</code>
       */
      public Builder addFileResource(
          int index, FileContentResourceProto.FileContentResource value) {
        if (fileResourceBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureFileResourceIsMutable();
          fileResource_.add(index, value);
          onChanged();
        } else {
          fileResourceBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .dsgo.pro.player.proto.server.FileContentResource fileResource = 2;</code>
       */
      public Builder addFileResource(
          FileContentResourceProto.FileContentResource.Builder builderForValue) {
        if (fileResourceBuilder_ == null) {
          ensureFileResourceIsMutable();
          fileResource_.add(builderForValue.build());
          onChanged();
        } else {
          fileResourceBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .dsgo.pro.player.proto.server.FileContentResource fileResource = 2;</code>
       */
      public Builder addFileResource(
          int index, FileContentResourceProto.FileContentResource.Builder builderForValue) {
        if (fileResourceBuilder_ == null) {
          ensureFileResourceIsMutable();
          fileResource_.add(index, builderForValue.build());
          onChanged();
        } else {
          fileResourceBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .dsgo.pro.player.proto.server.FileContentResource fileResource = 2;</code>
       */
      public Builder addAllFileResource(
          java.lang.Iterable<? extends FileContentResourceProto.FileContentResource> values) {
        if (fileResourceBuilder_ == null) {
          ensureFileResourceIsMutable();
          // Appends in iteration order to the private copy.
          com.google.protobuf.AbstractMessageLite.Builder.addAll(
              values, fileResource_);
          onChanged();
        } else {
          fileResourceBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * <code>repeated .dsgo.pro.player.proto.server.FileContentResource fileResource = 2;</code>
       */
      public Builder clearFileResource() {
        if (fileResourceBuilder_ == null) {
          // Returning to the shared empty list means the next add copies again.
          fileResource_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000002);
          onChanged();
        } else {
          fileResourceBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>repeated .dsgo.pro.player.proto.server.FileContentResource fileResource = 2;</code>
       */
      public Builder removeFileResource(int index) {
        if (fileResourceBuilder_ == null) {
          ensureFileResourceIsMutable();
          // Copies before removing, so the removal does not reach a previously built message.
          fileResource_.remove(index);
          onChanged();
        } else {
          fileResourceBuilder_.remove(index);
        }
        return this;
      }
      /**
       * <code>repeated .dsgo.pro.player.proto.server.FileContentResource fileResource = 2;</code>
       */
      public FileContentResourceProto.FileContentResource.Builder getFileResourceBuilder(
          int index) {
        // Calling this permanently moves fileResource into field-builder mode.
        return getFileResourceFieldBuilder().getBuilder(index);
      }
      /**
       * <code>repeated .dsgo.pro.player.proto.server.FileContentResource fileResource = 2;</code>
       */
      public FileContentResourceProto.FileContentResourceOrBuilder getFileResourceOrBuilder(
          int index) {
        if (fileResourceBuilder_ == null) {
          return fileResource_.get(index);
        } else {
          return fileResourceBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <code>repeated .dsgo.pro.player.proto.server.FileContentResource fileResource = 2;</code>
       */
      public java.util.List<? extends FileContentResourceProto.FileContentResourceOrBuilder>
           getFileResourceOrBuilderList() {
        if (fileResourceBuilder_ != null) {
          return fileResourceBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(fileResource_);
        }
      }
      /**
       * <code>repeated .dsgo.pro.player.proto.server.FileContentResource fileResource = 2;</code>
       */
      public FileContentResourceProto.FileContentResource.Builder addFileResourceBuilder() {
        return getFileResourceFieldBuilder().addBuilder(
            FileContentResourceProto.FileContentResource.getDefaultInstance());
      }
      /**
       * <code>repeated .dsgo.pro.player.proto.server.FileContentResource fileResource = 2;</code>
       */
      public FileContentResourceProto.FileContentResource.Builder addFileResourceBuilder(
          int index) {
        return getFileResourceFieldBuilder().addBuilder(
            index, FileContentResourceProto.FileContentResource.getDefaultInstance());
      }
      /**
       * <code>repeated .dsgo.pro.player.proto.server.FileContentResource fileResource = 2;</code>
       */
      public java.util.List<FileContentResourceProto.FileContentResource.Builder>
           getFileResourceBuilderList() {
        return getFileResourceFieldBuilder().getBuilderList();
      }
      private com.google.protobuf.RepeatedFieldBuilderV3<
          FileContentResourceProto.FileContentResource, FileContentResourceProto.FileContentResource.Builder, FileContentResourceProto.FileContentResourceOrBuilder>
          getFileResourceFieldBuilder() {
        // Seeds the field builder with the current list and its ownership bit 0x2, then drops the
        // plain list.
        if (fileResourceBuilder_ == null) {
          fileResourceBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
              FileContentResourceProto.FileContentResource, FileContentResourceProto.FileContentResource.Builder, FileContentResourceProto.FileContentResourceOrBuilder>(
                  fileResource_,
                  ((bitField0_ & 0x00000002) != 0),
                  getParentForChildren(),
                  isClean());
          fileResource_ = null;
        }
        return fileResourceBuilder_;
      }

      /**
       * Same copy-on-write scheme again, guarded by bit 0x4.
       */
      private java.util.List<TemplateResourceProto.TemplateResource> templateResource_ =
        java.util.Collections.emptyList();
      private void ensureTemplateResourceIsMutable() {
        // For example, with bitField0_ = 0x3, 0x3 & 0x4 = 0, so the template list is copied and
        // bitField0_ becomes 0x7.
        if (!((bitField0_ & 0x00000004) != 0)) {
          templateResource_ = new java.util.ArrayList<TemplateResourceProto.TemplateResource>(templateResource_);
          bitField0_ |= 0x00000004;
         }
      }

      /**
       * Null until a nested template-resource builder is requested.
       */
      private com.google.protobuf.RepeatedFieldBuilderV3<
          TemplateResourceProto.TemplateResource, TemplateResourceProto.TemplateResource.Builder, TemplateResourceProto.TemplateResourceOrBuilder> templateResourceBuilder_;

      /**
       * <code>repeated .dsgo.pro.player.proto.server.TemplateResource templateResource = 3;</code>
       */
      public java.util.List<TemplateResourceProto.TemplateResource> getTemplateResourceList() {
        if (templateResourceBuilder_ == null) {
          return java.util.Collections.unmodifiableList(templateResource_);
        } else {
          return templateResourceBuilder_.getMessageList();
        }
      }
      /**
       * <code>repeated .dsgo.pro.player.proto.server.TemplateResource templateResource = 3;</code>
       */
      public int getTemplateResourceCount() {
        if (templateResourceBuilder_ == null) {
          return templateResource_.size();
        } else {
          return templateResourceBuilder_.getCount();
        }
      }
      /**
       * <code>repeated .dsgo.pro.player.proto.server.TemplateResource templateResource = 3;</code>
       */
      public TemplateResourceProto.TemplateResource getTemplateResource(int index) {
        if (templateResourceBuilder_ == null) {
          return templateResource_.get(index);
        } else {
          return templateResourceBuilder_.getMessage(index);
        }
      }
      /**
       * <code>repeated .dsgo.pro.player.proto.server.TemplateResource templateResource = 3;</code>
       */
      public Builder setTemplateResource(
          int index, TemplateResourceProto.TemplateResource value) {
        if (templateResourceBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureTemplateResourceIsMutable();
          // Replaces the element at index in the private copy; an index outside 0..count-1 throws
          // from List.set.
          templateResource_.set(index, value);
          onChanged();
        } else {
          templateResourceBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .dsgo.pro.player.proto.server.TemplateResource templateResource = 3;</code>
       */
      public Builder setTemplateResource(
          int index, TemplateResourceProto.TemplateResource.Builder builderForValue) {
        if (templateResourceBuilder_ == null) {
          ensureTemplateResourceIsMutable();
          templateResource_.set(index, builderForValue.build());
          onChanged();
        } else {
          templateResourceBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .dsgo.pro.player.proto.server.TemplateResource templateResource = 3;</code>
       */
      public Builder addTemplateResource(TemplateResourceProto.TemplateResource value) {
        if (templateResourceBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureTemplateResourceIsMutable();
          templateResource_.add(value);
          onChanged();
        } else {
          templateResourceBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * <code>repeated .dsgo.pro.player.proto.server.TemplateResource templateResource = 3;</code>
       */
      public Builder addTemplateResource(
          int index, TemplateResourceProto.TemplateResource value) {
        if (templateResourceBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureTemplateResourceIsMutable();
          templateResource_.add(index, value);
          onChanged();
        } else {
          templateResourceBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .dsgo.pro.player.proto.server.TemplateResource templateResource = 3;</code>
       */
      public Builder addTemplateResource(
          TemplateResourceProto.TemplateResource.Builder builderForValue) {
        if (templateResourceBuilder_ == null) {
          ensureTemplateResourceIsMutable();
          templateResource_.add(builderForValue.build());
          onChanged();
        } else {
          templateResourceBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .dsgo.pro.player.proto.server.TemplateResource templateResource = 3;</code>
       */
      public Builder addTemplateResource(
          int index, TemplateResourceProto.TemplateResource.Builder builderForValue) {
        if (templateResourceBuilder_ == null) {
          ensureTemplateResourceIsMutable();
          templateResource_.add(index, builderForValue.build());
          onChanged();
        } else {
          templateResourceBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .dsgo.pro.player.proto.server.TemplateResource templateResource = 3;</code>
       */
      public Builder addAllTemplateResource(
          java.lang.Iterable<? extends TemplateResourceProto.TemplateResource> values) {
        if (templateResourceBuilder_ == null) {
          ensureTemplateResourceIsMutable();
          // Appends in iteration order to the private copy.
          com.google.protobuf.AbstractMessageLite.Builder.addAll(
              values, templateResource_);
          onChanged();
        } else {
          templateResourceBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * <code>repeated .dsgo.pro.player.proto.server.TemplateResource templateResource = 3;</code>
       */
      public Builder clearTemplateResource() {
        if (templateResourceBuilder_ == null) {
          // Clears bit 0x4 together with the reset, so the shared empty list is never changed in
          // place.
          templateResource_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000004);
          onChanged();
        } else {
          templateResourceBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>repeated .dsgo.pro.player.proto.server.TemplateResource templateResource = 3;</code>
       */
      public Builder removeTemplateResource(int index) {
        if (templateResourceBuilder_ == null) {
          ensureTemplateResourceIsMutable();
          templateResource_.remove(index);
          onChanged();
        } else {
          templateResourceBuilder_.remove(index);
        }
        return this;
      }
      /**
       * <code>repeated .dsgo.pro.player.proto.server.TemplateResource templateResource = 3;</code>
       */
      public TemplateResourceProto.TemplateResource.Builder getTemplateResourceBuilder(
          int index) {
        // Calling this permanently moves templateResource into field-builder mode.
        return getTemplateResourceFieldBuilder().getBuilder(index);
      }
      /**
       * <code>repeated .dsgo.pro.player.proto.server.TemplateResource templateResource = 3;</code>
       */
      public TemplateResourceProto.TemplateResourceOrBuilder getTemplateResourceOrBuilder(
          int index) {
        if (templateResourceBuilder_ == null) {
          return templateResource_.get(index);
        } else {
          return templateResourceBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <code>repeated .dsgo.pro.player.proto.server.TemplateResource templateResource = 3;</code>
       */
      public java.util.List<? extends TemplateResourceProto.TemplateResourceOrBuilder>
           getTemplateResourceOrBuilderList() {
        if (templateResourceBuilder_ != null) {
          return templateResourceBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(templateResource_);
        }
      }
      /**
       * <code>repeated .dsgo.pro.player.proto.server.TemplateResource templateResource = 3;</code>
       */
      public TemplateResourceProto.TemplateResource.Builder addTemplateResourceBuilder() {
        // Appends a default-started nested builder and returns it for the caller to fill in.
        return getTemplateResourceFieldBuilder().addBuilder(
            TemplateResourceProto.TemplateResource.getDefaultInstance());
      }
      /**
       * <code>repeated .dsgo.pro.player.proto.server.TemplateResource templateResource = 3;</code>
       */
      public TemplateResourceProto.TemplateResource.Builder addTemplateResourceBuilder(
          int index) {
        return getTemplateResourceFieldBuilder().addBuilder(
            index, TemplateResourceProto.TemplateResource.getDefaultInstance());
      }
      /**
       * <code>repeated .dsgo.pro.player.proto.server.TemplateResource templateResource = 3;</code>
       */
      public java.util.List<TemplateResourceProto.TemplateResource.Builder>
           getTemplateResourceBuilderList() {
        return getTemplateResourceFieldBuilder().getBuilderList();
      }
      private com.google.protobuf.RepeatedFieldBuilderV3<
          TemplateResourceProto.TemplateResource, TemplateResourceProto.TemplateResource.Builder, TemplateResourceProto.TemplateResourceOrBuilder>
          getTemplateResourceFieldBuilder() {
        // Seeds the field builder with the current list and its ownership bit 0x4, then drops the
        // plain list.
        if (templateResourceBuilder_ == null) {
          templateResourceBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
              TemplateResourceProto.TemplateResource, TemplateResourceProto.TemplateResource.Builder, TemplateResourceProto.TemplateResourceOrBuilder>(
                  templateResource_,
                  ((bitField0_ & 0x00000004) != 0),
                  getParentForChildren(),
                  isClean());
          templateResource_ = null;
        }
        return templateResourceBuilder_;
      }

      /**
       * Narrows the return type only; unknown fields are the ones kept from parsing and written
       * back by writeTo.
       */
      @java.lang.Override
      public final Builder setUnknownFields(
          final com.google.protobuf.UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      @java.lang.Override
      public final Builder mergeUnknownFields(
          final com.google.protobuf.UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }

      // @@protoc_insertion_point(builder_scope:dsgo.pro.player.proto.server.ScheduleHeader)
    }

    // @@protoc_insertion_point(class_scope:dsgo.pro.player.proto.server.ScheduleHeader)
    private static final ScheduleHeader DEFAULT_INSTANCE;
    static {
      // Built with the no-argument constructor, so all three lists are empty. newBuilder,
      // getDefaultInstance and the identity check at the top of mergeFrom all use this one object.
      DEFAULT_INSTANCE = new ScheduleHeader();
    }

    /**
     * Returns the shared empty message; mergeFrom compares against it by identity to skip work.
     */
    public static ScheduleHeader getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * parser() and getParserForType() return this same object.
     */
    @java.lang.Deprecated public static final com.google.protobuf.Parser<ScheduleHeader>
        PARSER = new com.google.protobuf.AbstractParser<ScheduleHeader>() {
      @java.lang.Override
      public ScheduleHeader parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        // Parsing fills a fresh Builder; on any failure, the elements read so far are attached to
        // the exception as an unfinished message.
        Builder builder = newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (com.google.protobuf.UninitializedMessageException e) {
          // An uninitialized-message error is turned into a protocol exception too, so callers
          // handle one exception type.
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (java.io.IOException e) {
          // A plain I/O error is wrapped the same way, with the partial message attached.
          throw new com.google.protobuf.InvalidProtocolBufferException(e)
              .setUnfinishedMessage(builder.buildPartial());
        }
        // buildPartial is used instead of build, so this step does not check that nested messages
        // are initialized.
        return builder.buildPartial();
      }
    };

    public static com.google.protobuf.Parser<ScheduleHeader> parser() {
      return PARSER;
    }

    @java.lang.Override
    public com.google.protobuf.Parser<ScheduleHeader> getParserForType() {
      return PARSER;
    }

    @java.lang.Override
    public ScheduleHeader getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Both are set once in the static block below and read by getDescriptor and
   * internalGetFieldAccessorTable of the message and its Builder.
   */
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_dsgo_pro_player_proto_server_ScheduleHeader_descriptor;
  private static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_dsgo_pro_player_proto_server_ScheduleHeader_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // The escaped text is the serialized file descriptor. It is passed unchanged to the protobuf
    // runtime along with the descriptors of the three files listed below.
    java.lang.String[] descriptorData = {
      "\n\024ScheduleHeader.proto\022\034dsgo.pro.player.p" +
      "roto.server\032\030UriContentResource.proto\032\031F" +
      "ileContentResource.proto\032\026TemplateResourc" +
      "e.proto\"\352\001\n\016ScheduleHeader\022E\n\013uriResourc" +
      "e\030\001 \003(\01320.dsgo.pro.player.proto.server." +
      "UriContentResource\022G\n\014fileResource\030\002 \003(\013" +
      "21.dsgo.pro.player.proto.server.FileCont" +
      "entResource\022H\n\020templateResource\030\003 \003(\0132.." +
      "dsgo.pro.player.proto.server.TemplateRes" +
      "ourceB^\n\037dsgo.pro.player.protobuf.server" +
      "B\023ScheduleHeaderProto\252\002%Superlight2.Play" +
      "erApi.Protobuf.Server"
    };
    // The dependency descriptors are obtained first through their getDescriptor() calls, so the
    // file descriptor can resolve the nested message types.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          UriContentResourceProto.getDescriptor(),
          FileContentResourceProto.getDescriptor(),
          TemplateResourceProto.getDescriptor(),
        });
    // The message descriptor is the first message type in the built file descriptor.
    internal_static_dsgo_pro_player_proto_server_ScheduleHeader_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // These are the camel-case field names. The accessor table uses them to find the matching
    // methods, such as getUriResourceList and addUriResource, on the message and Builder classes.
    internal_static_dsgo_pro_player_proto_server_ScheduleHeader_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_dsgo_pro_player_proto_server_ScheduleHeader_descriptor,
        new java.lang.String[] { "UriResource", "FileResource", "TemplateResource", });
    UriContentResourceProto.getDescriptor();
    FileContentResourceProto.getDescriptor();
    TemplateResourceProto.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
