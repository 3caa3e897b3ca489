package dsgo.pro.player.protobuf.client;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

public final class PowerStateChangeCauseProto {

    private static Descriptors.FileDescriptor descriptor;

    static {
        String[] descriptorData = new String[]{"\n\u001bPowerStateChangeCause.proto\u0012\u001cdsgo.pro.player.proto.client*2\n\u0015PowerStateChangeCause\u0012\n\n\u0006MANUAL\u0010\u0001\u0012\r\n\tSCHEDULED\u0010\u0002Be\n\u001fdsgo.pro.player.protobuf.clientB\u001aPowerStateChangeCauseProto\u00aa\u0002%Superlight2.PlayerApi.Protobuf.Client"};
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0]);
    }

    public enum PowerStateChangeCause implements ProtocolMessageEnum {
        MANUAL(1),
        SCHEDULED(2);

        public static final int MANUAL_VALUE = 1;
        public static final int SCHEDULED_VALUE = 2;
        private static final Internal.EnumLiteMap<PowerStateChangeCause> internalValueMap = new Internal.EnumLiteMap<PowerStateChangeCause>() {
            public PowerStateChangeCause findValueByNumber(int number) {
                return PowerStateChangeCause.forNumber(number);
            }
        };
        private static final PowerStateChangeCause[] VALUES = values();
        private final int value;

        private PowerStateChangeCause(int value) {
            this.value = value;
        }

        @Deprecated
        public static PowerStateChangeCause valueOf(int value) {
            return forNumber(value);
        }

        public static PowerStateChangeCause forNumber(int value) {
            if (value == 1) {
                return MANUAL;
            }
            if (value != 2) {
                return null;
            }
            return SCHEDULED;
        }

        public static Internal.EnumLiteMap<PowerStateChangeCause> internalGetValueMap() {
            return internalValueMap;
        }

        public final int getNumber() {
            return this.value;
        }

        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return (Descriptors.EnumValueDescriptor) getDescriptor().getValues().get(ordinal());
        }

        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        public static final Descriptors.EnumDescriptor getDescriptor() {
            return (Descriptors.EnumDescriptor) PowerStateChangeCauseProto.getDescriptor().getEnumTypes().get(0);
        }

        public static PowerStateChangeCause valueOf(Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() == getDescriptor()) {
                return VALUES[desc.getIndex()];
            }
            throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
        }
    }

    private PowerStateChangeCauseProto() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }
}
