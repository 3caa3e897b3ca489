package dsgo.pro.player.protobuf.server;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

public final class ContentTypeProto {
    private static Descriptors.FileDescriptor descriptor;

    private ContentTypeProto() {
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistry) {
    }

    public enum ContentType implements ProtocolMessageEnum {
        IMAGE(1),
        VIDEO_FILE(2),
        AUDIO_FILE(3),
        TV(4),
        VIDEO_STREAM(5),
        AUDIO_STREAM(6),
        INPUT(7),
        HTML_DOCUMENT_DATA(8),
        ARCHIVED_HTML_DOCUMENT(9),
        LAYOUT_TEMPLATE(10),
        UNKNOWN(11),
        INSTAGRAM(12);

        public static final int IMAGE_VALUE = 1;
        public static final int VIDEO_FILE_VALUE = 2;
        public static final int AUDIO_FILE_VALUE = 3;
        public static final int TV_VALUE = 4;
        public static final int VIDEO_STREAM_VALUE = 5;
        public static final int AUDIO_STREAM_VALUE = 6;
        public static final int INPUT_VALUE = 7;
        public static final int HTML_DOCUMENT_DATA_VALUE = 8;
        public static final int ARCHIVED_HTML_DOCUMENT_VALUE = 9;
        public static final int LAYOUT_TEMPLATE_VALUE = 10;
        public static final int UNKNOWN_VALUE = 11;
        public static final int INSTAGRAM_VALUE = 12;
        private static final Internal.EnumLiteMap<ContentType> internalValueMap = new Internal.EnumLiteMap<ContentType>() {
            @Override
            public ContentType findValueByNumber(int number) {
                return ContentType.forNumber(number);
            }
        };
        private static final ContentType[] VALUES = values();
        private final int value;

        @Override
        public final int getNumber() {
            return this.value;
        }

        @Deprecated
        public static ContentType valueOf(int value) {
            return forNumber(value);
        }

        public static ContentType forNumber(int value) {
            switch (value) {
                case IMAGE_VALUE:
                    return IMAGE;
                case VIDEO_FILE_VALUE:
                    return VIDEO_FILE;
                case AUDIO_FILE_VALUE:
                    return AUDIO_FILE;
                case TV_VALUE:
                    return TV;
                case VIDEO_STREAM_VALUE:
                    return VIDEO_STREAM;
                case AUDIO_STREAM_VALUE:
                    return AUDIO_STREAM;
                case INPUT_VALUE:
                    return INPUT;
                case HTML_DOCUMENT_DATA_VALUE:
                    return HTML_DOCUMENT_DATA;
                case ARCHIVED_HTML_DOCUMENT_VALUE:
                    return ARCHIVED_HTML_DOCUMENT;
                case LAYOUT_TEMPLATE_VALUE:
                    return LAYOUT_TEMPLATE;
                case UNKNOWN_VALUE:
                    return UNKNOWN;
                case INSTAGRAM_VALUE:
                    return INSTAGRAM;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<ContentType> internalGetValueMap() {
            return internalValueMap;
        }

        @Override
        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return getDescriptor().getValues().get(ordinal());
        }

        @Override
        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        public static final Descriptors.EnumDescriptor getDescriptor() {
            return ContentTypeProto.getDescriptor().getEnumTypes().get(0);
        }

        public static ContentType valueOf(Descriptors.EnumValueDescriptor enumDescriptor) {
            if (enumDescriptor.getType() != getDescriptor()) {
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            }
            return VALUES[enumDescriptor.getIndex()];
        }

        private ContentType(int value) {
            this.value = value;
        }
    }

    // Builds the file descriptor from the serialized ContentType.proto definition.
    static {
        String[] descriptorData = {"\n\u0011ContentType.proto\u0012\u001cdsgo.pro.player.proto.server*Ô\u0001\n\u000bContentType\u0012\t\n\u0005IMAGE\u0010\u0001\u0012\u000e\n\nVIDEO_FILE\u0010\u0002\u0012\u000e\n\nAUDIO_FILE\u0010\u0003\u0012\u0006\n\u0002TV\u0010\u0004\u0012\u0010\n\fVIDEO_STREAM\u0010\u0005\u0012\u0010\n\fAUDIO_STREAM\u0010\u0006\u0012\t\n\u0005INPUT\u0010\u0007\u0012\u0016\n\u0012HTML_DOCUMENT_DATA\u0010\b\u0012\u001a\n\u0016ARCHIVED_HTML_DOCUMENT\u0010\t\u0012\u0013\n\u000fLAYOUT_TEMPLATE\u0010\n\u0012\u000b\n\u0007UNKNOWN\u0010\u000b\u0012\r\n\tINSTAGRAM\u0010\fB[\n\u001fdsgo.pro.player.protobuf.serverB\u0010ContentTypeProto\u00aa\u0002%Superlight2.PlayerApi.Protobuf.Server"};
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0]);
    }
}
