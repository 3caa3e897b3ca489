/*
 * Holds a playable resource's type, path and type-specific options in final fields set by the
 * constructor. The nested Type enum maps server content types to player types, folding any content
 * type it does not list into Unknown.
 */
package dsgo.pro.player.core.schedule;

import dsgo.pro.player.protobuf.server.ContentTypeProto;

public class Resource {
    public Type type() {
        return _type;
    }

    public String path() {
        return _path;
    }

    public ResourceOptions options() {
        return _options;
    }

    //region Lifecycle

    public Resource(final Type type, final String path, final ResourceOptions options) {
        _type = type;
        _path = path;
        _options = options;
    }

    //endregion

    private final Type _type;
    private final String _path;
    private final ResourceOptions _options;

    //region Resource.Type

    public enum Type {
        /**
         * Uri has no case in from(), so the mapping never produces it.
         */
        Uri,
        Image,
        VideoFile,
        AudioFile,
        Tv,
        VideoStream,
        AudioStream,
        Input,
        HtmlData,
        HtmlDocument,
        LayoutTemplate,
        Unknown,
        Instagram;

        /**
         * Maps each listed proto content type to a player type; for example ARCHIVED_HTML_DOCUMENT
         * becomes HtmlDocument and HTML_DOCUMENT_DATA becomes HtmlData, while any other value
         * becomes Unknown. A null argument makes the switch throw NullPointerException.
         */
        public static Type from(final ContentTypeProto.ContentType protoType) {
            switch (protoType) {
                case IMAGE:
                    return Image;
                case VIDEO_FILE:
                    return VideoFile;
                case AUDIO_FILE:
                    return AudioFile;
                case TV:
                    return Tv;
                case VIDEO_STREAM:
                    return VideoStream;
                case AUDIO_STREAM:
                    return AudioStream;
                case INPUT:
                    return Input;
                case HTML_DOCUMENT_DATA:
                    return HtmlData;
                case ARCHIVED_HTML_DOCUMENT:
                    return HtmlDocument;
                case LAYOUT_TEMPLATE:
                    return LayoutTemplate;
                case INSTAGRAM:
                    return Instagram;
                default:
                    return Unknown;
            }
        }
    }

    //endregion
}
