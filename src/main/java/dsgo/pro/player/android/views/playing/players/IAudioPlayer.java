/*
 * Contract for an audio player: buffer an item, then play, stop or free it; items resolve
 * resources by id.
 */
package dsgo.pro.player.android.views.playing.players;

import dsgo.pro.player.core.schedule.IAudioContent;
import dsgo.pro.player.core.schedule.Resource;

public interface IAudioPlayer {
    void buffer(IAudioPlayingItem items);
    void play();
    void free();
    void stop();

    interface IAudioPlayingItem {
        IAudioContent
        content();

        Resource resource(long id);
    }
}
