/*
 * Serves a local file as the WebView response for requests whose URL path equals a fixed path;
 * only the path is compared, so host and query do not matter.
 */
package dsgo.pro.player.android.views;

import android.net.Uri;
import android.webkit.WebResourceResponse;

import java.io.FileInputStream;

/**
 * Answers requests for the file urlPath with the JSON file at filePath.
 */
public class SimpleRedirect implements WebView.IRedirect {
    private final String _urlPath;
    private final String _filePath;

    public SimpleRedirect(String urlPath, String filePath) {
        _urlPath = urlPath;
        _filePath = filePath;
    }

    @Override
    public boolean isMatch(Uri uri) {
        return uri != null && _urlPath.equals(uri.getPath());
    }

    @Override
    public WebResourceResponse makeResponse() throws Exception {
        // Opens a new stream on every call; a missing file throws to the caller.
        return new WebResourceResponse("application/json", "utf-8", new FileInputStream(_filePath));
    }
}
