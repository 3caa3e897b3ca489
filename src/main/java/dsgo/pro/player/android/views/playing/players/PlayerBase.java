/*
 * Keeps the bookkeeping shared by the players: the last buffered and playing schedule items, a
 * state value, and the schedule time at which play was last called. buffer records the item and
 * adds the buffering flag. play promotes the buffered item to playing and stamps the start time,
 * and free resets the state; subclasses reach these through super. Durations and end times come
 * from the playing item's content start and end offsets and its change time.
 */
package dsgo.pro.player.android.views.playing.players;

import android.view.View;

import dsgo.pro.player.core.services.impls.ScheduleTimeService;

public abstract class PlayerBase implements IPlayer {

    private IPlayingItem _buffered;
    private IPlayingItem _playing;

    // 0 = free, 1 = playing, bit 2 = buffered
    private int _state = 0;

    private long _playingStartedAt = 0;

    @Override
    public View animatingView() {
        return view();
    }

    @Override
    public boolean hasAnimationSupport() {
        return false;
    }

    @Override
    public int state() {
        return _state;
    }


    @Override
    public Long bufferedResourceId() {
        if (_buffered == null) return null;

        return _buffered.content().content().resourceId();
    }

    @Override
    public Long playingResourceId() {
        if (_playing == null) return null;

        return _playing.content().content().resourceId();
    }

    @Override
    public long playedDuration() {
        if (_playing == null) return 0;

        // Time already past when play ran is subtracted. For example, content from 2000 to 12000
        // started 3000 ms after its change time gives 7000. A play before the change time counts
        // as no lag.
        long lag = Math.max(0, _playingStartedAt - _playing.content().changedAt());

        return _playing.content().content().endAtMillis() - _playing.content().content().startFromMillis() - lag;
    }

    @Override
    public long playedChangedAt() {
        if (_playing == null) return 0;

        return _playing.content().changedAt();
    }

    @Override
    public boolean isPlayedEndedAt(long ts) {
        if (_playing == null) return false;

        // The end is the change time plus the content length. For example, a change at 100000 with
        // content from 2000 to 12000 ends at 110000, and ts 110000 already counts as ended.
        long end = _playing.content().changedAt() + (_playing.content().content().endAtMillis() - _playing.content().content().startFromMillis());

        return ts >= end;
    }

    @Override
    public void buffer(IPlayingItem playingItem) {
        // OR keeps any playing flag set while the next item buffers.
        _state |= STATE_BUFFERING;
        _buffered = playingItem;
    }

    @Override
    public void play() {
        // Assigning rather than ORing sets the state to exactly STATE_PLAYING. _buffered is kept,
        // so bufferedResourceId reports the item now playing until the next buffer.
        _state = STATE_PLAYING;
        _playing = _buffered;
        _playingStartedAt = ScheduleTimeService.instance().timestamp();
    }

    @Override
    public void free() {
        _state = 0;
    }

    @Override
    public void beforeFree() {
    }

    @Override
    public void show() {
    }

    @Override
    public void hide() {

    }

    protected IPlayingItem buffered() {
        return _buffered;
    }

    protected IPlayingItem playing() {
        return _playing;
    }
}
