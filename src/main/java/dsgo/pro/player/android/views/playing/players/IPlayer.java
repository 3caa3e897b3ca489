/*
 * Contract for a visual player: it exposes a root view and an animating view, takes buffer, play,
 * show, hide and free calls, and reports state as STATE_PLAYING or STATE_BUFFERING. An
 * IPlayingItem supplies the content, resources by id, and the zone's size, name and sound flag.
 */
package dsgo.pro.player.android.views.playing.players;

import android.view.View;

import dsgo.pro.player.core.schedule.IVisualContent;
import dsgo.pro.player.core.schedule.Resource;

public interface IPlayer {
    View view();
    View animatingView();
    void buffer(IPlayingItem item);
    void play();
    void free();
    void beforeFree();

    void show();
    void hide();

    boolean hasAnimationSupport();

    long playedDuration();
    boolean isPlayedEndedAt(long ticks);

    Long playingResourceId();
    Long bufferedResourceId();

    int state();
    static final int STATE_PLAYING = 1;
    static final int STATE_BUFFERING = 2;

    long playedChangedAt();

    interface IPlayingItem {
        IVisualContent
        content();

        Resource resource(long id);
        int zoneWidth();
        int zoneHeight();
        boolean hasSound();
        String zoneName();
    }
}
