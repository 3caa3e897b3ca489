/*
 * Gives typed access to the HTML, image and video option messages of a server file resource,
 * reading them from the wrapped proto on each call.
 */
package dsgo.pro.player.core.schedule;

import dsgo.pro.player.protobuf.server.FileContentResourceProto.FileContentResource;
import dsgo.pro.player.protobuf.server.HtmlOptionsProto.HtmlOptions;
import dsgo.pro.player.protobuf.server.ImageOptionsProto.ImageOptions;
import dsgo.pro.player.protobuf.server.VideoOptionsProto.VideoOptions;

/**
 * <p>Container for type specific options for a resource.</p>
 */
public class ResourceOptions {
    private final FileContentResource _resource;


    /**
     * Each getter returns the proto message even when the field is unset, in which case protobuf
     * supplies the default instance, so callers cannot tell an absent option from default values.
     */
    public HtmlOptions htmlOptions() {
        return _resource.getHtmlOptions();
    }

    public ImageOptions imageOptions() {
        return _resource.getImageOptions();
    }

    public VideoOptions videoOptions() {
        return _resource.getVideoOptions();
    }

    public ResourceOptions(FileContentResource resource) {
        _resource = resource;
    }
}
