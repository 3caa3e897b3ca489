/*
 * Wraps a server file-content resource and exposes its id, size and archive flag, together with a
 * client-side name computed once in the constructor from the id and the last-edit time.
 */
package dsgo.pro.player.core.schedule;

import dsgo.pro.player.protobuf.server.ContentTypeProto;
import dsgo.pro.player.protobuf.server.FileContentResourceProto.FileContentResource;

import java.util.Locale;

public class FileResource {
    public long id() {
        return _resource.getId();
    }

    public String name() {
        return _name;
    }

    public long size() {
        return _resource.getSize();
    }

    public boolean hasSize() {
        // Tells whether the proto set the size field; when it did not, size() returns the proto's
        // default value.
        return _resource.hasSize();
    }

    public boolean isArchive() {
        // Only ARCHIVED_HTML_DOCUMENT counts as an archive.
        return _resource.getContentType() == ContentTypeProto.ContentType.ARCHIVED_HTML_DOCUMENT;
    }

    //region Lifecycle

    public FileResource(final FileContentResource resource) {
        _resource = resource;
        _name = name(resource);
    }

    //endregion

    private final FileContentResource _resource;
    private final String _name;

    //region Statics

    /**
     * Uniquely identifies resource file on client.
     */
    public static String name(final FileContentResource resource) {
        // Example: id 42 last edited at 1000 ms gives "42_1000", so every edit time yields a
        // different name; Locale.ENGLISH keeps the digits ASCII.
        return String.format(Locale.ENGLISH, "%d_%d", resource.getId(), resource.getLastEdited().getMillisSince01Jan1970());
    }

    //endregion
}
