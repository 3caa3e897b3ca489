/*
 * Plays scheduled local video files with ExoPlayer inside a black frame whose aspect ratio follows
 * the video. Buffering creates the player when it is first needed and adds each item to a
 * concatenated playlist as a clipped source. The clip is trimmed by the item's start and end
 * offsets plus the time already elapsed since its schedule change. play() then seeks to the last
 * added window and starts it. An item that starts more than 100 ms after the current one ends is
 * held until playback ends or play() runs, then buffered on a new player. Fit mode and volume are
 * worked out for each item and applied on the first rendered frame.
 */
package dsgo.pro.player.android.views.playing.players;

import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ClippingMediaSource;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.video.VideoListener;

import dsgo.pro.player.core.services.impls.ScheduleTimeService;
import dsgo.pro.player.protobuf.server.VideoFitTypeProto;
import dsgo.pro.player.protobuf.server.VideoOptionsProto;
import dsgo.pro.player.tasks.ITask;
import dsgo.pro.player.tasks.TaskSource;
import dsgo.pro.player.utils.Config;
import dsgo.pro.player.utils.logging.Logger;

import java.io.File;

public class VideoPlayer extends PlayerBase implements VideoListener
{
    private final Logger logger = Logger.getForCurrentInstance(this);

    private final FrameLayout _root;
    private final AspectRatioFrameLayout _aspectRatioFrame;
    private final TextureView _textureView;
    /**
     * Completed with null when the texture view's surface first becomes available; onInited()
     * returns it as a task to wait on.
     */
    private final TaskSource<Void> _available = new TaskSource<>();
    private final ProgressiveMediaSource.Factory _mediaSourceFactory;

    private SurfaceView _surfaceView;
    public static final int SURFACE_ID = View.generateViewId();

    private SimpleExoPlayer _player;
    private ConcatenatingMediaSource _playlist;
    /**
     * Item held back because its start is too far after the current item's end; play() or the
     * ended-state handler takes it and clears the field.
     */
    private IPlayer.IPlayingItem _wantBuffered;

    /**
     * setOptions only stages the resize mode and volume here; onRenderedFirstFrame applies them,
     * so they change when the new video's first frame appears.
     */
    private int _nextResizeMode;
    private float _nextVolume;

    public ITask<Void> onInited()
    {
        return _available;
    }

    /**
     * Playlist window index of the source added most recently; play() seeks to it. A deferred item
     * does not update it.
     */
    private int _bufferedIndex = 0;

    private final boolean useTextureView = true;
    /**
     * When true, onVideoSizeChanged passes the measured ratio to the aspect ratio frame.
     */
    private final boolean useAspectRatio = true;

    public VideoPlayer(Context context)
    {
        logger.debug("create");

        // The view tree is root frame, then aspect ratio frame, then texture view, each filling
        // its parent; the root's black background shows in any letterbox bars.
        _root = new FrameLayout(context);
        _root.setBackgroundColor(Color.BLACK);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;

        
        _aspectRatioFrame = new AspectRatioFrameLayout(context);
        _aspectRatioFrame.setLayoutParams(lp);
        _root.addView(_aspectRatioFrame);

        lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        _textureView = new TextureView(context);
        _textureView.setLayoutParams(lp);
        _textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                _available.setResult(null);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Returning false means the view does not release the SurfaceTexture itself when
                // it is destroyed.
                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        });
        _aspectRatioFrame.addView(_textureView);

        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, "dsgopro");
        _mediaSourceFactory = new ProgressiveMediaSource.Factory(dataSourceFactory);

    }

    @Override
    public View view() {
        return _root;
    }

    @Override
    public void buffer(IPlayer.IPlayingItem item)
    {
        super.buffer(item);

        // Unless full video buffering is configured, items are fed ahead of play only to a player
        // that already exists; otherwise play() buffers buffered() when it finds no player.
        if (!Config.getConfig().fullVideoBuffering() && _player == null) {
            return;
        }

        internalBuffer(item);
    }

    private void internalBuffer(IPlayer.IPlayingItem item)
    {
        logger.debug("buffer resId: %d from: %d end: %d startAt: %d"
                , item.content().content().resourceId()
                , item.content().content().startFromMillis()
                , item.content().content().endAtMillis()
                , item.content().changedAt()
        );
        // Lag since the item's scheduled change, never below zero. With timestamp 10500 and
        // changedAt 10000, the clip start moves 500 ms later so playback keeps pace with the
        // schedule.
        long diff = Math.max(0, ScheduleTimeService.instance().timestamp() - item.content().changedAt());

        logger.debug("buffering lag %d, duration: %d",
                diff,
                item.content().content().endAtMillis() - item.content().content().startFromMillis()
        );
        // A resource's media is always the entry named "file" inside the resource's path.
        Uri mediaSrc = Uri.parse(
                new File(
                        item.resource(item.content().content().resourceId()).path(),
                        "file"
                ).getAbsolutePath()
        );
        logger.debug("buffer %s", mediaSrc.toString());
        if (_player == null) {
            logger.debug("buffer create player");

            _player = new SimpleExoPlayer.Builder(_root.getContext())
                    .setTrackSelector(new DefaultTrackSelector(_root.getContext()))
                    .build();

            _player.addListener(new PlayerListener());
            _player.addVideoListener(this);
            _playlist = new ConcatenatingMediaSource();
            // ClippingMediaSource takes microseconds. With startFromMillis 2000 and a lag of 500,
            // the clip runs from 2500000 to endAtMillis * 1000.
            _playlist.addMediaSource(
                    new ClippingMediaSource(
                            _mediaSourceFactory.createMediaSource(mediaSrc),
                            (item.content().content().startFromMillis() + diff)* 1000,
                            item.content().content().endAtMillis() * 1000
                    )
            );

            _player.setVideoTextureView(_textureView);

            setOptions(item);

            // The player is prepared with playWhenReady off, so it loads but does not start;
            // play() turns playWhenReady on.
            _player.setPlayWhenReady(false);
            _player.prepare(_playlist);
        } else {
            // This reads playing() without a null check, so an item is expected to be playing
            // whenever the player exists. The value is the gap between this item's start and
            // the playing item's end, changedAt + endAtMillis - startFromMillis. For example,
            // 10000 + 6000 - 1000 = 15000; a new item at 15300 gives a gap of 300.
            long lastEnd = item.content().changedAt() - (playing().content().changedAt() + playing().content().content().endAtMillis() - playing().content().content().startFromMillis());

            // A gap of up to 100 ms, or a negative gap from an overlap, lets the item join the
            // running playlist; a larger gap defers it.
            if (lastEnd > 100) {
                logger.debug("reuse early %d", lastEnd);
                // wait for prev playing
                _wantBuffered = item;
                return;
            }

            logger.debug("buffer reuse player %d %d", _playlist.getSize(), _player.getCurrentWindowIndex());

            // Once the current window is past index 1, the oldest source is dropped, removing at
            // most one per call; _bufferedIndex is recomputed below, after the indices have
            // shifted.
            if (_player.getCurrentWindowIndex() > 1) {
                // remove played
                logger.debug("remove");
                _playlist.removeMediaSource(0);
            }
            _playlist.addMediaSource(
                    new ClippingMediaSource(
                            _mediaSourceFactory.createMediaSource(mediaSrc),
                            (item.content().content().startFromMillis() + diff)* 1000,
                            item.content().content().endAtMillis() * 1000
                    )
            );
        }
        // Points at the source just added; on the first buffer of a new player this is 0.
        _bufferedIndex = _playlist.getSize() - 1;
    }



    @Override
    public void play()
    {
        // Playing takes over any item still waiting for the previous source to end.
        IPlayer.IPlayingItem deferred = _wantBuffered;
        _wantBuffered = null;

        // Nothing starts without a buffered item.
        if (buffered() == null) return;
        // A deferred item means the old player still holds the previous playlist, so that player
        // is released and the buffered item is rebuilt on a new one just below.
        if (deferred != null) {
            freePlayer();
        }
        if (_player == null) {
            logger.warning("buffer on playing");
            internalBuffer(buffered());
        }

        logger.debug("play %d %d %d", _playlist.getSize(), _player.getCurrentWindowIndex(), _bufferedIndex);
        logger.debug("playing lag %d ",
                ScheduleTimeService.instance().timestamp()  - buffered().content().changedAt()
        );

        long now = ScheduleTimeService.instance().timestamp();
        logger.debug("playToPlay time %d", now - _prevPlaytime);

        if (playing() != null) {
            long duration = playing().content().content().endAtMillis() - playing().content().content().startFromMillis();
            long position = _player.getCurrentPosition();
            logger.debug("Prev duration: %d position %d diff %d",
                    duration, position, duration - position
            );

        }

        _prevPlaytime = now;

        super.play();

        // Position 0 is the start of the clipped window, which already skips the lag measured when
        // the item was buffered.
        _player.seekTo(_bufferedIndex, 0);

        setOptions(playing());

        _player.setPlayWhenReady(true);
    }

    private void setOptions(IPlayer.IPlayingItem item)
    {
        VideoOptionsProto.VideoOptions videoOptions = item.resource(item.content().content().resourceId()).options().videoOptions();
        // Only an explicit FILL fit type stretches the video. Missing options or any other type
        // fit the video inside the frame, keeping its aspect.
        _nextResizeMode = (videoOptions != null && videoOptions.hasFitType() && videoOptions.getFitType() == VideoFitTypeProto.VideoFitType.VIDEO_FIT_FILL)
            ? AspectRatioFrameLayout.RESIZE_MODE_FILL
            : AspectRatioFrameLayout.RESIZE_MODE_FIT;

        // Items without sound play at volume 0.
        _nextVolume = item.hasSound() ? 1f: 0f;
    }

    @Override
    public void free()
    {
        logger.debug("free");
        super.free();

        freePlayer();
    }

    @Override
    public void beforeFree()
    {
        super.beforeFree();

        freePlayer();
    }

    /**
     * Releases the player and drops both it and its playlist; does nothing when no player exists,
     * so the callers may run it more than once.
     */
    private void freePlayer()
    {
        if (_player != null) {
            _player.release();
            _player = null;
            _playlist = null;
        }
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio)
    {
        logger.debug("onVideoSizeChanged %d x %d", width, height);
        // Width is scaled by the pixel aspect: 1920 x 1080 with square pixels gives about 1.78. A
        // zero dimension falls back to 1.
        float aspectRatio = height == 0 || width == 0
                ? 1
                : (width * pixelWidthHeightRatio) / height;

        if (useAspectRatio) _aspectRatioFrame.setAspectRatio(aspectRatio);

    }

    @Override
    public void onRenderedFirstFrame()
    {
        logger.debug("onRenderedFirstFrame");
        _aspectRatioFrame.setResizeMode(_nextResizeMode);
        _player.setVolume(_nextVolume);
    }

    private long _prevPlaytime = 0;

    class PlayerListener implements Player.EventListener
    {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState)
        {
            logger.debug("onPlayerStateChanged %b %d", playWhenReady, playbackState);

            // On end the player is always released; a deferred item is then buffered on a new
            // player, which stays paused until the next play().
            if (Player.STATE_ENDED == playbackState) {
                freePlayer();

                IPlayer.IPlayingItem item = _wantBuffered;
                _wantBuffered = null;
                if (item != null) {
                    logger.debug("onPlayerStateChanged buffering");
                    freePlayer();

                    internalBuffer(item);
                }
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException error)
        {
            logger.error(error, "onPlayerError");
            // After an error the player is gone; the next buffer with full buffering on, or the
            // next play(), builds a new one.
            freePlayer();
        }

    }

    @Override
    public void hide() {

    }

    @Override
    public void show() {

    }
}
