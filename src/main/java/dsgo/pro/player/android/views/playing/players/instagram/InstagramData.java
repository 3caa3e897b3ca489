/*
 * Parses a JSON object into the post type, duration, an InstagramOptions built from the nested
 * options object, and a list of InstagramContent items in array order. A missing required key or a
 * bad element makes the constructor throw JSONException, so no partly built object is returned.
 */
package dsgo.pro.player.android.views.playing.players.instagram;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InstagramData {

    public String type() {
        return _type;
    }
    public InstagramOptions options() {
        return _options;
    }
    public List<InstagramContent> contents() {
        return _contents;
    }
    public long duration() {
        return _duration;
    }

    private final String _type;
    private final long _duration;
    private final InstagramOptions _options;
    private final List<InstagramContent> _contents;


    public InstagramData(JSONObject jsonObject) throws JSONException {
        _type = jsonObject.getString("type");
        _duration = jsonObject.getLong("duration");
        _options = new InstagramOptions(jsonObject.getJSONObject("options"));
        JSONArray contentsArray = jsonObject.getJSONArray("contents");
        _contents = new ArrayList<>();
        // An empty contents array yields an empty list, not an error.
        for (int i = 0; i < contentsArray.length(); i++){
            _contents.add(new InstagramContent(contentsArray.getJSONObject(i)));
        }
    }
}
