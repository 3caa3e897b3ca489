/*
 * Plays scheduled audio with one ExoPlayer fed by a growing concatenated playlist. buffer appends
 * the next item's source, either an HTTP stream or a local file clipped from its start plus lag to
 * its end, and records that source's window index. play seeks to that window and sets
 * play-when-ready. If the item is already playing, the append is skipped. When the player ends,
 * goes idle or fails, a restart is scheduled after one second. For streams this rebuilds the
 * playlist and resumes. stop and free release the player and drop the playlist, so the next buffer
 * or play builds both anew.
 */
package dsgo.pro.player.android.views.playing.players;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.ClippingMediaSource;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;

import dsgo.pro.player.core.schedule.Resource;
import dsgo.pro.player.core.services.impls.ScheduleTimeService;
import dsgo.pro.player.tasks.ITask;
import dsgo.pro.player.tasks.TaskFactory;
import dsgo.pro.player.tasks.TaskRunnable;
import dsgo.pro.player.utils.logging.Logger;

import java.io.File;

public class AudioPlayerNew implements IAudioPlayer {

    private final Logger logger = Logger.getForCurrentInstance(this);

    private final Context _context;
    private final BandwidthMeter _bandwidthMeter;
    private final ProgressiveMediaSource.Factory _mediaSourceFactory;
    /**
     * Local files and HTTP streams get separate source factories; both send the agent string
     * "dsgopro".
     */
    private final ProgressiveMediaSource.Factory _httpMediaSourceFactory;

    private SimpleExoPlayer _player;
    private ConcatenatingMediaSource _playlist;
    /**
     * Playlist window of the buffered item. A value of -1 means the buffered item is already
     * playing and play must not seek.
     */
    private int _bufferedIndex = 0;
    private IAudioPlayingItem _buffered;
    private IAudioPlayingItem _playing;
    /**
     * Pending delayed restart. At most one exists at a time.
     */
    private ITask<Void> _restartTask;

    public AudioPlayerNew(Context context){

        logger.debug("Create");

        _context = context;
        _bandwidthMeter = new DefaultBandwidthMeter();

        DefaultDataSourceFactory mediaDataSourceFactory = new DefaultDataSourceFactory(context, "dsgopro");
        _mediaSourceFactory = new ProgressiveMediaSource.Factory(mediaDataSourceFactory);

        DefaultHttpDataSourceFactory httpDataSourceFactory = new DefaultHttpDataSourceFactory("dsgopro");
        _httpMediaSourceFactory = new ProgressiveMediaSource.Factory(httpDataSourceFactory);
    }

    class PlayerListener implements Player.EventListener{

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

            logger.debug("onPlayerStateChanged %b %d", playWhenReady, playbackState);

            // Ending and going idle are both treated like an error and lead to a restart attempt.
            if(Player.STATE_ENDED == playbackState || Player.STATE_IDLE == playbackState){
                restartDelayed();
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException exception) {

            logger.error(exception, "onPlayerError");

            restartDelayed();
        }
    }

    class PlayerAnalyticsListener implements AnalyticsListener{

        @Override
        public void onBandwidthEstimate(AnalyticsListener.EventTime eventTime, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate) {
            logger.debug(
                    "onBandwidthEstimate totalLoadTime=%d totalBytesLoaded=%d bitrateEstimate=%d",
                    totalLoadTimeMs, totalBytesLoaded, bitrateEstimate
            );
        }

        @Override
        public void onAudioUnderrun(AnalyticsListener.EventTime eventTime, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
            logger.debug(
                    "onAudioUnderrun bufferSize=%d bufferSizeMs=%d elapsedSinceLastFeedMs=%d",
                    bufferSize, bufferSizeMs, elapsedSinceLastFeedMs
            );
        }
    }

    @Override
    public void buffer(IAudioPlayingItem item) {

        _buffered = item;

        internalBuffer(_buffered, false);
    }

    private void internalBuffer(IAudioPlayingItem item, boolean force) {

        logger.debug(
                "buffer resId: %d from: %d end: %d startAt: %d",
                item.content().content().resourceId(),
                item.content().content().startFromMillis(),
                item.content().content().endAtMillis(),
                item.content().changedAt()
        );

        // Time already elapsed since the item's schedule change, clamped at 0. It trims the start
        // of file clips.
        long lag = Math.max(0, ScheduleTimeService.instance().timestamp() - item.content().changedAt());

        logger.debug(
                "buffering lag %d, duration: %d",
                lag,
                item.content().content().endAtMillis() - item.content().content().startFromMillis()
        );

        Resource resource = item.resource(item.content().content().resourceId());

        // force skips this check. It is used when play finds no player and when tryRestart
        // rebuilds the current stream.
        if(!force && _playing != null){

            // Same schedule entry, or the same stream resource as the one playing. A stream
            // therefore keeps playing across schedule changes that point to the same stream.
            if(_playing.content().changedAt() == item.content().changedAt()
                    || (
                            resource.type() == Resource.Type.AudioStream
                            && item.content().content().resourceId() == _playing.content().content().resourceId()
                    )
            )
            {
                logger.debug("buffer is same, skip");
                _bufferedIndex = -1;
                return;
            }
        }

        boolean isNew;

        // A new playlist has to be given to the player through prepare. An existing one is
        // extended in place.
        if(_playlist == null){
            _playlist = new ConcatenatingMediaSource();
            isNew = true;
        }
        else if(_player != null && _player.getCurrentWindowIndex() > 1) {
            isNew = false;
            logger.debug("remove");
            _playlist.removeMediaSource(0);
        }
        else {
            isNew = false;
        }

        switch (resource.type()){

            case AudioStream: {

                Uri sourceUri = Uri.parse(resource.path());
                logger.debug("buffer %s", sourceUri.toString());
                _playlist.addMediaSource(_httpMediaSourceFactory.createMediaSource(sourceUri));

                break;
            }
            case AudioFile: {

                Uri sourceUri = Uri.parse(new File(resource.path(), "file").getAbsolutePath());
                logger.debug("buffer %s", sourceUri.toString());

                // ClippingMediaSource takes microseconds. Example: start 2000 ms plus lag 500
                // clips from 2,500,000 us, and end 5000 ms clips to 5,000,000 us.
                _playlist.addMediaSource(
                        new ClippingMediaSource(
                                _mediaSourceFactory.createMediaSource(sourceUri),
                                (item.content().content().startFromMillis() + lag) * 1000,
                                item.content().content().endAtMillis() * 1000
                        )
                );

                break;
            }
            default:
                // Other resource types add nothing and leave _bufferedIndex as it was.
                return;
        }

        if(_player == null){

            logger.debug("buffer create player");

            // Buffers 30 to 60 seconds ahead and starts playback after 1 second buffered, or 2
            // seconds after a rebuffer.
            DefaultLoadControl loadControl = new DefaultLoadControl.Builder()
                    .setBufferDurationsMs(30000, 60000, 1000, 2000)
                    .createDefaultLoadControl();

            _player = new SimpleExoPlayer.Builder(_context, new DefaultRenderersFactory(_context))
                    .setTrackSelector(new DefaultTrackSelector(_context, new AdaptiveTrackSelection.Factory()))
                    .setLoadControl(loadControl).setBandwidthMeter(_bandwidthMeter).build();

            _player.addListener(new PlayerListener());
            _player.addAnalyticsListener(new PlayerAnalyticsListener());
            // The player is created paused; play turns playback on.
            _player.setPlayWhenReady(false);
            _player.prepare(_playlist);
        }
        else{

            if(isNew){
                _player.prepare(_playlist);
            }

            logger.debug("buffer reuse player %d %d", _playlist.getSize(), _player.getCurrentWindowIndex());
        }

        // The source just appended is the last window.
        _bufferedIndex =  (_playlist.getSize() - 1);
    }

    @Override
    public void play() {

        if(_buffered != null){

            // After stop there is no player, so the buffered item is loaded now with force, which
            // recreates the player and playlist.
            if(_player == null){
                logger.warning("buffer on playing");
                internalBuffer(_buffered, true);
            }

            if(_bufferedIndex != -1) {

                logger.debug("play %d %d %d", _playlist.getSize(), _player.getCurrentWindowIndex(), _bufferedIndex);

                ScheduleTimeService.instance().timestamp();

                _playing = _buffered;

                // Jumps to the start of the buffered window; any earlier windows stay in the
                // playlist.
                _player.seekTo(_bufferedIndex, 0);
                _player.setPlayWhenReady(true);
            }
        }
    }

    @Override
    public void stop() {

        if(_restartTask != null){
            _restartTask.cancel();
            _restartTask = null;
        }

        // Releasing the player also drops the playlist, so the next buffer creates both again.
        if(_player != null){
            _player.release();
            _player = null;
            _playlist = null;
        }
    }

    @Override
    public void free() {

        if(_restartTask != null){
            _restartTask.cancel();
            _restartTask = null;
        }

        if(_player != null){
            _player.release();
            _player = null;
            _playlist = null;
        }
    }

    private void tryRestart(){

        logger.debug("tryRestart start");

        if(_player == null){
            logger.debug("tryRestart canceled, no player");
            return;
        }

        if(_playing == null){
            logger.debug("tryRestart canceled, no playing");
            return;
        }

        Resource resource = _playing.resource(_playing.content().content().resourceId());

        // Only streams are restarted. Clipped files that end or fail are left as they are.
        if(resource.type() !=  Resource.Type.AudioStream){
            logger.debug("tryRestart canceled, no stream");
            return;
        }

        // No restart when a different resource is already buffered, since play will switch to it.
        if(_playing.content().content().resourceId() != _buffered.content().content().resourceId()){
            logger.debug("tryRestart canceled, buffering other");
            return;
        }

        logger.debug("tryRestart run");
        // Resets the player and drops the playlist. internalBuffer then builds a new playlist,
        // treats it as new and prepares the player with it.
        _player.stop(true);
        _playlist = null;
        internalBuffer(_playing, true);
        _player.setPlayWhenReady(true);

        logger.debug("tryRestart complete");
    }

    private void restartDelayed(){

        logger.debug("tryRestart delayed");

        // A restart is already pending, so repeated events within the delay collapse into one.
        if(_restartTask != null){
            logger.debug("tryRestart delayed cancel exists");
            return;
        }

        // Runs on the UI thread one second later, which gives a failing stream a short pause
        // before it is retried.
        _restartTask = TaskFactory.runDelayedUI(1000, new TaskRunnable<Void, Void>() {
            @Override
            protected Void run(Void input) throws Exception {
                // Cleared after tryRestart, so the idle event raised by the restart itself does not
                // schedule another one.
                tryRestart();
                _restartTask = null;
                return null;
            }
        });
    }
}
