/*
 * Shows posts through two Post views stacked in one FrameLayout, one on screen and one preloading,
 * and swaps their roles on each play. The first buffer creates both posts at the zone size. Later
 * buffers reuse them and load the next item into the buffering slot. play raises that slot's view
 * above the other by z and makes it the playing one, and free discards both so the next buffer
 * rebuilds them. getData parses the item's attached JSON data file into an InstagramData,
 * returning null when there is none or reading fails.
 */
package dsgo.pro.player.android.views.playing.players;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import dsgo.pro.player.android.views.playing.players.instagram.InstagramData;
import dsgo.pro.player.android.views.playing.players.instagram.Post;
import dsgo.pro.player.core.Device;
import dsgo.pro.player.core.schedule.Resource;
import dsgo.pro.player.utils.logging.Logger;

import java.io.File;

import org.json.JSONObject;

public class InstagramPlayer extends PlayerBase {

    private final Logger logger = Logger.getForCurrentInstance(this);

    private final FrameLayout _root;
    private final Device _device;

    private Post _playing;
    private Post _buffering;

    public InstagramPlayer(Context context, Device device) {
        _root = new FrameLayout(context);
        _device = device;
    }

    @Override
    public View animatingView() {
        // Returns the post in the buffering slot, which before play is the one about to be shown;
        // while buffer has never run the slot is null and this throws.
        return _buffering._root;
    }

    @Override
    public boolean hasAnimationSupport() {
        return true;
    }


    @Override
    public View view() {
        return _root;
    }

    @Override
    public void buffer(IPlayer.IPlayingItem playingItem) {
        super.buffer(playingItem);
        logger.debug("Buffer");

        try {
            internalBuffer(playingItem);
        } catch (Exception e) {
            logger.error(e, "buffer");
        }
    }

    @Override
    public void play() {
        logger.debug("play");

        try {
            // The incoming post gets z 10 so it draws above the outgoing one at 0. The references
            // are then swapped, so the post just shown becomes the buffering slot for the next
            // item. Without a prior buffer both slots are null and the exception is only logged,
            // while super.play below still runs.
            _playing._root.setZ(0);
            _buffering._root.setZ(10);
            Post old = _playing;
            _playing = _buffering;
            _buffering = old;
            _playing.play();
        } catch (Exception e) {
            logger.error(e, "play");
        }

        super.play();
    }

    @Override
    public void free() {
        super.free();

        freePosts();
    }

    @Override
    public void beforeFree() {
        super.beforeFree();
    }

    @Override
    public void hide() {
        super.hide();
        if (_playing != null) {
            _playing.stop();
        }
    }

    private void freePosts() {
        if (_playing != null) {
            // Both slots are nulled so the next buffer goes through createView again and builds
            // fresh posts.
            _playing.free();
            _playing = null;
        }

        if (_buffering != null) {
            _buffering.free();
            _buffering = null;
        }
    }

    private void internalBuffer(IPlayer.IPlayingItem playingItem) {
        createView(playingItem.zoneWidth(), playingItem.zoneHeight());

        _buffering.buffer(playingItem);
    }

    private void createView(int width, int height) {
        // Both posts already exist, so the size from the first buffer is kept even if later items
        // report another zone size.
        if (_playing != null) return;

        logger.debug("setup  width= %d height= %d", width, height);

        // Clears any views left in the root before two new posts are built on it.
        _root.removeAllViews();

        _playing = new Post(this, _root, _root.getContext(), width, height);
        _buffering = new Post(this, _root, _root.getContext(), width, height);
    }

    public InstagramData getData(IPlayer.IPlayingItem playingItem) {
        try {
            File dataFile = null;

            // the last HtmlData resource wins
            for (Long id : playingItem.content().content().secondaryResourceIds()) {
                Resource resource = playingItem.resource(id);

                // Resources of other types are skipped; the data file is always named "file"
                // inside the resource directory.
                if (resource.type() != Resource.Type.HtmlData) continue;
                dataFile = new File(resource.path(), "file");
            }

            // No HtmlData resource among the secondary ones means there is no data.
            if (dataFile == null) return null;

            String text = _device.fileService().readFile(dataFile);
            logger.debug("getData %s", text);

            JSONObject json = new JSONObject(text);

            return new InstagramData(json);
        } catch (Exception e) {
            // Read and JSON parse failures are logged and give null, the same result as a missing
            // file.
            logger.error(e, "getData");
            return null;
        }
    }
}
