/*
 * Implements key-value storage on one private SharedPreferences file. Each getter returns the
 * given default when the key is absent. Each setter commits with apply, which updates memory at
 * once and writes to disk in the background.
 */
package dsgo.pro.player.core.services.impls;

import android.content.Context;
import android.content.SharedPreferences;

import dsgo.pro.player.core.services.IKeyValueStorage;

public class SharedPreferencesKeyValueStorage implements IKeyValueStorage {
    private SharedPreferences _sp;

    public SharedPreferencesKeyValueStorage(Context context) {
        // The file name is fixed; changing it would leave earlier values unreadable under the new
        // name.
        _sp = context.getSharedPreferences("SharedPrefencesKeyValueStorage", Context.MODE_PRIVATE);
    }

    @Override
    public boolean getBoolean(String key, boolean def) {
        return _sp.getBoolean(key, def);
    }

    @Override
    public void setBoolean(String key, boolean value) {
        _sp.edit().putBoolean(key, value).apply();
    }

    @Override
    public void setString(String key, String value) {
        // For SharedPreferences, putString with null removes the key, so a later getString returns
        // the default.
        _sp.edit().putString(key, value).apply();
    }

    @Override
    public String getString(String key, String def) {
        return _sp.getString(key, def);
    }

    @Override
    public void setInteger(String key, int value) {
        _sp.edit().putInt(key, value).apply();
    }

    @Override
    public int getInteger(String key, int def) {
        return _sp.getInt(key, def);
    }

    @Override
    public void setLong(String key, long value) {
        _sp.edit().putLong(key, value).apply();
    }

    @Override
    public long getLong(String key, long def) {
        return _sp.getLong(key, def);
    }
}
