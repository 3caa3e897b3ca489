/*
 * Maps the four template mirroring modes to protobuf wire numbers 0 through 3 and back, and
 * exposes their reflection descriptor. It follows the same scheme as the message-type enum:
 * forNumber and its value-map adapter turn numbers into constants, and getNumber does the reverse.
 * Descriptor lookups go through the outer class's descriptor, which is parsed once at class
 * initialization.
 */
package dsgo.pro.player.protobuf.server;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

public final class TemplateMirroringTypeProto {
  private TemplateMirroringTypeProto() { }
  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }
  public static void registerAllExtensions(ExtensionRegistry registry) {
    registerAllExtensions((ExtensionRegistryLite) registry);
  }
  public enum TemplateMirroringType implements ProtocolMessageEnum {
    /**
     * Numbering starts at 0 here, so getNumber and ordinal() coincide for every constant.
     * getValueDescriptor and valueOf(descriptor) still rely on this declaration order matching the
     * descriptor's value order.
     */
    NONE(0),
    HORIZONTAL(1),
    VERTICAL(2),
    BOTH(3),
    ;
    public static final int NONE_VALUE = 0;
    public static final int HORIZONTAL_VALUE = 1;
    public static final int VERTICAL_VALUE = 2;
    public static final int BOTH_VALUE = 3;
    public final int getNumber() {
      return this.value;
    }
    @Deprecated
    public static TemplateMirroringType valueOf(int value) {
      return forNumber(value);
    }
    /**
     * Only 0 through 3 resolve to a constant. For example, 4 or -1 reaches the default and returns
     * null.
     */
    public static TemplateMirroringType forNumber(int value) {
      switch (value) {
        case 0: return NONE;
        case 1: return HORIZONTAL;
        case 2: return VERTICAL;
        case 3: return BOTH;
        default: return null;
      }
    }
    public static Internal.EnumLiteMap<TemplateMirroringType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final Internal.EnumLiteMap<
        TemplateMirroringType> internalValueMap =
          new Internal.EnumLiteMap<TemplateMirroringType>() {
            // Delegates to forNumber, so unrecognized wire numbers come back as null.
            public TemplateMirroringType findValueByNumber(int number) {
              return TemplateMirroringType.forNumber(number);
            }
          };
    public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      return getDescriptor().getValues().get(ordinal());
    }
    public final Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }
    public static final Descriptors.EnumDescriptor
        getDescriptor() {
      return TemplateMirroringTypeProto.getDescriptor().getEnumTypes().get(0);
    }
    /**
     * Cached because values() copies the array on every call. It is indexed by desc.getIndex()
     * only after the identity check confirms the descriptor belongs to this enum type.
     */
    private static final TemplateMirroringType[] VALUES = values();
    public static TemplateMirroringType valueOf(
        Descriptors.EnumValueDescriptor desc) {
      if (desc.getType() != getDescriptor()) {
        throw new IllegalArgumentException(
          "EnumValueDescriptor is not for this type.");
      }
      return VALUES[desc.getIndex()];
    }
    private final int value;
    private TemplateMirroringType(int value) {
      this.value = value;
    }
  }
  /**
   * Parsed from the embedded serialized descriptor when the outer class initializes, with an empty
   * dependency array. The enum's getDescriptor then takes its first enum type.
   */
  private static final Descriptors.FileDescriptor descriptor
      = Descriptors.FileDescriptor
          .internalBuildGeneratedFileFrom(new String[] {
              "\n\033TemplateMirroringType.proto\022\034dsgo.pro." +
              "player.proto.server*I\n\025TemplateMirroring" +
              "Type\022\010\n\004NONE\020\000\022\016\n\nHORIZONTAL\020\001\022\014\n\010VERTIC" +
              "AL\020\002\022\010\n\004BOTH\020\003Be\n\037dsgo.pro.player.protob" +
              "uf.serverB\032TemplateMirroringTypeProto\252\002%S" +
              "uperlight2.PlayerApi.Protobuf.Server"
          }, new Descriptors.FileDescriptor[0]);
  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
}
