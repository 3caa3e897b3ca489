package dsgo.pro.player.utils;

/**
 * Player settings fixed at build time.
 */
public class Config {
    private static final Config _config = new Config();

    /**
     * With full video buffering the next video is prepared in the player ahead of its start.
     */
    private final boolean _fullVideoBuffering = true;

    public static Config getConfig() {
        return _config;
    }

    public boolean fullVideoBuffering() {
        return _fullVideoBuffering;
    }
}
