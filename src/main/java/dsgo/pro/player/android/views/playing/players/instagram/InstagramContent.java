/*
 * Holds one content item's id, type and duration read from a JSON object; the constructor throws
 * JSONException when any of the three keys is missing or has the wrong type.
 */
package dsgo.pro.player.android.views.playing.players.instagram;

import org.json.JSONException;
import org.json.JSONObject;

public class InstagramContent{
    public long id() {
        return _id;
    }
    public String type() {
        return _type;
    }
    public long duration() {
        return _duration;
    }

    private final long _id;
    private final String _type;
    private final long _duration;
    InstagramContent(JSONObject jsonObject) throws JSONException {
        _id = jsonObject.getLong("id");
        _type = jsonObject.getString("type");
        _duration = jsonObject.getLong("duration");
    }
}
