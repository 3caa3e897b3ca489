/*
 * Plays a schedule on screen as one RelativeLayout: init scales every template zone to screen
 * pixels once, registers pools of players keyed by resource type, and waits for both window
 * attachment and video player initialisation before it follows the schedule's current item. Each
 * item change queues two steps: play the current entry, then buffer the next one. A PlayingEntry
 * works out in buffer() which zones change and which players to pick and preload, and in play() it
 * shows them, with optional animations, and hides and releases the players it replaces. Shared
 * state is _currentTemplateId, _currentPlayersByZone and the single _bufferedEntry. ProcessQueue
 * makes each play finish before the next one starts.
 */
package dsgo.pro.player.android.views.playing;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import androidx.collection.LongSparseArray;

import dsgo.pro.player.android.views.playing.players.AudioPlayerNew;
import dsgo.pro.player.android.views.playing.players.GifPlayer;
import dsgo.pro.player.android.views.playing.players.HtmlPlayer;
import dsgo.pro.player.android.views.playing.players.IAudioPlayer;
import dsgo.pro.player.android.views.playing.players.IPlayer;
import dsgo.pro.player.android.views.playing.players.ImagePlayer;
import dsgo.pro.player.android.views.playing.players.InstagramPlayer;
import dsgo.pro.player.android.views.playing.players.VideoPlayer;
import dsgo.pro.player.android.views.playing.players.YouTubePlayer;
import dsgo.pro.player.core.Device;
import dsgo.pro.player.core.schedule.IAudioContent;
import dsgo.pro.player.core.schedule.IEntry;
import dsgo.pro.player.core.schedule.IPlaybackOccurrence;
import dsgo.pro.player.core.schedule.ISchedule;
import dsgo.pro.player.core.schedule.IVisualContent;
import dsgo.pro.player.core.schedule.Resource;
import dsgo.pro.player.core.schedule.Template;
import dsgo.pro.player.core.services.impls.ScheduleTimeService;
import dsgo.pro.player.tasks.ITask;
import dsgo.pro.player.tasks.TaskResult;
import dsgo.pro.player.tasks.TaskRunnable;
import dsgo.pro.player.tasks.TaskSource;
import dsgo.pro.player.tasks.TaskUtils;
import dsgo.pro.player.utils.Orientation;
import dsgo.pro.player.utils.logging.Logger;
import dsgo.pro.player.utils.logging.PerformanceTimer;

import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Callable;

public class ScheduleView extends RelativeLayout
{
    /**
     * Picks HTML players. It first reuses a non-buffering player that already holds this same
     * resource, then creates new players up to 10, and only then falls back to the generic
     * selection.
     */
    class HtmlPlayersHolder extends PlayersHolder
    {
        protected HtmlPlayersHolder()
        {
            super(Resource.Type.HtmlDocument);
        }


        @Override
        public IPlayer create()
        {
            return new HtmlPlayer(getContext(),_device);
        }

        @Override
        public int limit()
        {
            return 10;
        }

        @Override
        public IPlayer select(long entityId, Resource resource, long templateId, long zoneId )
        {
            // When several players hold the same resource, the last one found in the loop wins,
            // because the loop does not break.
            IPlayer playing = null;
            for (IPlayer player : _players)
            {
                if ((player.state() & IPlayer.STATE_BUFFERING) == IPlayer.STATE_BUFFERING)
                    continue;
                // bufferedResourceId() returns a reference that is compared with a primitive long
                // on the next line. Java unboxes it for that comparison, so the null check stops a
                // NullPointerException.
                if (player.bufferedResourceId() == null)
                    continue;
                if (player.bufferedResourceId() == entityId)
                {
                    playing = player;
                }
            }

            if (playing!=null)
            {
                logger.debug("select use SameResource %d (%d)", System.identityHashCode(playing), playing.state());
                return playing;
            }

            if (_players.size() < limit())
            {
                logger.debug("select try Create");
                IPlayer player = createAndInit();
                if (player != null)
                {
                    logger.debug("select use Created %d (%d)", System.identityHashCode(player), player.state());
                    return player;
                }
            }

            // This is reached only when the pool is full or creation failed. The base select then
            // returns an idle player if there is one, otherwise one that is currently playing.
            return super.select(entityId, resource, templateId, zoneId);
        }
    }
    /**
     * Keeps one Instagram player per zone id for as long as the holder lives. Any zone id it has
     * not seen yet gets a new player through createAndInit; this select does not call limit().
     */
    class InstagramPlayersHolder extends PlayersHolder
    {
        protected InstagramPlayersHolder()
        {
            super(Resource.Type.Instagram);
        }


        @Override
        public IPlayer create()
        {
            return new InstagramPlayer(getContext(),_device);
        }

        @Override
        public int limit()
        {
            return 1;
        }

        private LongSparseArray<IPlayer> _playerByZone = new LongSparseArray<>();
        @Override
        public IPlayer select(long entityId, Resource resource, long templateId, long zoneId )
        {
            IPlayer playing = _playerByZone.get(zoneId);
            if (playing != null)
            {
                logger.debug("select ( %d ,%d ) use binded %d (%d)", templateId, zoneId, System.identityHashCode(playing), playing.state());
                return playing;
            }

            playing = createAndInit();
            if (playing != null)
            {
                _playerByZone.put(zoneId, playing);
                logger.debug("select ( %d ,%d ) use created %d (%d)", templateId, zoneId, System.identityHashCode(playing), playing.state());
                return playing;
            }

            logger.error("create ( %d ,%d ) can`t create", templateId, zoneId);
            return null;
        }
    }

    /**
     * Uses the generic select with a pool of one. The single YouTube player is reused whether it
     * is idle or playing.
     */
    class YouTubePlayersHolder extends PlayersHolder
    {
        protected YouTubePlayersHolder()
        {
            super(Resource.Type.VideoStream);
        }

        @Override
        public int limit()
        {
            return 1;
        }

        @Override
        public IPlayer create()
        {
            return new YouTubePlayer(getContext(),_device);
        }
    }
    /**
     * Registered under the Image type, but ImageTypePlayersHolder registers it only into a
     * throwaway map, so it is reached only through that composite holder.
     */
    class GifPlayersHolder extends PlayersHolder
    {
        protected GifPlayersHolder()
        {
            super(Resource.Type.Image);
        }
        @Override
        public IPlayer create()
        {
            return new GifPlayer(getContext());
        }

        @Override
        public int limit()
        {
            return 5;
        }
    }
    class ImagePlayersHolder extends PlayersHolder
    {
        protected ImagePlayersHolder()
        {
            super(Resource.Type.Image);
        }

        @Override
        public IPlayer create()
        {
            return new ImagePlayer(getContext());
        }

        @Override
        public int limit()
        {
            return 10;
        }
    }

    /**
     * Holds the pixel geometry and layout params of one template zone. init fills them before any
     * entry is buffered.
     */
    static class CachedZone
    {
        private final Template.Zone _zone;
        private int _x;
        private int _y;
        private int _w;
        private int _h;

        private RelativeLayout.LayoutParams _lp;

        public CachedZone(Template.Zone zone)
        {
            super();
            _zone = zone;
        }
        /**
         * The values are pixel results of proportional() computed in init, not template units.
         */
        public void updateSizes( int x, int y, int w, int h)
        {
            _x = x;
            _y = y;
            _w = w;
            _h = h;
        }
        public void updateLp( RelativeLayout.LayoutParams lp)
        {
            _lp = lp;
        }

        public long id()
        {
            return _zone.id();
        }
        public String name()
        {
            return _zone.name();
        }
        public int zOrder()
        {
            return _zone.zOrder();
        }

        //calculated position and size
        public int x() { return _x; }
        public int y() { return _y; }
        public int width() { return _w; }
        public int height() { return _h; }
        //calculated params for setting to player.view
        public RelativeLayout.LayoutParams layoutParams() { return _lp; }
    }
    /**
     * Wraps a Template and indexes its zones by id. If two zones share an id, LongSparseArray.put
     * keeps only the later one.
     */
    static class CachedTemplate
    {
        public CachedTemplate(Template template)
        {
            super();
            _template = template;
            for (Template.Zone zone : template.zones())
            {
                _zones.put(zone.id(), new CachedZone(zone));
            }
        }
        public long id() { return _template.id(); }

        public LongSparseArray<CachedZone> zones() { return _zones; }

        private final Template _template;
        private final LongSparseArray<CachedZone> _zones =  new LongSparseArray<>();
    }

    private final Device _device;
    private final ISchedule _schedule;
    private final Logger _logger = Logger.getForCurrentInstance(this);
    /**
     * -1 means no template has been shown yet. _templates.get(-1) then returns null, so the first
     * buffer() finds no old zones to clear.
     */
    private long _currentTemplateId = -1;
    /**
     * Maps a zone id to the player currently shown in it. buffer, beforePlay, afterPlay and cancel
     * all change it, and cancel puts back what a template change removed.
     */
    private final Map<Long, IPlayer> _currentPlayersByZone = new HashMap<>();
    /**
     * Keyed by template id and filled once in init. VideoPlayersByZonenamesHolder reads the same
     * instance.
     */
    private final LongSparseArray<CachedTemplate> _templates = new LongSparseArray<>();
    /**
     * Maps a resource type to the holder that selects players for it. Image maps to the composite
     * holder that chooses between plain image and GIF. free() clears the map.
     */
    private final Map<Resource.Type, IPlayersHolder> _playerHolders = new HashMap<>();

    public ScheduleView(Context context, Device device, ISchedule schedule)
    {
        super(context);
        _device = device;
        _schedule = schedule;
        // A full-size black view is added first, at Z 1. Hidden players sit at Z_HIDE (0) behind
        // it, and players that are shown get a Z of 1000 or more, above it.
        View bg = new View(context);
        bg.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        bg.setBackgroundColor(Color.BLACK);
        bg.setZ(1);
        this.addView(bg);
        init();
    }

    @Override
    public void onDescendantInvalidated(View child, View target)
    {
        super.onDescendantInvalidated(child, target);
    }

    /**
     * Completes once the view is attached. init's WaitAll needs it before it reacts to schedule
     * items.
     */
    private final TaskSource<Void> onAttached = new TaskSource<>();
    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        onAttached.setResult(null);
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        _logger.debug("onDetachedFromWindow");
        // Detaching tears everything down. Nothing shown here calls init again afterwards.
        free();
    }

    /**
     * Stops the item subscription and drops the pending buffered entry, then releases every pool
     * and the audio player, and removes all child views, including the background.
     */
    public void free()
    {
        _logger.debug("free");
        if (_itemChanged != null)
        {
            _itemChanged.cancel();
            _itemChanged = null;
        }
        if (_bufferedEntry != null)
        {
            _bufferedEntry.cancel();
            _bufferedEntry = null;
        }
        _currentPlayersByZone.clear();

        for (IPlayersHolder p :  _playerHolders.values())
        {
            p.free();
        }
        // _audioPlayer is created in init, which the constructor always calls, so it is set by the
        // time free() can run.
        _audioPlayer.free();
        _playerHolders.clear();
        removeAllViews();
    }

    /**
     * Computes the screen size, scales every template zone to it, registers the player holders,
     * then defers item processing until attach and video init have both completed.
     */
    protected void init()
    {
        final int realWidth;
        final int realHeight;
        final DisplayMetrics screenSize = new DisplayMetrics();
        WindowManager windowManager = ((Activity)getContext()).getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        display.getRealMetrics(screenSize);

        boolean portrait;
        Orientation orientation = _device.orientation().getValue();
        if (orientation == Orientation.Portrait || orientation == Orientation.ReversPortrait)
            portrait = true;
        else
            portrait = false;

        // For portrait orientations the axes are swapped. For example, real metrics of 1920x1080
        // give realWidth 1080 and realHeight 1920 in portrait, and 1920 by 1080 otherwise.
        if (portrait)
            realHeight = screenSize.widthPixels;
        else
            realHeight = screenSize.heightPixels;
        if (portrait)
            realWidth = screenSize.heightPixels;
        else
            realWidth = screenSize.widthPixels;

        for (Template template : _schedule.templates())
        {
            CachedTemplate cTemplate = new CachedTemplate(template);
            _templates.put(cTemplate.id(), cTemplate);
            for (Template.Zone zone : template.zones())
            {

                CachedZone cZone = cTemplate.zones().get(zone.id());

                // Example: zone.x 960 in a template 1920 wide on a realWidth of 1280 gives 960 /
                // 19.2 / 100 = 0.5, and 0.5 × 1280 = 640.
                final int x = proportional(zone.x(), template.width(), realWidth);
                final int y = proportional(zone.y(), template.height(), realHeight);
                final int w = proportional(zone.width(), template.width(), realWidth);
                final int h = proportional(zone.height(), template.height(), realHeight);

                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                // Right and bottom margins are what is left of the screen after the zone. With
                // realWidth 1280, x 640 and w 640, right is 0. Each proportional() value is
                // truncated, so any rounding remainder falls into these margins.
                final int right = realWidth - (x + w), bottom = realHeight - (y + h);
                lp.setMargins(x, y, right, bottom);
                _logger.debug("Zone: ( %d, %d, %d, %d) Prop ( %d, %d, %d, %d) CalcWh (%d, %d)", zone.x(), zone.y(), zone.width(), zone.height(), x, y, w, h, right, bottom);
                cZone.updateSizes(x, y, w, h);
                cZone.updateLp(lp);
            }
        }

        _audioPlayer = new AudioPlayerNew(this.getContext());
        // The composite image holder registers itself under Image. Its two inner holders are
        // registered only into a throwaway map, and none of these pools pre-creates a player.
        new ImageTypePlayersHolder(new ImagePlayersHolder(), new GifPlayersHolder()).registrate(_playerHolders, false);
        new HtmlPlayersHolder().registrate(_playerHolders, false);
        new YouTubePlayersHolder().registrate(_playerHolders, false);
        new InstagramPlayersHolder().registrate(_playerHolders, false);
        // The video holder gets preCreate true so that its one player exists now. onInited() is
        // set only by create(), so without pre-creation it would still be null when WaitAll below
        // reads it.
        VideoPlayersByZonenamesHolder videoPlayersHolder = new VideoPlayersByZonenamesHolder(_templates);
        videoPlayersHolder.registrate(_playerHolders, true);


        // Runs on the UI thread once attach and the first video player's init have both completed.
        // It subscribes to item changes first and then handles the item current at that moment.
        TaskUtils.WaitAll(onAttached, videoPlayersHolder.onInited())
                .NextOnUI(new TaskRunnable<TaskResult<HashSet<TaskResult<Void>>>, Void>() {
            @Override
            protected Void run(TaskResult<HashSet<TaskResult<Void>>> result) throws Exception {
                _logger.debug("onAttachedToWindow %d", System.identityHashCode(_schedule));
                _itemChanged = _schedule.item().getEvent().NextOnUI(new TaskRunnable<TaskResult<ISchedule.IItem>, Void>()
                {
                    @Override
                    protected Void run(TaskResult<ISchedule.IItem> result) throws Exception
                    {
                        processItem(result.getResult());
                        return null;
                    }
                });
                processItem(_schedule.item().getValue());
                return null;
            }
        });
    }

    /**
     * Subscription to schedule item changes. free() cancels it.
     */
    private ITask<Void> _itemChanged;
    /**
     * The one entry buffered ahead of time. Starting a new buffer cancels it, and playBuffered
     * consumes it. At most one exists at a time.
     */
    private PlayingEntry _bufferedEntry;

    /**
     * A null item is ignored. With a current entry, playing is queued on _processQueue, and the
     * next entry is buffered only after that play task completes. Without a current entry, the
     * next one is buffered at once, outside the queue.
     */
    protected void processItem(final ISchedule.IItem item)
    {
        _logger.debug("processItem");

        if (item == null)
            return;
        if (item.current() != null)
        {
            _processQueue.add(() -> playEntry(item.current())
                    .NextOnUI(new TaskRunnable<TaskResult<Void>, Void>()
            {
                @Override
                protected Void run(TaskResult<Void> result) throws Exception
                {
                    if (item.next() != null)
                        bufferEntry(item.next());
                    return null;
                }
            }));
        }
        else
        {
            _logger.debug("processItem: Current is null");
            if (item.next() != null)
            {
                bufferEntry(item.next());
            }
        }
    }


    /**
     * Reuses the buffered entry only if its timestamp matches. For example, a buffered 1000
     * against a current 2000 is canceled and 2000 is buffered synchronously right here before it
     * is played.
     */
    private ITask<Void> playEntry(IEntry entry)
    {
        _logger.debug("playEntry entry %d lag %d", entry.timestamp(),  ScheduleTimeService.instance().timestamp() - entry.timestamp());
        if (_bufferedEntry!=null && _bufferedEntry.timestamp() != entry.timestamp())
        {
            _logger.warning("playEntry buffedEntry(%d) not current(%d)", _bufferedEntry.timestamp(), entry.timestamp());
            _bufferedEntry.cancel();
            _bufferedEntry = null;
        }
        if (_bufferedEntry == null)
            _bufferedEntry = buffer(entry);
        return playBuffered();
    }
    /**
     * A previous buffered entry is canceled first. Its cancel() rolls back any template switch it
     * had already applied to the shared state.
     */
    private void bufferEntry(final IEntry entry)
    {
        _logger.debug("bufferEntry entry %d", entry.timestamp());

        if (_bufferedEntry != null)
        {
            _logger.warning("bufferEntry has buffered");
            _bufferedEntry.cancel();
            _bufferedEntry = null;
        }
        _bufferedEntry = buffer(entry);
    }
    /**
     * Buffering runs synchronously: selecting players, preloading and computing animations all
     * happen inside PlayingEntry.buffer().
     */
    private PlayingEntry buffer(final IEntry entry)
    {
        _logger.debug("buffer entry %d", entry.timestamp());

        PlayingEntry playingEntry = new PlayingEntry(entry);
        playingEntry.buffer();

        return playingEntry;
    }

    /**
     * Takes ownership of the buffered entry and clears the field before playing, so a later
     * bufferEntry() cannot cancel the entry that is now playing. With nothing buffered it returns
     * an already completed task.
     */
    private ITask<Void> playBuffered()
    {
        PlayingEntry entry = _bufferedEntry;
        _bufferedEntry = null;

        if (entry == null)
        {
            return new TaskSource<>(null);
        }

        _logger.debug("play entry %d", entry.timestamp());
        return entry.play();
    }

    /**
     * Returns null when no holder is registered for the type, and buffer() then skips that
     * content. The resource is looked up here because the image holder inspects its file to detect
     * GIFs.
     */
    private IPlayer selectPlayer(Resource.Type type, long entityId, long templateId, long zoneId)
    {
        IPlayersHolder holder = _playerHolders.get(type);
        if (holder == null)
            return null;
        return holder.select(entityId, _schedule.resource(entityId), templateId, zoneId);
    }

    /**
     * One schedule entry prepared for display. buffer() computes every change and preloads
     * players, then play() applies them, or cancel() undoes them. Both work on the outer view's
     * shared state.
     */
    private class PlayingEntry
    {
        private final IEntry _entry;
        private final CachedTemplate _template;
        /**
         * One action per changed zone that got a player. It is sorted by zone zOrder at the end of
         * buffer().
         */
        private final List<PlayingAction> _actions = new ArrayList<>();
        /**
         * Players to hide and release after play. A player is taken off this list again if it is
         * selected for new content.
         */
        private final List<IPlayer> _freePlayers = new ArrayList<>();
        /**
         * Players whose current playback ends with this entry. beforePlay reports each one to the
         * device, even if it was selected again.
         */
        private final List<IPlayer> _endPlayingPlayers = new ArrayList<>();
        private final Logger logger = Logger.getForCurrentInstance(this);
        /**
         * Maps each animating view to its transition. It stays null when no content qualifies.
         * Inside this class the name refers to this map, not to the outer static array of names.
         */
        private HashMap<View, Animation> _animations;
        private boolean _canceled = false;
        private boolean _templateChanging = false;
        private AudioAction _audioAction = null;
        /**
         * Players removed from _currentPlayersByZone during a template switch, kept so that
         * cancel() can put them back.
         */
        private final Map<Long, IPlayer> _replacedPlayersByZone = new HashMap<>();
        private long _previousTemplateId = -1;

        public PlayingEntry(IEntry entry)
        {
            super();
            _entry = entry;
            _template = _templates.get(entry.templateId());
        }

        public long timestamp()
        {
            return _entry.timestamp();
        }

        /**
         * A canceled entry completes at once. With animations, the task completes only when the
         * animation ends, after afterPlay. Without animations, both steps run synchronously.
         * Exceptions turn into a task error instead of being thrown.
         */
        public ITask<Void> play()
        {
            TaskSource<Void> task = new TaskSource<>();
            try {
                logger.debug("play");

                if (_canceled)
                {
                    task.setResult(null);
                    return task;
                }

                if (_animations != null && !_animations.isEmpty())
                {
                    logger.debug("play with animation");
                    beforePlay();

                    Animation anim = null;
                    for (View view : _animations.keySet())
                    {
                        anim = _animations.get(view);
                        view.startAnimation(anim);
                    }
                    // The listener goes on the last animation from the loop only. That is enough
                    // for one afterPlay call, since every animation gets the same
                    // ANIMATION_DURATION. anim is non-null because the map was checked to be
                    // non-empty.
                    anim.setAnimationListener(new Animation.AnimationListener()
                    {
                        @Override
                        public void onAnimationStart(Animation animation)
                        {
                        }
                        @Override
                        public void onAnimationEnd(Animation animation)
                        {
                            afterPlay();
                            task.setResult(null);
                        }
                        @Override
                        public void onAnimationRepeat(Animation animation)
                        {
                        }
                    });
                    return task;
                }
                else
                {
                    logger.debug("play without animation");
                    beforePlay();
                    afterPlay();
                    task.setResult(null);
                    return task;
                }
            }
            catch (Exception e)
            {
                logger.error(e,"play error");
                task.setError(e);
            }
            return task;
        }

        /**
         * Order matters here: first report ended playbacks, then warn players that are about to be
         * freed, then start or stop audio, and finally start and show each new action, lowest
         * zOrder first, recording it as the zone's current player.
         */
        private void beforePlay()
        {
            logger.debug("beforePlay");
            if (_canceled)
                return;
            for (IPlayer player : _endPlayingPlayers)
            {
                logger.debug("raiseItemPlayed %d",System.identityHashCode(player));
                try
                {
                    _device.raiseItemPlayer(player.playingResourceId(), player.playedDuration());
                }
                catch (Exception ex)
                {
                    logger.error(ex, "raiseItemPlayed %d",System.identityHashCode(player));
                }
            }

            for (IPlayer player : _freePlayers)
            {
                logger.debug("player.beforeFree %d",System.identityHashCode(player));
                player.beforeFree();
            }

            // An entry without a playable audio action stops the shared audio player, so audio
            // does not carry over into the next entry.
            if (_audioAction == null)
            {
                logger.debug("_audioPlayer.stop %d",System.identityHashCode(_audioPlayer));
                _audioPlayer.stop();
            }
            else
            {
                logger.debug("_audioPlayer.play %d",System.identityHashCode(_audioPlayer));
                _audioAction.play();
            }

            for (PlayingAction action : _actions)
            {
                logger.debug("action.play %d",System.identityHashCode(action._player));
                action.play();

                logger.debug("action.player.view %d",System.identityHashCode(action._player));
                // Example: zOrder 2 during a template change gives 200 + 10000 + 3000 = 13200,
                // which keeps new content above the old views while they overlap. afterPlay later
                // sets it back to 3000.
                action._player.view().setZ(Z_PLAY + (_templateChanging ? 10000 : 0) + ((action._zone.zOrder() + 1) * 1000));
                logger.debug("action.player.show %d",System.identityHashCode(action._player));
                action._player.show();
                _currentPlayersByZone.put(action._zone.id(), action._player);
            }
        }

        /**
         * Runs once the new content is visible. It hides the replaced players, sends them to
         * Z_HIDE behind the background, and restores each action's normal Z without the transition
         * boost.
         */
        private void afterPlay()
        {
            logger.debug("afterPlay");
            for (IPlayer player : _freePlayers)
            {
                player.hide();
                player.view().setZ(Z_HIDE);
                // Removes the zone mapping that points to this player. Map.values().remove drops
                // only one mapping with this value.
                _currentPlayersByZone.values().remove(player);
                // A player that is still buffering is left unreleased, but it stays hidden at
                // Z_HIDE.
                if ((player.state() & IPlayer.STATE_BUFFERING) == IPlayer.STATE_BUFFERING)
                    continue;

                logger.debug("afterPlay recycle");
                player.free();
            }
            for (PlayingAction action : _actions)
            {
                action._player.view().setZ((action._zone.zOrder() + 1) * 1000);
            }
        }

        /**
         * Applies a template switch to the shared state at once, then collects the zones whose
         * content changed or ended, prepares audio, selects and buffers a player for each change
         * with an optional transition, and sorts the actions by zOrder.
         */
        public void buffer()
        {
            logger.debug("buffer");
            PerformanceTimer timer = new PerformanceTimer("Buffering");
            if (_canceled)
                return;

            // A template switch takes every player of the old template's zones out of the current
            // map and marks them to be freed and reported. _currentTemplateId changes now, not at
            // play time, which is why cancel() must restore it.
            if (_currentTemplateId != _entry.templateId())
            {
                logger.debug("buffer template changing");
                CachedTemplate currentTemplate = _templates.get(_currentTemplateId);
                if (currentTemplate != null)
                {
                    for (int i = 0; i < currentTemplate.zones().size(); i++)
                    {
                        CachedZone zone = currentTemplate.zones().valueAt(i);
                        IPlayer player = _currentPlayersByZone.remove(zone.id());
                        if (player != null)
                        {
                            _replacedPlayersByZone.put(zone.id(), player);
                            _freePlayers.add(player);
                            _endPlayingPlayers.add(player);
                        }
                    }
                }
                _previousTemplateId = _currentTemplateId;
                _currentTemplateId = _entry.templateId();

                _templateChanging = true;
            }
            timer.step("1");
            IPlaybackOccurrence audioContent = null;
            logger.debug("buffer count %d", _entry.visualContent().size());

            ArrayList<IVisualContent> visualChanges = new ArrayList<>(_entry.visualContent().size());

            for (IVisualContent visualContent : _entry.visualContent())
            {
                // A zone counts as changed when it has no current player, or when its player shows
                // a different changedAt. After a template switch the old zones were just emptied,
                // so every content in them counts as changed.
                IPlayer player = _currentPlayersByZone.get(visualContent.visualAreaId());
                if (player != null)
                {
                    if (player.playedChangedAt() != visualContent.changedAt())
                    {
                        visualChanges.add(visualContent);
                        _freePlayers.add(player);
                        _endPlayingPlayers.add(player);
                    }
                }
                else
                    visualChanges.add(visualContent);
            }

            // Without a template switch, zones of the current template whose playback has ended at
            // this entry's timestamp are released too, even when this entry sets no new content
            // for them.
            if (!_templateChanging)
            {
                CachedTemplate currentTemplate = _templates.get(_currentTemplateId);
                if (currentTemplate != null)
                {
                    LongSparseArray<CachedZone> zones = currentTemplate.zones();
                    if (zones != null)
                        for (int i = 0; i < zones.size(); i++)
                        {
                            long zoneId = zones.keyAt(i);
                            IPlayer player = _currentPlayersByZone.get(zoneId);
                            if (player != null && !_endPlayingPlayers.contains(player))
                            {

                                if (player.isPlayedEndedAt(_entry.timestamp()))
                                {

                                    logger.debug("Free player %d %s", System.identityHashCode(player), player.getClass().getCanonicalName());
                                    _freePlayers.add(player);
                                    _endPlayingPlayers.add(player);
                                }
                            }
                        }
                }
            }
            timer.step("2");

            if (_entry.audioContent() != null)
                audioContent = _entry.audioContent().content();

            if (audioContent != null)
            {
                logger.debug("buffer with audio %d", audioContent.resourceId());
                Resource res = _schedule.resource(audioContent.resourceId());
                // Only an audio file or audio stream resource gets an AudioAction. Any other type
                // leaves _audioAction null, and beforePlay then stops audio.
                if (res.type() != Resource.Type.AudioFile && res.type() != Resource.Type.AudioStream)
                {
                    _audioAction = null;
                }
                else
                {
                    _audioAction = new AudioAction(_audioPlayer, _entry.audioContent());
                    _audioAction.buffer();
                }
            }

            logger.debug("buffer changes count %d", visualChanges.size());
            for (IVisualContent visualContent : visualChanges)
            {
                Resource res = _schedule.resource(visualContent.content().resourceId());
                IPlayer player = selectPlayer(res.type(), visualContent.content().resourceId(), _entry.templateId(), visualContent.visualAreaId());
                // No holder, or a full pool, means this zone simply keeps whatever is shown there
                // now.
                if (player == null)
                {
                    continue;
                }
                logger.debug("selectPlayer return %d", System.identityHashCode(player));
                // A player chosen again for new content must not be hidden or released by
                // afterPlay. It stays in _endPlayingPlayers, so its previous playback is still
                // reported.
                if (_freePlayers.remove(player))
                    logger.debug("selectedPlayer has played");
                // A visual shows with sound only when its resource id equals the entry's audio
                // occurrence resource.
                boolean playSound = audioContent != null && audioContent.resourceId() == visualContent.content().resourceId();
                logger.debug("buffer playingAction for %d with sound %b and player %s", visualContent.content().resourceId(), playSound, player.getClass().getCanonicalName());
                PlayingAction playingAction = new PlayingAction(player, visualContent, playSound);
                _actions.add(playingAction);
                playingAction.buffer();
                // Animates only content that lasts at least ANIMATION_DURATION. For example, start
                // 0 and end 800 ms give 800 < 1000, so that content gets no transition.
                if (player.hasAnimationSupport() && visualContent.content().endAtMillis() - visualContent.content().startFromMillis()>= ANIMATION_DURATION)
                {
                    Animation anim = createAnimation(visualContent.content().transition(), playingAction._zone.width(), playingAction._zone.height());
                    if (anim != null)
                    {
                        anim.setDuration(ANIMATION_DURATION);
                        // Fill-after keeps the final transform, zero offset or full alpha, once
                        // the animation ends.
                        anim.setFillAfter(true);
                        if (_animations == null)
                            _animations = new HashMap<>();
                        _animations.put(player.animatingView(), anim);
                    }
                }
            }
            timer.step("3");
            // Sorting ascending by zOrder makes beforePlay start and show the lower zones first.
            Collections.sort(_actions, (action1, action2) -> Integer.compare(action1._zone.zOrder(), action2._zone.zOrder()));

            timer.stop();

            logger.debug("buffer end");
        }

        /**
         * Debug listing of the zone id to player identity hash mapping.
         */
        private void dumpPlayers()
        {
            StringBuilder builder = new StringBuilder();
            for (Long key : _currentPlayersByZone.keySet())
            {
                builder.append("\r\n\t");
                builder.append(key);
                builder.append(" ");
                builder.append(System.identityHashCode(_currentPlayersByZone.get(key)));
            }
            logger.debug("dumpPlayers \r\n%s", builder.toString());
        }
        /**
         * Once canceled, later buffer() and play() calls and beforePlay do nothing. A template
         * switch that buffer() had applied is rolled back, and every selected action player is
         * released. Players in _freePlayers are left untouched.
         */
        public void cancel()
        {
            logger.debug("cancel");
            _canceled = true;
            if (_templateChanging)
            {
                _currentPlayersByZone.putAll(_replacedPlayersByZone);
                _currentTemplateId = _previousTemplateId;
            }
            if (_audioAction!= null)
            {
                _audioAction.free();

            }
            for (PlayingAction action : _actions)
                action.free();
            _actions.clear();
        }

        /**
         * Adapts the entry's audio content to the shared audio player. buffer() hands this item to
         * the player, and resource ids are resolved through the schedule.
         */
        private class AudioAction implements IAudioPlayer.IAudioPlayingItem
        {
            private final IAudioPlayer _player;
            private final IAudioContent _content;
            public AudioAction(IAudioPlayer player, IAudioContent content)
            {
                super();
                _player = player;
                _content = content;
            }

            @Override
            public IAudioContent content()
            {
                return _content;
            }

            public void buffer() { _player.buffer(this); }

            public void play()
            {
                _player.play();
            }
            public void free()
            {
            }
            @Override
            public Resource resource(long id)
            {
                return _schedule.resource(id);
            }
        }
        /**
         * Binds one selected player to one visual content and to its zone in this entry's
         * template. The player reads the zone size, name, sound flag and resources from it.
         */
        private class PlayingAction implements IPlayer.IPlayingItem
        {
            private final IPlayer _player;
            private final IVisualContent _content;
            private final boolean _withSound;
            private final CachedZone _zone;
            private boolean _layoutParamsUpdated = false;

            public PlayingAction(IPlayer player, IVisualContent content, boolean sound)
            {
                _player = player;
                _content = content;
                _withSound = sound;
                _zone = _template.zones().get(_content.visualAreaId());
            }
            /**
             * Layout params are applied once. If the player is still playing elsewhere, they wait
             * until play(), so a view that is still visible is not moved early.
             */
            public void buffer()
            {
                if (isNeedLayoutParams()  && (_player.state() & IPlayer.STATE_PLAYING) != IPlayer.STATE_PLAYING)
                    updateLayoutParams();
                _player.buffer(this);
            }
            /**
             * Errors are logged instead of thrown, so beforePlay can go on showing the remaining
             * actions.
             */
            public void play()
            {
                try
                {
                    _player.play();
                    if (isNeedLayoutParams())
                        updateLayoutParams();
                }
                catch (Exception ex)
                {
                    _logger.error(ex, "PlayingAction play error");
                }
            }
            public void free()
            {
              _player.free();
            }
            private boolean isNeedLayoutParams()
            {
                return !_layoutParamsUpdated;
            }
            private void updateLayoutParams()
            {
                _player.view().setLayoutParams(_zone.layoutParams());
                _layoutParamsUpdated = true;
            }
            @Override
            public Resource resource(long id)
            {
                return _schedule.resource(id);
            }
            @Override
            public boolean hasSound()
            {
                return _withSound;
            }
            @Override
            public IVisualContent content()
            {
                return _content;
            }
            @Override
            public int zoneWidth()
            {
                return _zone.width();
            }
            @Override
            public int zoneHeight()
            {
                return _zone.height();
            }
            @Override
            public String zoneName()
            {
                return _zone.name();
            }
        }
    }

    /**
     * A pool that picks a player for a resource in a template zone, or null when it has none to
     * give.
     */
    interface IPlayersHolder
    {
        public IPlayer select(long entityId, Resource resource, long templateId, long zoneId );
        public void free();
    }
    /**
     * Generic pool with a per-type size cap set by limit(). Every player it makes is created
     * hidden and added to this layout.
     */
    abstract class PlayersHolder implements IPlayersHolder
    {
        private final Resource.Type _type;
        protected final Logger logger = Logger.getForCurrentInstance(this);
        protected final List<IPlayer> _players = new ArrayList<>();

        protected PlayersHolder(Resource.Type type)
        {
            _type = type;
        }

        @Override
        public IPlayer select(long entityId, Resource resource, long templateId, long zoneId)
        {
            logger.debug("select for %d", entityId);
            IPlayer free = null;
            IPlayer recyled = null;

            for (IPlayer player : _players)
            {
                if ((player.state() & IPlayer.STATE_BUFFERING) == IPlayer.STATE_BUFFERING)
                    continue;
                if ((player.state() & IPlayer.STATE_PLAYING) == IPlayer.STATE_PLAYING)
                    recyled = player;
                else
                    free = player;
            }

            if (free != null)
            {
                logger.debug("select use Free %d (%d)", System.identityHashCode(free), free.state());
                return free;
            }

            if (_players.size() < limit())
            {
                logger.debug("select try Create");
                IPlayer player = createAndInit();
                if (player != null)
                {
                    logger.debug("select use Created %d (%d)", System.identityHashCode(player), player.state());
                    return player;
                }
            }

            free = recyled;
            if (free != null)
            {
                logger.debug("select use Playing %d (%d)", System.identityHashCode(free), free.state());
                return free;
            }

            logger.warning("select player not found");
            return null;
        }

        /**
         * Registering a second holder for the same type replaces the first one in the map.
         */
        public void registrate(Map<Resource.Type, IPlayersHolder> holders, boolean preCreate)
        {
            holders.put(_type, this);
            if (preCreate)
                createAndInit();
        }

        /**
         * New players start hidden at Z_HIDE behind the background and released. Their view is
         * inserted at child index 0, and they count toward limit() from now on.
         */
        protected IPlayer createAndInit()
        {
            IPlayer player =  create();
            if (player == null)
                return null;
            player.hide();
            player.view().setZ(Z_HIDE);
            player.free();
            ScheduleView.this.addView(player.view(), 0);
            _players.add(player);
            return player;
        }

        public abstract IPlayer create();
        public abstract int limit();
        /**
         * Releases every player and empties the pool. The views stay in the layout until the outer
         * free() removes all of them.
         */
        @Override
        public void free()
        {
            for (IPlayer p :_players)
            {
                p.free();
            }
            _players.clear();
        }
    }
    /**
     * Pool of a single VideoFile player. onInited() reflects the most recent create() and is null
     * until the first one.
     */
    class SingleVideoPlayersHolder extends PlayersHolder
    {
        private ITask<Void> _onInited;
        public ITask<Void> onInited()
        {
            return _onInited;
        }
        protected SingleVideoPlayersHolder()
        {
            super(Resource.Type.VideoFile);
        }
        @Override
        public IPlayer create()
        {
            VideoPlayer videoPlayer = new VideoPlayer(getContext());
            _onInited = videoPlayer.onInited();
            return videoPlayer;
        }
        @Override
        public int limit()
        {
            return 1;
        }
    }
    /**
     * Binds video players by zone name rather than zone id, so zones with the same name in
     * different templates get the same player. With limit 1 and pre-creation in init, its one
     * player exists from the start.
     */
    class VideoPlayersByZonenamesHolder extends PlayersHolder
    {
        private final LongSparseArray<CachedTemplate> _templates;
        private final HashMap<String, IPlayer> _playersByZone = new HashMap<>();
        private ITask<Void> _onInited;
        public ITask<Void> onInited()
        {
            return _onInited;
        }
        protected VideoPlayersByZonenamesHolder(LongSparseArray<CachedTemplate> templates)
        {
            super(Resource.Type.VideoFile);
            _templates = templates;
        }

        @Override
        public IPlayer create()
        {
            VideoPlayer player = new VideoPlayer(getContext());
            _onInited = player.onInited();
            return player;
        }

        @Override
        public int limit()
        {
            return 1;
        }

        @Override
        public IPlayer select(long entityId, Resource resource, long templateId, long zoneId)
        {
            // An unknown template or zone returns null, and buffer() then skips that content.
            logger.debug("video.select ( %d ,%d ) search", templateId, zoneId);
            CachedTemplate template = _templates.get(templateId);
            if (template == null)
            {
                logger.error("video.select ( %d ,%d ) template not found", templateId, zoneId);
                return null;
            }
            CachedZone zone = template.zones().get(zoneId);
            if (zone == null)
            {
                logger.error("video.select ( %d ,%d ) zone not found", templateId, zoneId);
                return null;
            }

            // The lookup order is: the player bound to this zone name, then a pooled player bound
            // to no name, then a new one under the limit, then a bound player whose state is 0,
            // which is taken over from its old name. The chosen player is bound to this name.
            IPlayer player = _playersByZone.get(zone.name());
            if (player != null)
            {
                logger.debug("video.select ( %d ,%d ) bound player found %d (%d)", templateId, zoneId, System.identityHashCode(player), player.state());
                return player;
            }

            player = getUnassigned();
            if (player == null)
            {
                logger.error("video.select ( %d ,%d ) getUnassigned not found", templateId, zoneId);
                player = tryCreate();
            }

            if (player == null)
            {
                logger.error("video.select ( %d ,%d ) tryCreate not found", templateId, zoneId);
                player = getUnused();
            }

            if (player == null)
            {
                logger.error("video.select ( %d ,%d ) getUnused not found", templateId, zoneId);
            }

            if (player == null)
            {
                logger.error("video.select ( %d ,%d ) player not found", templateId, zoneId);
                return null;
            }
            logger.debug("video.select ( %d ,%d ) player found and bound %d (%d)", templateId, zoneId, System.identityHashCode(player), player.state());
            _playersByZone.put(zone.name(), player);
            return player;
        }

        /**
         * Linear scan that returns the first pooled player that is not a value in the name map.
         */
        private IPlayer getUnassigned()
        {
            for (IPlayer player : _players)
            {
                boolean found = false;
                for (IPlayer player2 : _playersByZone.values())
                {
                    if (player2 == player)
                    {
                        found = true;
                        break;
                    }
                }
                if (!found)
                    return player;
            }
            return null;
        }
        /**
         * State 0 has neither the buffering nor the playing bit set. Removing from the map while
         * iterating its keySet is fine here only because the method returns right after the
         * removal.
         */
        private IPlayer getUnused()
        {
            for (String zoneName : _playersByZone.keySet())
            {
                IPlayer player = _playersByZone.get(zoneName);
                if (player != null)
                    if (player.state() == 0) // state field
                    {
                        _playersByZone.remove(zoneName);
                        return player;
                    }
            }

            return null;
        }
        private IPlayer tryCreate()
        {
            if (_players.size() < limit())
                return createAndInit();
            return null;
        }

    }
    /**
     * Binds video players by zone id with up to 5 players. A zone keeps its player once bound.
     */
    class VideoPlayersHolder extends PlayersHolder
    {
        private LongSparseArray<IPlayer> _playerByZone = new LongSparseArray<>();
        private ITask<Void> _onInited;
        public ITask<Void> onInited()
        {
            return _onInited;
        }


        protected VideoPlayersHolder()
        {
            super(Resource.Type.VideoFile);
        }

        @Override
        public IPlayer create()
        {
            VideoPlayer player = new VideoPlayer(getContext());
            _onInited = player.onInited();
            return player;
        }

        @Override
        public int limit()
        {
            return 5;
        }

        @Override
        public IPlayer select(long entityId, Resource resource, long templateId, long zoneId)
        {
            logger.debug("video.select ( %d ,%d ) search", templateId, zoneId);

            IPlayer player = _playerByZone.get(zoneId);
            if (player != null)
            {
                logger.debug("video.select ( %d ,%d ) use binded %d (%d)", templateId, zoneId, System.identityHashCode(player), player.state());
                return player;
            }

            player = selectFreeOrCreate(templateId, zoneId);
            if (player == null)
            {
                logger.error("video.select ( %d ,%d ) can`t select", templateId, zoneId);
                return null;
            }

            _playerByZone.put(zoneId, player);
            logger.debug("video.select ( %d ,%d ) use freeOrCreated %d (%d)", templateId, zoneId, System.identityHashCode(player), player.state());
            return player;
        }

        /**
         * The order is: a pooled player bound to no zone, then a new one under the limit, then any
         * player whose state is 0. That last one may already be bound to another zone and then
         * ends up bound to both.
         */
        IPlayer selectFreeOrCreate(long templateId, long zoneId)
        {
            logger.debug("selectFreeOrCreate ( %d ,%d ) search", templateId, zoneId);
            LongSparseArray<IPlayer> bindedPlayers = _playerByZone;
            for (IPlayer player : _players)
            {
                boolean bound = false;
                for (int i = 0; i < bindedPlayers.size(); i++)
                {
                    if (player == bindedPlayers.valueAt(i))
                    {
                        bound = true;
                        break;
                    }
                }
                if (!bound)
                {
                    logger.debug("selectFreeOrCreate ( %d ,%d ) use existing %d", templateId, zoneId, System.identityHashCode(player));
                    return player;
                }
            }

            if (_players.size() < limit())
            {
                logger.debug("selectFreeOrCreate ( %d ,%d ) try create", templateId, zoneId);
                IPlayer player = createAndInit();
                if (player != null)
                {
                    logger.debug("selectFreeOrCreate ( %d ,%d ) use created %d (%d)", templateId, zoneId, System.identityHashCode(player), player.state());
                    return player;
                }
            }

            for (IPlayer player : _players)
            {
                // if not buffered
                if (player.state() == 0) // state field
                {
                    logger.debug("selectFreeOrCreate ( %d ,%d ) use existing free %d", templateId, zoneId, System.identityHashCode(player));
                    return player;
                }
            }
            logger.error("selectFreeOrCreate ( %d ,%d ) can`t find", templateId, zoneId);

            return null;
        }
    }
    /**
     * Routes Image resources to the GIF pool or the plain image pool depending on the file header,
     * and frees both pools.
     */
    class ImageTypePlayersHolder implements IPlayersHolder
    {
        private final ImagePlayersHolder _images;
        private final GifPlayersHolder _gifs;

        protected ImageTypePlayersHolder(ImagePlayersHolder images, GifPlayersHolder gifs)
        {
            super();
            _images = images;
            _gifs = gifs;
        }
        @Override
        public IPlayer select(long entityId, Resource resource, long templateId, long zoneId)
        {
            if (isGif(resource))
                return _gifs.select(entityId, resource, templateId, zoneId);
            else
                return _images.select(entityId, resource, templateId, zoneId);
        }
        @Override
        public void free()
        {
            _images.free();
            _gifs.free();
        }

        /**
         * Both inner holders declare the Image type. Registering them into a throwaway map keeps
         * them from replacing this composite in the real map, while still honouring preCreate.
         */
        public void registrate(Map<Resource.Type, IPlayersHolder> holders, boolean preCreate)
        {
            holders.put(Resource.Type.Image, this);
            HashMap<Resource.Type, IPlayersHolder> createHolderDummy = new HashMap<>();
            _images.registrate(createHolderDummy, preCreate);
            _gifs.registrate(createHolderDummy, preCreate);
        }

        /**
         * Reads the first three characters of the file named "file" in the resource's directory.
         * Any read failure counts as not GIF. If fewer than three characters are read, the rest
         * stay '\0' and the test fails.
         */
        private boolean isGif(Resource resource)
        {
            char[] chars = new char[3];
            FileReader reader;
            try
            {
                reader = new FileReader(new File(resource.path() ,"file").getAbsolutePath());
                reader.read(chars, 0, 3);
                reader.close();
            }
            catch (Throwable ex)
            {
                return false;
            }
            return (chars[0] == 'G' && chars[1] == 'I' && chars[2] == 'F');
        }
    }


    /**
     * Z_HIDE puts views below the background view at Z 1. Z_PLAY is added only while new content
     * is being shown.
     */
    private static final long Z_HIDE = 0, Z_NORMAL = 100, Z_PLAY = 200;
    /**
     * ANIMATION_DURATION is used both as the animation length and as the minimum content length in
     * milliseconds that allows an animation.
     */
    private static final long ANIMATION_DURATION = 1000L, SKIP_ITEM_MS_TO_PLAY = 300;
    private static final long SKIP_ITEM_MS_TO_PLAY_UNBUFFERED = 999L;

    /**
     * The transition names chosen from uniformly for "RANDOM".
     */
    private static final String[] _animations = { "FADE", "SLIDE_FROM_TOP", "SLIDE_FROM_BOTTOM", "SLIDE_FROM_LEFT", "SLIDE_FROM_RIGHT", "SLIDE_FROM_TOP_LEFT", "SLIDE_FROM_TOP_RIGHT", "SLIDE_FROM_BOTTOM_LEFT", "SLIDE_FROM_BOTTOM_RIGHT" };
    private static final Random _random = new Random();
    /**
     * null or "NONE" means no animation, and so does any unknown name, because the switch has no
     * default. Slides start offset by the full zone size in pixels and end at zero. For example,
     * SLIDE_FROM_TOP_LEFT in a 640x360 zone starts at (-640, -360). FADE goes from alpha 0 to 1.
     */
    private Animation createAnimation(String type, int width, int height)
    {
        if (type == null || "NONE".equals(type))
            return null;
        if ("RANDOM".equals(type))
            type = _animations[_random.nextInt(_animations.length)];

        _logger.debug("Animation: %s", type);

        Animation result = null;
        switch (type)
        {
            case "FADE":
                result = new AlphaAnimation(0, 1);
                break;
            case "SLIDE_FROM_TOP":
                result = new TranslateAnimation(0, 0, -height, 0);
                break;
            case "SLIDE_FROM_BOTTOM":
                result = new TranslateAnimation(0, 0, height, 0);
                break;
            case "SLIDE_FROM_LEFT":
                result = new TranslateAnimation(-width, 0, 0, 0);
                break;
            case "SLIDE_FROM_RIGHT":
                result = new TranslateAnimation(width, 0, 0, 0);
                break;
            case "SLIDE_FROM_TOP_LEFT":
                result = new TranslateAnimation(-width, 0, -height, 0);
                break;
            case "SLIDE_FROM_TOP_RIGHT":
                result = new TranslateAnimation(width, 0, -height, 0);
                break;
            case "SLIDE_FROM_BOTTOM_LEFT":
                result = new TranslateAnimation(-width, 0, height, 0);
                break;
            case "SLIDE_FROM_BOTTOM_RIGHT":
                result = new TranslateAnimation(width, 0, height, 0);
                break;
        }
        return result;
    }
    /**
     * Computes value × source / scope in floating point through percentages, then truncates. For
     * example, 480 of 1920 on 1280 gives 320. With a positive value and a scope of 0, a positive
     * source becomes Integer.MAX_VALUE after the cast, and a zero source gives NaN, which casts to
     * 0.
     */
    private static int proportional(int source, int scope, int value)
    {
        return (int) (value * (source / (scope / 100.0) / 100.0));
    }

    /**
     * Serialises play steps. Each queued callable starts only after the task returned by the
     * previous one completes.
     */
    private final ProcessQueue _processQueue = new ProcessQueue();
    /**
     * Runs queued callables one at a time. _current marks the one in flight, so tryExec() returns
     * at once while it is set. If a returned task never completes, later items wait indefinitely.
     */
    private static class ProcessQueue
    {
        private final Logger logger = Logger.getForCurrentInstance(this);
        private final LinkedList<Callable<ITask<Void>>> _queue = new LinkedList<Callable<ITask<Void>>>();
        private Callable<ITask<Void>> _current = null;
        public void add(Callable<ITask<Void>> item)
        {
            synchronized (this)
            {
                // add appends at the tail of the list, and poll takes from the head, so the items
                // still waiting run in the order they were added.
                _queue.add(item);
            }
            tryExec();
        }
        private void tryExec()
        {
            Callable<ITask<Void>> item;
            synchronized (this)
            {
                if (_current != null)
                    return;
                // poll() returns null on an empty queue, which leaves _current null and the queue
                // idle.
                item = _queue.poll();
                _current = item;
            }
            if (item == null)
                return;
            try
            {
                ITask<Void> itemTask = item.call();
                // The continuation runs on the UI thread, clears the running marker and starts the
                // next queued item.
                itemTask.NextOnUI(new TaskRunnable<TaskResult<Void>, Void>()
                    {
                        @Override
                        protected Void run(TaskResult<Void> result) throws Exception
                        {
                            synchronized (ProcessQueue.this)
                            {
                                _current = null;
                            }
                            tryExec();
                            return null;
                        }
                    });
            }
            catch (Exception e)
            {
                logger.error(e, "exec error");
                synchronized (this)
                {
                    _current = null;
                }
                tryExec();
            }
        }

    }
    /**
     * The single audio player that every entry's AudioAction shares. init creates it and free()
     * releases it.
     */
    private IAudioPlayer _audioPlayer;
}
