/*
 * Defines a protocol-buffer enum with two numbered power actions and the file descriptor that
 * describes it. The static initializer builds the descriptor once, at class load, from embedded
 * serialized data with no dependency files. The enum's descriptor lookups all read from that
 * descriptor. Numbers turn into constants through forNumber, which both the deprecated
 * valueOf(int) and the lite value map call, and which gives null for unknown numbers.
 */
package dsgo.pro.player.protobuf.server;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

public final class PowerScheduleActionProto {
    private PowerScheduleActionProto() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        // The cast picks the lite overload, and that overload registers nothing, so both overloads
        // do nothing.
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public enum PowerScheduleAction
            implements ProtocolMessageEnum {

        POWER_ON(1),

        POWER_OFF(2),
        ;

        public static final int POWER_ON_VALUE = 1;

        public static final int POWER_OFF_VALUE = 2;


        public final int getNumber() {
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static PowerScheduleAction valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Returns null rather than throwing for any number other than 1 or 2, such as 0 or 3, so
         * callers must check the result before using it.
         */
        public static PowerScheduleAction forNumber(int value) {
            switch (value) {
                case 1:
                    return POWER_ON;
                case 2:
                    return POWER_OFF;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<PowerScheduleAction>
        internalGetValueMap() {
            return internalValueMap;
        }

        private static final Internal.EnumLiteMap<
                PowerScheduleAction> internalValueMap =
                new Internal.EnumLiteMap<PowerScheduleAction>() {
                    public PowerScheduleAction findValueByNumber(int number) {
                        return PowerScheduleAction.forNumber(number);
                    }
                };

        public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
            // ordinal() indexes the descriptor's value list, so constants must be declared in the
            // descriptor's order: POWER_ON at index 0, POWER_OFF at index 1.
            return getDescriptor().getValues().get(ordinal());
        }

        public final Descriptors.EnumDescriptor
        getDescriptorForType() {
            return getDescriptor();
        }

        public static final Descriptors.EnumDescriptor
        getDescriptor() {
            // Index 0 because this enum is the first enum type in the file descriptor.
            return PowerScheduleActionProto.getDescriptor().getEnumTypes().get(0);
        }

        /**
         * Cached once so valueOf(desc) does not copy the array on each call, as values() does.
         */
        private static final PowerScheduleAction[] VALUES = values();

        public static PowerScheduleAction valueOf(
                Descriptors.EnumValueDescriptor desc) {
            // Identity check: a value descriptor from another enum type is rejected before its
            // index can pick the wrong constant.
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            return VALUES[desc.getIndex()];
        }

        /**
         * The wire number, which differs from ordinal(): POWER_ON has number 1 but ordinal 0.
         */
        private final int value;

        private PowerScheduleAction(int value) {
            this.value = value;
        }
    }

    private static Descriptors.FileDescriptor
            descriptor;

    static {
        String[] descriptorData = {
                "\n\031PowerScheduleAction.proto\022\034dsgo.pro.pl" +
                        "ayer.proto.server*2\n\023PowerScheduleAction\022" +
                        "\014\n\010POWER_ON\020\001\022\r\n\tPOWER_OFF\020\002Bc\n\037dsgo.pro" +
                        ".player.protobuf.serverB\030PowerScheduleAc" +
                        "tionProto\252\002%Superlight2.PlayerApi.Protobu" +
                        "f.Server"
        };
        // Built with an empty dependency array during class load, so getDescriptor returns this
        // descriptor once initialization is done.
        PowerScheduleActionProto.descriptor =
                Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[]{
                        });
    }
}
