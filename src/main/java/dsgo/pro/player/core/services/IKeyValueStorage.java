/*
 * Declares typed key-value storage: each setter stores a boolean, int, long or string under a key,
 * and each getter takes a fallback value.
 */
package dsgo.pro.player.core.services;

public interface IKeyValueStorage {
    void setBoolean(String key, boolean b);

    boolean getBoolean(String key, boolean defaultValue);

    void setInteger(String key, int i);

    int getInteger(String key, int defaultValue);

    void setLong(String key, long l);

    long getLong(String key, long defaultValue);

    void setString(String key, String s);

    String getString(String key, String defaultValue);
}
