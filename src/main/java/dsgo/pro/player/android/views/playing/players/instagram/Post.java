/*
 * Shows one post inside a parent player view: the constructor inflates the post layout, picks a
 * layout state from the screen size and builds a muted video player that draws into a texture
 * view. Callers run buffer to load the first content item and then play to show it. For an album,
 * buffer also queues the later items, and play schedules each next one on the UI thread after the
 * current item's duration, buffering it ahead while the current one shows. Images and video share
 * the media area, and the active view is raised above the other by Z order. Video size callbacks
 * feed the aspect into the layout state, either stored for later or applied at once; stop cancels
 * the pending step and free also releases the player.
 */
package dsgo.pro.player.android.views.playing.players.instagram;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.video.VideoListener;

import dsgo.pro.player.R;
import dsgo.pro.player.android.views.playing.players.IPlayer;
import dsgo.pro.player.android.views.playing.players.InstagramPlayer;
import dsgo.pro.player.core.services.impls.ScheduleTimeService;
import dsgo.pro.player.tasks.ITask;
import dsgo.pro.player.tasks.TaskFactory;
import dsgo.pro.player.tasks.TaskRunnable;
import dsgo.pro.player.utils.logging.Logger;

import java.io.File;
import java.util.LinkedList;
import java.util.Objects;
import java.util.Queue;

/**
 * Registered as a VideoListener on its own player, so size and first-frame events arrive here for
 * whichever video item is loaded.
 */
public class Post implements VideoListener {
    private final Logger logger = Logger.getForCurrentInstance(this);
    private final InstagramPlayer _parent;
    private final ProgressiveMediaSource.Factory _mediaSourceFactory;

    public final ConstraintLayout _root;
    public final AspectRatioFrameLayout _mediaView;
    public final TextView _title;
    public final TextView _text;
    public final TextView _date;
    public final View _topContainer;
    public final View _bottomContainer;
    public final View _bodyBack;
    public final View _dateDivider;
    public final ImageView _qr;
    public final TextView _qrText;

    private final ImageView _imageView;
    private final TextureView _videoView;

    /**
     * Layout strategy chosen once in the constructor; it applies constraints, texts and theme to
     * the root each time applyData runs.
     */
    private final StateBase _state;

    public InstagramData _data;

    private ConcatenatingMediaSource _playlist;
    private final SimpleExoPlayer _videoPlayer;

    /**
     * _buffering is the item loaded ahead and _playing the one on screen; playContent moves
     * _buffering into _playing.
     */
    private InstagramContent _buffering;
    private InstagramContent _playing;
    private IPlayer.IPlayingItem _item;

    /**
     * Remaining milliseconds of the buffered item, its duration minus the start offset;
     * playContent copies it into _duration, which becomes the delay before the next album step.
     */
    private long _bufferingDuration;
    /**
     * Aspect saved while buffering and applied when the item is shown: height over width for
     * images, display width over height for video; null until first stored.
     */
    private Float _bufferedAspect;
    /**
     * Image path whose decode was put off because an image was on screen; playContent decodes it
     * and sets it back to null.
     */
    private String _bufferingPath;

    /**
     * Album items still to show after the current one, in order; null for non-album posts.
     */
    private Queue<InstagramContent> _contenQueue = null;
    private ITask<Void> _queueTask = null;

    private long _duration;

    /**
     * Uptime of the last playContent, used only to log how long the previous item stayed on
     * screen.
     */
    private long _lastApply = 0;
    /**
     * Start position for the buffered video, applied once on its first rendered frame.
     */
    private long _offset = 0;

    /**
     * Mode for onVideoSizeChanged: 0 ignores size events, 1 stores the aspect for later, 2 applies
     * it to the layout at once.
     */
    private int _wantVideoAspectRatio = 0;


    public Post(
            final InstagramPlayer parent,
            final ViewGroup root,
            final Context ctx,
            final int width,
            final int height
    ) {
        this.logger.debug("Create post for %d", System.identityHashCode(parent));

        this._parent = parent;
        var mediaFactory = new DefaultDataSourceFactory(ctx, "dsgopro");
        this._mediaSourceFactory = new ProgressiveMediaSource.Factory(mediaFactory);
        this._root = (ConstraintLayout)
                ((LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.instagram_post, root, false);
        root.addView(this._root);

        this._mediaView = this._root.findViewById(R.id.aspectratioView);
        this._title = this._root.findViewById(R.id.titleView);
        this._text = this._root.findViewById(R.id.bodyText);
        this._date = this._root.findViewById(R.id.dateView);
        this._imageView = this._root.findViewById(R.id.imageView);
        this._videoView = this._root.findViewById(R.id.videoView);
        this._topContainer = this._root.findViewById(R.id.topContainer);
        this._bottomContainer = this._root.findViewById(R.id.bottomContainer);
        this._bodyBack = this._root.findViewById(R.id.bodyBack);
        this._dateDivider = this._root.findViewById(R.id.dateDivider);
        this._qr = this._root.findViewById(R.id.qr);
        this._qrText = this._root.findViewById(R.id.qrText);

        var curtain = this._root.findViewById(R.id.curtain);
        // The root stays hidden until buffer shows it; the curtain sits at Z 10 above both media
        // views at Z 1 until playContent raises one of them to 20.
        this._root.setVisibility(View.INVISIBLE);
        curtain.setZ(10);
        this._imageView.setZ(1);
        this._videoView.setZ(1);

        // For example, width 1080 and height 1920 is vertical with height 1920, so VerticalState;
        // width 1280 and height 720 is landscape without width 1920, so BannerState.
        var isVertical = height > width;

        if (isVertical ? height == 1920 : width == 1920) {
            this._state = isVertical
                    ? new VerticalState(this._root)
                    : new HorizontalState(this._root);
        } else {
            this._state = new BannerState(this._root);
        }

        this._videoPlayer = new SimpleExoPlayer.Builder(ctx).setTrackSelector(new DefaultTrackSelector(ctx)).build();
        this._videoPlayer.setVideoTextureView(this._videoView);
        this._videoPlayer.addVideoListener(this);
        this._videoPlayer.setVolume(0);


        var title = Typeface.createFromAsset(ctx.getAssets(),"Onest-ExtraBold.ttf");
        this._title.setTypeface(title);

        var text = Typeface.createFromAsset(ctx.getAssets(),"Onest-Regular.ttf");
        this._text.setTypeface(text);
        this._qrText.setTypeface(text);

        var date = Typeface.createFromAsset(ctx.getAssets(),"Onest-Medium.ttf");
        this._date.setTypeface(date);
    }

    public void buffer(
            IPlayer.IPlayingItem item
    ) {
        this._item = item;
        this._data = this._parent.getData(this._item);
        this.logger.debug("%d buffer %s", item.content().changedAt(), this._data.options().caption());

        this._root.setVisibility(View.VISIBLE);

        // The layout is applied before any media size is known, with aspect 0 and image or video
        // mode taken from the first content item.
        this.applyData(
                this._data.contents().get(0).type().equals("image"),
                0f
        );

        // Elapsed time since the content changed on the schedule clock, clamped at 0 so a future
        // change time gives no negative offset, plus the configured start; e.g. changedAt 1000,
        // now 4500 and start 500 give diff 3500 and offset 4000.
        var diff = ScheduleTimeService.instance().timestamp() - item.content().changedAt();
        diff = Math.max(0, diff);
        var offset = diff + item.content().content().startFromMillis();

        this.logger.debug("%d buffer diff= %d offset= %d", item.content().changedAt(), diff, offset);

        // With _playing cleared, bufferContent decodes an image now or prepares a new video
        // playlist instead of appending to the old one.
        this._playing = null;
        this._buffering = null;

        // A post that is not an album only ever shows its first content item, started at the full
        // offset.
        if(!this._data.type().equals("Instagram.Album")) {
            this.logger.debug("%d buffer non album apply content", item.content().changedAt());
            bufferContent(item, this._data.contents().get(0), offset);

            this._contenQueue = null;
            return;
        }

        this.logger.debug("%d album", item.content().changedAt());

        // skip album items already covered by the elapsed offset
        int index = 0;
        // After the loop, i is the item to start with and index points just past it; with offset 0
        // the first pass breaks at once, so item 0 is buffered from 0 and items from index 1 are
        // queued.
        InstagramContent i;
        do {
            i = this._data.contents().get(index);

            this.logger.debug("%d album check item at %d %s",
                    item.content().changedAt(), index, i.type()
            );

            ++index;
            if(offset > 0) {
                offset -= i.duration();
                this.logger.debug("%d album check item at %d offset %d %s",
                        item.content().changedAt(), index, offset, i.type()
                );
            } else {
                // A loop that uses up every item leaves index at the list size, so the queue stays
                // empty and the last item is buffered.
                break;
            }
        } while (offset >= 0 && index < this._data.contents().size());

        // The queue takes every item after i; queuePlay polls them one per step.
        this._contenQueue = new LinkedList<>();

        while(index < this._data.contents().size()) {
            this.logger.debug("%d album queue add %d %s",
                    item.content().changedAt(), index, this._data.contents().get(index).type()
            );

            this._contenQueue.add(this._data.contents().get(index));
            ++index;
        }

        // A negative remainder is passed as its positive value; zero or positive passes 0.
        bufferContent(item, i, (offset < 0 ? offset * -1 : 0));
    }

    /**
     * Needs a prior buffer call, since it reads _item and _buffering; shows the buffered item and,
     * for albums, starts the chain of delayed steps.
     */
    public void play() {
        this.logger.debug("%d play", this._item.content().changedAt());
        playContent();
        queuePlay();
    }

    /**
     * Cancelling the pending task stops _queueRunnable from showing the next album item after the
     * video halts.
     */
    public void stop() {
        this.logger.debug("stop");
        this._videoPlayer.stop();

        if(this._queueTask != null) {
            this._queueTask.cancel();
            this._queueTask = null;
        }
    }

    /**
     * After release the player can't be used again, so this Post can't show video afterwards.
     */
    public void free() {
        this.logger.debug("free");
        this.stop();
        this._videoPlayer.release();
    }

    /**
     * Schedules the next step after the current item's _duration and buffers the polled item right
     * away so it is ready when the step runs; a null or empty queue ends the chain.
     */
    private void queuePlay() {
        if(this._contenQueue != null && !this._contenQueue.isEmpty()) {
            this.logger.debug("%d play queue duration %d", this._item.content().changedAt(), this._duration);
            var item = this._contenQueue.poll();
            if(item != null) {
                this._queueTask = TaskFactory.runDelayedUI(
                        this._duration,
                        this._queueRunnable
                );

                bufferContent(this._item, item, 0);
            }
        }
    }

    /**
     * Each delayed step shows what queuePlay buffered and schedules the following one, walking the
     * album until the queue runs out.
     */
    private final TaskRunnable<Void, Void> _queueRunnable = new TaskRunnable<Void, Void>() {
        @Override
        protected Void run(Void args) throws Exception {
            logger.debug("%d _queueRunnable", _item.content().changedAt());

            playContent();
            queuePlay();
            return null;
        }
    };

    private void applyData(boolean asImage, float aspect) {
        this._state.apply(this._root, this, asImage, aspect);
    }

    /**
     * Only the aspect is kept, for applyBufferedData to use when the item is shown.
     */
    private void bufferedData(boolean asImage, float aspect) {
        this._bufferedAspect = aspect;
    }

    private void applyBufferedData(boolean asImage) {
        // With nothing stored yet, the layout gets aspect 0.
        this.applyData(asImage, this._bufferedAspect != null ? this._bufferedAspect : 0f);
    }

    /**
     * Loads one content item without showing it; offset is where a video should start, in
     * milliseconds.
     */
    private void bufferContent(IPlayer.IPlayingItem item, InstagramContent content, long offset) {
        this._buffering = content;

        this.logger.debug("%d bufferContent %s with offset %d", this._item.content().changedAt(), this._buffering.type(), offset);

        if(Objects.equals(this._buffering.type(), "image")) {
            this._wantVideoAspectRatio = 0;
            this._bufferingPath = new File(item.resource(content.id()).path(), "file").getAbsolutePath();

            // While an image is on screen the new bitmap can't go into the shared image view yet,
            // so its path is left in _bufferingPath for playContent; otherwise it is decoded and
            // its aspect stored now.
            if (this._playing == null || !Objects.equals(this._playing.type(), "image")) {
                var options = new BitmapFactory.Options();
                // Bounds-only decode reads the size without pixels; e.g. a 1080 wide, 1350 high
                // image gives aspect 1.25.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(this._bufferingPath, options);
                this.logger.debug("%d decodeBitmap sizes %d %d", this._item.content().changedAt(), options.outHeight, options.outWidth);
                bufferedData(true, (float) options.outHeight / (float) options.outWidth);

                var bitmap = BitmapFactory.decodeFile(this._bufferingPath);
                this._imageView.setImageBitmap(bitmap);
                this._bufferingPath = null;
            }
        } else if(Objects.equals(this._buffering.type(), "video")) {
            // Mode 1 stores the size of the coming video instead of resizing the layout for
            // content not yet shown.
            this._wantVideoAspectRatio = 1;
            var file = new File(item.resource(content.id()).path(), "file");

            this._offset = offset;
            var source = this._mediaSourceFactory.createMediaSource(Uri.parse(file.getAbsolutePath()));

            // While a video plays, the new source is appended to its playlist so the player moves
            // on without preparing again; otherwise a new playlist is prepared paused, to start in
            // playContent.
            if (this._playing != null && Objects.equals(this._playing.type(), "video")) {
                this._playlist.addMediaSource(source);
            } else {
                this._playlist = new ConcatenatingMediaSource();
                this._playlist.addMediaSource(source);

                this._videoPlayer.setPlayWhenReady(false);
                this._videoPlayer.prepare(this._playlist);
            }

            this.logger.debug("%d want  onRenderedFirstFrame", this._item.content().changedAt());
        }

        this._bufferingDuration = content.duration() - offset;
    }

    /**
     * Brings the buffered item on screen, raises its view to the front and sets _duration for the
     * next queued step.
     */
    private void playContent() {
        var now = SystemClock.uptimeMillis();
        var prevShowed = now - this._lastApply;
        this._lastApply = now;

        this._playing = this._buffering;

        this.logger.debug("%d playContent %s prev showed %d",
                this._item.content().changedAt(), this._playing.type(), prevShowed
        );

        if(Objects.equals(this._playing.type(), "image")) {
            this._wantVideoAspectRatio = 0;

            // A deferred path means an image was showing during buffering, so the decode and
            // aspect happen here instead.
            if(this._bufferingPath != null) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(this._bufferingPath, options);

                this.applyData(
                        true,
                        (float) options.outHeight / (float) options.outWidth
                );

                var bitmap = BitmapFactory.decodeFile(this._bufferingPath);
                this._imageView.setImageBitmap(bitmap);

                this._bufferingPath = null;
            } else {
                applyBufferedData(true);
            }

            this._imageView.setZ(20);
            this._videoView.setZ(1);
        } else if(Objects.equals(this._playing.type(), "video")) {
            // Mode 2 lets size changes during playback resize the layout directly.
            this._wantVideoAspectRatio = 2;

            this.applyBufferedData(false);

            this._videoView.setZ(20);
            this._imageView.setZ(1);

            // Starts the video prepared paused in bufferContent.
            this._videoPlayer.setPlayWhenReady(true);
        }

        this._duration = this._bufferingDuration;
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        this.logger.debug(
                "%d onVideoSizeChanged width %d height %d unappliedRotationDegrees %d pixelWidthHeightRatio %f",
                this._item.content().changedAt(), width, height, unappliedRotationDegrees, pixelWidthHeightRatio
        );

        // Display aspect is width times the pixel ratio over height; e.g. 1920 by 1080 with ratio
        // 1 gives about 1.78, and a zero dimension keeps 1.
        float aspect = 1;

        if(height != 0 && width != 0) {
            aspect = ((float) width * pixelWidthHeightRatio) / (float) height;
        }

        switch (this._wantVideoAspectRatio) {
            case 1:
                this.bufferedData(false, aspect);
                break;

            case 2:
                this.applyData(false, aspect);
                break;
        }
    }

    @Override
    public void onRenderedFirstFrame() {
        this.logger.debug("%d onRenderedFirstFrame", this._item.content().changedAt());
        // The seek happens once a frame exists, then the offset is cleared so later first frames
        // from the playlist don't seek again.
        if(this._offset > 0) {
            this._videoPlayer.seekTo(this._offset);
            this._offset = 0;
        }
    }
}
