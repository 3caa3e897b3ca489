/*
 * Maps the message-type constants to and from their protobuf wire numbers 1 through 25, and
 * exposes the reflection descriptor that describes them. Numbers become constants through
 * forNumber, either directly or through the value-map adapter the protobuf runtime queries, and
 * getNumber does the reverse. Descriptor values become constants by position in a cached array.
 * The file descriptor is parsed once, when the outer class initializes. Every descriptor accessor
 * on the enum reaches it through the outer class's getDescriptor.
 */
package dsgo.pro.player.protobuf.server;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

public final class ServerMessageTypeProto {
  private ServerMessageTypeProto() { }
  /**
   * No extensions are declared, so registration leaves the registry unchanged. The full-registry
   * overload below funnels into this one by widening the registry to its lite supertype.
   */
  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }
  public static void registerAllExtensions(ExtensionRegistry registry) {
    registerAllExtensions((ExtensionRegistryLite) registry);
  }
  /**
   * Declaration order matters. getValueDescriptor and valueOf(descriptor) pair constants with
   * descriptor values by position, so reordering or inserting constants without matching the
   * descriptor would pair them wrongly.
   */
  public enum ServerMessageType implements ProtocolMessageEnum {
    ACKNOWLEGED(1),
    NOT_ACKNOWLEGED(2),
    READY(3),
    RESET(4),
    CANCEL(5),
    REQUEST_DEVICE_ID(6),
    REQUEST_DEVICE_INFO(7),
    AUTHORIZATION_TOKEN(8),
    AUTHORIZATION_STATUS(9),
    REQUEST_DEVICE_STATE(10),
    REQUEST_STORED_EVENTS(11),
    POWER_CONTROL(12),
    VOLUME(13),
    DATA_UPDATE(14),
    DEVICE_NAME(15),
    URL(16),
    POWER_SCHEDULE(17),
    REQUEST_SCREENSHOT(18),
    HEARTBEAT_ACKNOWLEDGED(19),
    INFO_WINDOW(20),
    REBOOT(21),
    DEAUTHORIZE(22),
    ORIENTATION(23),
    REQUEST_HARDWARE_STATISTICS(24),
    REPORT_INTERVAL(25),
    ;
    /**
     * These constants repeat the wire numbers as compile-time ints, so they can serve as switch
     * labels. Each must equal the number passed to the matching constructor.
     */
    public static final int ACKNOWLEGED_VALUE = 1;
    public static final int NOT_ACKNOWLEGED_VALUE = 2;
    public static final int READY_VALUE = 3;
    public static final int RESET_VALUE = 4;
    public static final int CANCEL_VALUE = 5;
    public static final int REQUEST_DEVICE_ID_VALUE = 6;
    public static final int REQUEST_DEVICE_INFO_VALUE = 7;
    public static final int AUTHORIZATION_TOKEN_VALUE = 8;
    public static final int AUTHORIZATION_STATUS_VALUE = 9;
    public static final int REQUEST_DEVICE_STATE_VALUE = 10;
    public static final int REQUEST_STORED_EVENTS_VALUE = 11;
    public static final int POWER_CONTROL_VALUE = 12;
    public static final int VOLUME_VALUE = 13;
    public static final int DATA_UPDATE_VALUE = 14;
    public static final int DEVICE_NAME_VALUE = 15;
    public static final int URL_VALUE = 16;
    public static final int POWER_SCHEDULE_VALUE = 17;
    public static final int REQUEST_SCREENSHOT_VALUE = 18;
    public static final int HEARTBEAT_ACKNOWLEDGED_VALUE = 19;
    public static final int INFO_WINDOW_VALUE = 20;
    public static final int REBOOT_VALUE = 21;
    public static final int DEAUTHORIZE_VALUE = 22;
    public static final int ORIENTATION_VALUE = 23;
    public static final int REQUEST_HARDWARE_STATISTICS_VALUE = 24;
    public static final int REPORT_INTERVAL_VALUE = 25;
    /**
     * Returns the wire number stored at construction, not the ordinal. Here the two differ by one
     * because numbering starts at 1: VOLUME has number 13 but ordinal 12.
     */
    public final int getNumber() {
      return this.value;
    }
    @Deprecated
    public static ServerMessageType valueOf(int value) {
      return forNumber(value);
    }
    /**
     * Inverse of getNumber. Any number outside 1..25 falls to the default and yields null,
     * including 0, negatives and 26, so callers decoding input must handle a null result.
     */
    public static ServerMessageType forNumber(int value) {
      switch (value) {
        case 1: return ACKNOWLEGED;
        case 2: return NOT_ACKNOWLEGED;
        case 3: return READY;
        case 4: return RESET;
        case 5: return CANCEL;
        case 6: return REQUEST_DEVICE_ID;
        case 7: return REQUEST_DEVICE_INFO;
        case 8: return AUTHORIZATION_TOKEN;
        case 9: return AUTHORIZATION_STATUS;
        case 10: return REQUEST_DEVICE_STATE;
        case 11: return REQUEST_STORED_EVENTS;
        case 12: return POWER_CONTROL;
        case 13: return VOLUME;
        case 14: return DATA_UPDATE;
        case 15: return DEVICE_NAME;
        case 16: return URL;
        case 17: return POWER_SCHEDULE;
        case 18: return REQUEST_SCREENSHOT;
        case 19: return HEARTBEAT_ACKNOWLEDGED;
        case 20: return INFO_WINDOW;
        case 21: return REBOOT;
        case 22: return DEAUTHORIZE;
        case 23: return ORIENTATION;
        case 24: return REQUEST_HARDWARE_STATISTICS;
        case 25: return REPORT_INTERVAL;
        default: return null;
      }
    }
    public static Internal.EnumLiteMap<ServerMessageType>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Adapter the protobuf runtime uses to resolve numbers read from the wire. It defers to
     * forNumber and so returns null for unrecognized numbers.
     */
    private static final Internal.EnumLiteMap<
        ServerMessageType> internalValueMap =
          new Internal.EnumLiteMap<ServerMessageType>() {
            public ServerMessageType findValueByNumber(int number) {
              return ServerMessageType.forNumber(number);
            }
          };
    /**
     * Looks up by ordinal, so ACKNOWLEGED (ordinal 0) maps to the first descriptor value and
     * REPORT_INTERVAL (ordinal 24) to the twenty-fifth.
     */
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
      // Takes the first enum type of the file descriptor. Calling it initializes the outer class
      // if needed, which is when the descriptor gets parsed.
      return ServerMessageTypeProto.getDescriptor().getEnumTypes().get(0);
    }
    /**
     * values() returns a fresh copy on each call, so the array is built once here and reused for
     * indexed lookup.
     */
    private static final ServerMessageType[] VALUES = values();
    public static ServerMessageType valueOf(
        Descriptors.EnumValueDescriptor desc) {
      // The check compares by identity. A value from a different enum type is rejected even when
      // its index would fall inside this array, rather than being mapped to an unrelated constant.
      if (desc.getType() != getDescriptor()) {
        throw new IllegalArgumentException(
          "EnumValueDescriptor is not for this type.");
      }
      // The value's index within its enum lines up with the ordinal, given the matching
      // declaration order.
      return VALUES[desc.getIndex()];
    }
    private final int value;
    private ServerMessageType(int value) {
      this.value = value;
    }
  }
  /**
   * Built during class initialization from an embedded serialized descriptor with no dependency
   * files. A parse failure therefore surfaces at class initialization, before any accessor can
   * return it.
   */
  private static final Descriptors.FileDescriptor descriptor
      = Descriptors.FileDescriptor
          .internalBuildGeneratedFileFrom(new String[] {
              "\n\027ServerMessageType.proto\022\034dsgo.pro.play" +
              "er.proto.server*\372\003\n\021ServerMessageType\022\017" +
              "\n\013ACKNOWLEGED\020\001\022\023\n\017NOT_ACKNOWLEGED\020\002\022\t\n" +
              "\005READY\020\003\022\t\n\005RESET\020\004\022\n\n\006CANCEL\020\005\022\025\n\021REQU" +
              "EST_DEVICE_ID\020\006\022\027\n\023REQUEST_DEVICE_INFO\020" +
              "\007\022\027\n\023AUTHORIZATION_TOKEN\020\010\022\030\n\024AUTHORIZAT" +
              "ION_STATUS\020\t\022\030\n\024REQUEST_DEVICE_STATE\020\n\022\031" +
              "\n\025REQUEST_STORED_EVENTS\020\013\022\021\n\rPOWER_CONTR" +
              "OL\020\014\022\n\n\006VOLUME\020\r\022\017\n\013DATA_UPDATE\020\016\022\017\n\013DE" +
              "VICE_NAME\020\017\022\007\n\003URL\020\020\022\022\n\016POWER_SCHEDULE\020" +
              "\021\022\026\n\022REQUEST_SCREENSHOT\020\022\022\032\n\026HEARTBEAT_" +
              "ACKNOWLEDGED\020\023\022\017\n\013INFO_WINDOW\020\024\022\n\n\006REBOO" +
              "T\020\025\022\017\n\013DEAUTHORIZE\020\026\022\017\n\013ORIENTATION\020\027\022\037\n" +
              "\033REQUEST_HARDWARE_STATISTICS\020\030\022\023\n\017REPORT" +
              "_INTERVAL\020\031Ba\n\037dsgo.pro.player.protobuf." +
              "serverB\026ServerMessageTypeProto\252\002%Superlig" +
              "ht2.PlayerApi.Protobuf.Server"
          }, new Descriptors.FileDescriptor[0]);
  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
}
