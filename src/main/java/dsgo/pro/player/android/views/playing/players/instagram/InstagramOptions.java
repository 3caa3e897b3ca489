/*
 * Reads the display options of a post from a JSON object into immutable fields exposed through
 * getters. Every key but extraContent is required, so a missing one throws JSONException. Caption
 * and author strings equal to "null" become empty, and the publish date keeps only the text before
 * its first T.
 */
package dsgo.pro.player.android.views.playing.players.instagram;

import org.json.JSONException;
import org.json.JSONObject;

public class InstagramOptions {
    public static final int EXTRA_CONTENT_NOTHING = 0;
    public static final int EXTRA_CONTENT_CAPTION = 1;
    public static final int EXTRA_CONTENT_QR = 2;
    public String location() {
        return _location;
    }
    public int fontSize() {
        return _fontSize;
    }
    public String theme() {
        return _theme;
    }
    public boolean showAuthor() {
        return _showAuthor;
    }
    public String caption() {
        return _caption;
    }
    public String publishDate() {
        return _publishDate;
    }
    public String author() {
        return _author;
    }
    public int extraContent() {return _extraContent;}

    private final String _location;
    private final int _fontSize;
    private final String _theme;
    private final boolean _showAuthor;
    private final String _caption;
    private final String _publishDate;
    private final String _author;
    private final int _extraContent;

    InstagramOptions(JSONObject jsonObject) throws JSONException {
        _location = jsonObject.getString("location");
        _fontSize = jsonObject.getInt("fontSize");
        _theme = jsonObject.getString("theme");
        _showAuthor = jsonObject.getBoolean("showAuthor");
        // When the key is absent the caption mode is used; no range check is made, so any other
        // value is treated by HorizontalState as neither caption nor QR.
        _extraContent = jsonObject.optInt("extraContent", EXTRA_CONTENT_CAPTION);
        String tmpCaption = jsonObject.getString("caption");
        String tmpPublishDate = jsonObject.getString("publishDate");
        String tmpAuthor = jsonObject.getString("author");

        // On Android, getString returns the text "null" for a JSON null, so mapping it to empty
        // lets callers test with isEmpty.
        if (!"null".equals(tmpCaption)) {
            _caption = tmpCaption;
        } else {
            _caption = "";
        }
        // Keeps the part before the first T, so "abcTdef" gives "abc"; a value without T becomes
        // empty.
        if (-1 != tmpPublishDate.indexOf("T")){
            _publishDate = tmpPublishDate.substring(0, tmpPublishDate.indexOf("T"));
        } else {
            _publishDate = "";
        }
        if (!"null".equals(tmpAuthor)) {
            _author = tmpAuthor;
        } else {
            _author = "";
        }
    }


}
