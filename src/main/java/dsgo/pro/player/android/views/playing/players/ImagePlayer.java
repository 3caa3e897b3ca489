/*
 * Shows one image file per item in an ImageView that fills a FrameLayout. buffer clears the view,
 * then decodes the file in a background task, using a power-of-two sample size when the image is
 * much larger than the zone. Back on the UI thread it sets the bitmap and picks the scale type
 * from the resource's fit option. The previous bitmap is kept in _prev and recycled when the next
 * one is set or when the player is freed.
 */
package dsgo.pro.player.android.views.playing.players;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import dsgo.pro.player.protobuf.server.ImageOptionsProto;
import dsgo.pro.player.tasks.TaskFactory;
import dsgo.pro.player.tasks.TaskResult;
import dsgo.pro.player.tasks.TaskRunnable;
import dsgo.pro.player.utils.logging.Logger;
import dsgo.pro.player.utils.logging.PerformanceTimer;

import java.io.File;

public class ImagePlayer extends PlayerBase {
    private final Logger logger = Logger.getForCurrentInstance(this);

    private final FrameLayout _root;
    private final ImageView _view;
    /**
     * Bitmap currently shown, kept so it can be recycled once a replacement is set or on free.
     */
    private Bitmap _prev;

    public ImagePlayer(Context context) {
        logger.debug("create");

        _root = new FrameLayout(context);
        _root.setClipChildren(true);
        _view = new ImageView(context);
        _view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        _view.setScaleType(ImageView.ScaleType.FIT_XY);
        _view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        _root.addView(_view);
    }

    @Override
    public View view() {
        return _root;
    }

    @Override
    public View animatingView() {
        return _view;
    }

    @Override
    public void buffer(IPlayingItem item) {
        logger.debug("buffer");

        PerformanceTimer pt = new PerformanceTimer("Image buffer");

        super.buffer(item);
        // Clears the old image at once, so it is not shown while the new one decodes.
        _view.setImageBitmap(null);

        TaskFactory.RunAsync(item, new TaskRunnable<IPlayingItem, Bitmap>() {
                    @Override
                    protected Bitmap run(IPlayingItem arg) {
                        pt.step("starting");

                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // This first decode only reads outWidth and outHeight and allocates no
                        // pixels.
                        options.inJustDecodeBounds = true;

                        final String path = new File(arg.resource(arg.content().content().resourceId()).path(), "file").getAbsolutePath();
                        BitmapFactory.decodeFile(path, options);

                        pt.step("read metadata");

                        options.inSampleSize = 1;

                        // downscale by powers of two while the image stays larger than the zone
                        if (options.outWidth > arg.zoneWidth() * 1.5 || options.outHeight > arg.zoneHeight() * 1.5) {
                            final int halfHeight = options.outHeight / 2;
                            final int halfWidth = options.outWidth / 2;

                            // Doubles while half the image divided by the sample size still
                            // exceeds the zone in both dimensions. A 4000x3000 image in a 1000x750
                            // zone gives 2, because 1500/2 = 750 is not above 750; an image at
                            // most 1.5 times the zone is decoded at full size.
                            while ((halfHeight / options.inSampleSize) > arg.zoneHeight()
                                    && (halfWidth / options.inSampleSize) > arg.zoneWidth()) {
                                options.inSampleSize *= 2;
                            }
                            pt.step("calculated scaling " + options.inSampleSize);
                        }

                        options.inJustDecodeBounds = false;

                        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
                        pt.step("decode");

                        // A null bitmap is still passed on, so the view stays empty and _prev ends
                        // up null.
                        if (bitmap == null)
                            logger.error("could not decode bitmap");

                        return bitmap;
                    }
                }
        ).NextOnUI(new TaskRunnable<TaskResult<Bitmap>, Void>() {
            @Override
            protected Void run(TaskResult<Bitmap> arg) {
                pt.step("switch to UI");
                _view.setImageBitmap(arg.getResult());

                ImageOptionsProto.ImageOptions options = item.resource(item.content().content().resourceId()).options().imageOptions();

                // Without a fit option the image is stretched to fill the view; a fit value not
                // listed here leaves the previous scale type in place.
                if (options != null && options.hasFitType()) {
                    switch (options.getFitType()) {
                        case IMAGE_FIT_NONE:
                            _view.setScaleType(ImageView.ScaleType.MATRIX);
                            break;
                        case IMAGE_FIT_FILL:
                            _view.setScaleType(ImageView.ScaleType.FIT_XY);
                            break;
                        case IMAGE_FIT_CONTAIN:
                            _view.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            break;
                        case IMAGE_FIT_COVER:
                            _view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            break;
                    }
                }
                else {
                    _view.setScaleType(ImageView.ScaleType.FIT_XY);
                }

                pt.step("setting");
                // The earlier bitmap is recycled only after the view has been given the new one.
                if (_prev != null) {
                    logger.debug("setting recycle");
                    _prev.recycle();
                    _prev = null;
                }
                _prev = arg.getResult();
                pt.step("recycle");
                pt.stop();
                return null;
            }
        });
    }

    @Override
    public void play() {
        logger.debug("play");

        super.play();
    }

    @Override
    public void free() {
        if (_prev != null) {
            logger.debug("free recycle");
            // The view is cleared before recycling, so it no longer holds the recycled bitmap.
            _view.setImageBitmap(null);
            _prev.recycle();
            _prev = null;
        }

        super.free();
    }

    @Override
    public boolean hasAnimationSupport() {
        return true;
    }
}
