/*
 * Plays the scheduled item's video file with Android's MediaPlayer into one SurfaceView, held in
 * an aspect ratio frame on a black background. buffer creates and prepares a new platform player
 * for the next item in a PlayerHolder. Once prepared, the player seeks to the content start plus
 * the time already elapsed since the content changed, and the finished seek marks the holder
 * ready. play releases the previously playing player and promotes the buffered holder, starting it
 * at once or as soon as its seek completes. If creation failed or the player reported an error,
 * play rebuilds it first. After play, _playing and _buffered refer to the same holder, which
 * freeBuffered checks for.
 */
package dsgo.pro.player.android.views.playing.players;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

import dsgo.pro.player.core.services.impls.ScheduleTimeService;
import dsgo.pro.player.tasks.ITask;
import dsgo.pro.player.tasks.TaskResult;
import dsgo.pro.player.tasks.TaskRunnable;
import dsgo.pro.player.tasks.TaskSource;
import dsgo.pro.player.utils.logging.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class MediaPlayer extends PlayerBase {

    private final Logger logger = Logger.getForCurrentInstance(this);

    private final Context _context;

    private final RelativeLayout _root;
    private final AspectRatioFrameLayout _aspectRatioFrame;
    /**
     * Completed when the surface is created; onInited returns it.
     */
    private final TaskSource<Void> _available = new TaskSource<>();

    private SurfaceView _surfaceView;

    private PlayerHolder _playing;

    private PlayerHolder _buffered;

    public MediaPlayer(Context context) {
        this.logger.debug("create");

        _context = context;

        _root = new RelativeLayout(context);
        _root.setBackgroundColor(Color.BLACK);

        // Fills the parent, centered and inset by one pixel on each side, so the black root shows
        // around the frame.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        layoutParams.setMargins(1, 1, 1, 1);

        _aspectRatioFrame = new AspectRatioFrameLayout(context);
        _aspectRatioFrame.setLayoutParams(layoutParams);

        _root.addView(_aspectRatioFrame);

        FrameLayout.LayoutParams surfaceParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);


        _surfaceView = new SurfaceView(context);
        _surfaceView.setLayoutParams(surfaceParams);
        _surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                MediaPlayer.this.logger.debug("surfaceCreated");
                MediaPlayer.this._available.setResult(null);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                MediaPlayer.this.logger.debug("surfaceChanged %d %d", width, height);
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                MediaPlayer.this.logger.debug("surfaceDestroyed");
            }
        });
        // Keeps the surface behind the window rather than on top, so views drawn in the view tree
        // can appear over the video.
        _surfaceView.setZOrderMediaOverlay(false);
        _surfaceView.setZOrderOnTop(false);

        _aspectRatioFrame.addView(_surfaceView);
    }

    public ITask<Void> onInited() {
        return _available;
    }

    @Override
    public View view() {
        return _root;
    }

    @Override
    public void buffer(IPlayer.IPlayingItem playingItem) {
        super.buffer(playingItem);

        // Drops a previous buffered holder that was never promoted before a new one is built; a
        // holder already promoted by play is left for freePlaying.
        freeBuffered();
        internalBuffer(playingItem);
    }

    private void internalBuffer(IPlayer.IPlayingItem playingItem) {
        // The holder is stored before anything can fail, so after an exception play finds it with
        // a null player and can rebuffer from the saved item.
        _buffered = new PlayerHolder();
        _buffered.item = playingItem;

        try {
            this.logger.debug("buffer resId: %d from: %d end: %d startAt: %d",
                    playingItem.content().content().resourceId(),
                    playingItem.content().content().startFromMillis(),
                    playingItem.content().content().endAtMillis(),
                    playingItem.content().changedAt());

            // lag is how long the content has been running by schedule time, clamped to zero when
            // the change lies ahead. For example, startFromMillis 5000 with a change 1200 ms ago
            // gives a seek to 6200 once prepared.
            long lag = ScheduleTimeService.instance().timestamp() - playingItem.content().changedAt();

            lag = Math.max(0, lag);

            this.logger.debug("buffering lag %d, duration: %d", lag, playingItem.content().content().endAtMillis() - playingItem.content().content().startFromMillis());


            // The media file is named "file" inside the directory of the content's main resource.
            String path = playingItem.resource(playingItem.content().content().resourceId()).path();
            File file = new File(path, "file");



            Uri uri = Uri.parse(file.getAbsolutePath());


            android.media.MediaPlayer mediaPlayer = new android.media.MediaPlayer();

            mediaPlayer.setOnErrorListener(new ErrorListener(_buffered));
            mediaPlayer.setOnInfoListener(new InfoListener());
            // seek past the time already elapsed since the content changed
            mediaPlayer.setOnPreparedListener(new PreparedListener((int) (playingItem.content().content().startFromMillis() + lag)));

            SeekCompleteListener seekCompleteListener = new SeekCompleteListener();
            mediaPlayer.setOnSeekCompleteListener(seekCompleteListener);
            mediaPlayer.setOnCompletionListener(new CompletionListener());

            mediaPlayer.setDataSource(_context, uri);
            // Preparation runs asynchronously: PreparedListener then seeks, and
            // SeekCompleteListener completes its task, so nothing here waits.
            mediaPlayer.prepareAsync();

            mediaPlayer.setOnVideoSizeChangedListener(new VideoSizeListener());

            // player and prepared are set only after setDataSource and prepareAsync succeed, so a
            // failure above leaves player null for play to detect.
            _buffered.player = mediaPlayer;
            _buffered.prepared = seekCompleteListener.reached();
        } catch (Exception e) {
            logger.error(e, "buffer");
        }
    }

    @Override
    public void play() {
        // The base state is updated first, so even a failed start below is recorded as playing.
        super.play();
        this.logger.debug("play");

        try {
            // Releases the previously playing player before promoting the buffered one; _playing
            // is not cleared here and is overwritten below.
            freePlaying();

            if (_buffered == null) return;

            // A holder whose creation threw, or whose player reported an error, is rebuilt from
            // its item at play time. internalBuffer replaces _buffered, so the lag and seek are
            // computed against the current time.
            if (_buffered.player == null || _buffered.error != null) {
                if (_buffered.player != null) {
                    _buffered.player.release();
                }

                this.logger.warning("buffering in playing time");
                internalBuffer(_buffered.item);
            }

            // _buffered keeps pointing at the same holder, which is why freeBuffered skips a
            // holder equal to _playing.
            _playing = _buffered;

            if (_playing.player != null) {
                // Starts at once if the seek after prepare has finished. Otherwise it chains
                // StartRunnable onto that task with NextOnUI, so start runs once the task
                // completes.
                if (_playing.prepared.isComplete()) {
                    start(_playing.player);
                } else {
                    _playing.prepared.NextOnUI(new StartRunnable(_playing.player));
                }
            } else {
                this.logger.error("playing player is null");
            }
        } catch (Exception e) {
            logger.error(e, "play");
        }
    }

    private void start(android.media.MediaPlayer player) {
        // The shared surface is attached at start, not at buffer time, so a preparing buffered
        // player does not take the surface the playing one draws on.
        player.setDisplay(_surfaceView.getHolder());
        player.start();
    }

    /**
     * Starts the player captured at play time, so a later change of _playing does not redirect it.
     */
    class StartRunnable extends TaskRunnable<TaskResult<Void>, Void> {

        private final android.media.MediaPlayer _player;

        StartRunnable(android.media.MediaPlayer player) {
            _player = player;
        }

        @Override
        protected Void run(TaskResult<Void> holder) throws Exception {
            MediaPlayer.this.start(_player);
            return null;
        }
    }

    @Override
    public void free() {
        super.free();

        // Playing goes first; freeBuffered then skips a holder that is also the playing one, so
        // that player is released only once.
        freePlaying();
        freeBuffered();
    }

    private void freeBuffered() {
        // Skipping the holder shared with _playing avoids releasing it a second time and canceling
        // its start.
        if (_buffered == null || _buffered == _playing) return;

        if (_buffered.prepared != null) {
            _buffered.prepared.cancel();
        }

        if (_buffered.player != null) {
            _buffered.player.release();
        }

        _buffered = null;
    }

    @Override
    public void beforeFree() {
        super.beforeFree();

        // Only the playing player is released ahead of free; the buffered one lives until free.
        freePlaying();
    }

    /**
     * Showing or hiding neither starts nor stops the media.
     */
    @Override
    public void show() {
    }

    @Override
    public void hide() {
    }

    /**
     * Releases resources but keeps the _playing reference; play overwrites it, and freeBuffered
     * compares against it.
     */
    private void freePlaying() {
        if (_playing == null) return;

        if (_playing.prepared != null) {
            _playing.prepared.cancel();
        }

        if (_playing.player != null) {
            _playing.player.release();
        }

        if (_playing.inputStream != null) {
            try {
                _playing.inputStream.close();
            } catch (IOException e) {
                this.logger.error(e, "freePlaying inputStream");
            }
        }
    }

    /**
     * One platform player with its error code from ErrorListener, the task that completes on its
     * finished seek, and the item needed to rebuild it.
     */
    class PlayerHolder {
        public android.media.MediaPlayer player;
        public Integer error = null;
        public FileInputStream inputStream;
        public ITask<Void> prepared;
        public IPlayer.IPlayingItem item;
    }

    class SeekCompleteListener implements android.media.MediaPlayer.OnSeekCompleteListener {

        /**
         * Completed by the seek that onPrepared issues.
         */
        private final TaskSource<Void> _reached = new TaskSource<>();

        @Override
        public void onSeekComplete(android.media.MediaPlayer mp) {
            MediaPlayer.this.logger.debug("onSeekComplete");
            _reached.setResult(null);
        }

        public ITask<Void> reached() {
            return _reached;
        }
    }

    class VideoSizeListener implements android.media.MediaPlayer.OnVideoSizeChangedListener {

        @Override
        public void onVideoSizeChanged(android.media.MediaPlayer mp, int width, int height) {
            MediaPlayer.this.logger.debug("onVideoSizeChanged( %d ) %d %d", System.identityHashCode(mp), width, height);

            // Zero sizes mean the video size is not known yet and would divide by zero. For
            // example, 1920 by 1080 gives a ratio of about 1.78. Every player created here reports
            // into the same frame.
            if (width == 0 || height == 0) return;

            _aspectRatioFrame.setAspectRatio((float) width / (float) height);
        }
    }

    class CompletionListener implements android.media.MediaPlayer.OnCompletionListener {

        @Override
        public void onCompletion(android.media.MediaPlayer mp) {
            MediaPlayer.this.logger.debug("onCompletion");
        }
    }

    class PreparedListener implements android.media.MediaPlayer.OnPreparedListener {

        private int _seek;

        PreparedListener(int seek) {

            _seek = seek;
        }

        @Override
        public void onPrepared(android.media.MediaPlayer mp) {
            MediaPlayer.this.logger.debug("prepared");
            // Seeking happens here because the platform player accepts seekTo only once prepared.
            mp.seekTo(_seek);
        }
    }

    class InfoListener implements android.media.MediaPlayer.OnInfoListener {

        @Override
        public boolean onInfo(android.media.MediaPlayer mp, int what, int extra) {
            MediaPlayer.this.logger.debug("Info what %d extra %d", what, extra);
            // Returning false leaves info events unhandled; they are only logged.
            return false;
        }
    }

    class ErrorListener implements android.media.MediaPlayer.OnErrorListener {

        private final PlayerHolder _holder;

        ErrorListener(PlayerHolder holder) {
            _holder = holder;
        }

        @Override
        public boolean onError(android.media.MediaPlayer mp, int what, int extra) {
            MediaPlayer.this.logger.error("error what %d extra %d", what, extra);

            // The error code marks the holder so the next play rebuilds it. Returning true tells
            // the platform the error was handled, so OnCompletionListener is not called.
            _holder.error = what;
            return true;
        }
    }

}
