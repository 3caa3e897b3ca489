/*
 * Shows an animated GIF resource in a GifImageView that fills a clipping FrameLayout. buffer loads
 * the resource's file into a GifDrawable and leaves it frozen and stopped, recycling the drawable
 * it replaces. show starts the animation and hide stops it. view() returns the outer frame, while
 * animatingView returns the inner image view.
 */
package dsgo.pro.player.android.views.playing.players;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import dsgo.pro.player.core.schedule.Resource;
import dsgo.pro.player.utils.logging.Logger;

import java.io.File;
import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class GifPlayer extends PlayerBase {

    private final Logger logger = Logger.getForCurrentInstance(this);
    private final GifImageView _view;
    private final FrameLayout _root;

    public GifPlayer(Context context) {

        logger.debug("create");

        _root = new FrameLayout(context);
        // The frame clips its child, so an animated image view is cut off at the frame's bounds.
        _root.setClipChildren(true);

        _view = new GifImageView(context);
        _view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // FIT_XY stretches the GIF to fill the view and ignores its aspect ratio.
        _view.setScaleType(ImageView.ScaleType.FIT_XY);
        _view.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        ));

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
    public void hide() {
        // Both the view's freeze flag and the drawable are stopped, so the GIF holds still while
        // hidden.
        _view.setFreezesAnimation(true);
        Drawable drawable = _view.getDrawable();
        if (drawable instanceof GifDrawable) {
            ((GifDrawable) drawable).stop();
        }
    }

    @Override
    public void show() {
        _view.setFreezesAnimation(false);
        Drawable drawable = _view.getDrawable();
        if (drawable instanceof GifDrawable) {
            ((GifDrawable) drawable).start();
        }
    }

    @Override
    public void buffer(IPlayer.IPlayingItem item){

        super.buffer(item);

        logger.debug("buffer");

        Resource resource = item.resource(item.content().content().resourceId());

        try {
            // Reads the file named "file" inside the resource's directory.
            GifDrawable gifDrawable = new GifDrawable(new File(resource.path(), "file").getAbsolutePath());

            Drawable previous = _view.getDrawable();
            // The new drawable is frozen and stopped as soon as it is set, so it does not animate
            // until show.
            _view.setFreezesAnimation(true);
            _view.setImageDrawable(gifDrawable);
            gifDrawable.stop();
            // The replaced drawable's native memory is recycled; the identity check guards against
            // recycling the one just set.
            if (previous instanceof GifDrawable && previous != gifDrawable) {
                ((GifDrawable) previous).recycle();
            }

        } catch (IOException e) {

            // On a read failure the view keeps its previous drawable.
            logger.error(e, "buffer");
        }
    }

    @Override
    public boolean hasAnimationSupport() {
        return true;
    }
}
