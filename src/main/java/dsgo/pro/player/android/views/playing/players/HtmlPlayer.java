/*
 * Shows a local HTML resource in a WebView and can reload it on a period by loading a second
 * WebView behind the visible one and then swapping the two. play and each swap call
 * scheduleReload, which arms a delayed task. initReload then builds the background view, and its
 * first finished load runs initSwitchView, scheduleSwitchView and switchView in turn; each of
 * these frees the view instead if it is no longer _loadingView. beforeFree and free pause both
 * views and cancel the pending reload. Js answers page script calls using the playing or buffered
 * item, the data file and the player state.
 */
package dsgo.pro.player.android.views.playing.players;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import dsgo.pro.player.android.App;
import dsgo.pro.player.android.MainActivity;
import dsgo.pro.player.android.banner.BannerService;
import dsgo.pro.player.android.views.WebView;
import dsgo.pro.player.core.Device;
import dsgo.pro.player.core.schedule.Resource;
import dsgo.pro.player.core.services.impls.ScheduleTimeService;
import dsgo.pro.player.protobuf.server.HtmlOptionsProto;
import dsgo.pro.player.tasks.ITask;
import dsgo.pro.player.tasks.TaskFactory;
import dsgo.pro.player.tasks.TaskRunnable;
import dsgo.pro.player.utils.logging.Logger;

import java.io.File;
import java.io.IOException;

/**
 * Acts as the touch listener of every WebView it creates, and as the accelerometer listener
 * between play and free.
 */
public class HtmlPlayer extends PlayerBase implements View.OnTouchListener, SensorEventListener {
    private final Logger logger = Logger.getForCurrentInstance(this);

    private final Context _context;
    private final Device _device;
    /**
     * Holds the WebViews; createView inserts each one at index 0, so a new loading view sits
     * behind the current one.
     */
    private final FrameLayout _root;

    /**
     * The view on screen; besides the constructor, only switchView replaces it.
     */
    private WebView _currentView;
    /**
     * The background view being reloaded, or null. Each stage of the swap compares against it, so
     * clearing or replacing it cancels a swap already under way.
     */
    private WebView _loadingView;

    /**
     * File of the last HtmlData secondary resource that setupView found, or null; the page reaches
     * it through the data.json redirect, Js.data and banners.
     */
    protected File _dataFile;
    protected String _loadedUrl;
    protected boolean _isPaused = false;
    /**
     * Set by the page through Js; while it is false, any touch minimizes the player instead of
     * reaching the page.
     */
    protected boolean _userInputEnabled = false;
    private final SensorManager _sensorManager;
    private Sensor _sensor;
    private AccelerometerTrigger _accelerometerTrigger;
    private long lastUpdate = 0;
    /**
     * Previous accelerometer sample and its time, used to estimate shake speed between samples
     * taken at least 100 ms apart.
     */
    private float last_x, last_y, last_z;
    /**
     * Set when a main-frame load fails; the next onPageFinished then sets the document background
     * to white and clears the flag.
     */
    private boolean isErrorPageFinished = false;
    /**
     * Main resource of the last buffered item that differed from the playing one; it supplies the
     * download folder and the root for banner entries.
     */
    private Resource _bufferedResource;
    /**
     * elapsedRealtime of the last buffer or swap; scheduleReload subtracts the time since then
     * from the reload period.
     */
    long _loadtime = 0L;
    private ITask hideTask = null;

    public HtmlPlayer(Context context, Device device) {
        logger.debug("create");
        _context = context;
        _device = device;

        _root = new FrameLayout(context);

        _currentView = createView();
        _currentView.setVisibility(View.VISIBLE);

        _sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);

        if (_sensorManager != null) {
            _sensor = _sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
    }

    private WebView createView() {
        // A one-element array lets the anonymous listener flip the flag, so only this view's first
        // finished load counts.
        boolean[] firstTime = new boolean[]{true};
        WebView webView = new WebView(_context, _device, new Js());
        webView.setOnTouchListener(this);
        webView.setListener(new WebView.IWebViewListener() {
            @Override
            protected void OnError(Context context, boolean isMainFrame, String request, int errorCode, String description) {
                logger.error("OnError isMainFrame %b url: %s canGoBack %b\r\nerrorCode: %d : %s", isMainFrame, request, webView.canGoBack(), errorCode, description);
                // Subresource errors are only logged; only a main-frame error shows a toast and
                // sets the error flag.
                if (!isMainFrame)
                    return;

                Toast.makeText(context, String.format("Page error\r\n%s\r\n%d %s", request, errorCode, description), Toast.LENGTH_LONG).show();
                isErrorPageFinished = true;
            }

            @Override
            protected void onPageFinished(Context context, String url) {
                if(isErrorPageFinished)
                    webView.evaluateJavascript("document.bgColor=\"#fff\"", null);
                isErrorPageFinished = false;
                // only the first finished load of a background view triggers the switch
                if (firstTime[0])
                {
                    firstTime[0] = false;
                    // The initial view is also built here, and this check skips its own first
                    // load.
                    if (webView != _currentView)
                        initSwitchView(webView);
                }
            }
        });
        // New views start hidden at index 0, so they stay behind any existing view until
        // scheduleSwitchView shows them.
        webView.setVisibility(View.INVISIBLE);
        _root.addView(webView, 0);
        return webView;
    }

    private void initSwitchView(WebView webView) {
        // If buffer or free has replaced or cleared _loadingView since this view was created, the
        // stale view is discarded instead of shown.
        if (webView != _loadingView) {
            logger.debug("need kill webview");
            freeView(webView);
            return;
        }
        // Waits until the page's current content is ready to be drawn before making the view
        // visible.
        webView.postVisualStateCallback(1, new android.webkit.WebView.VisualStateCallback() {
            @Override
            public void onComplete(long requestId) {
                scheduleSwitchView(webView);
            }
        });
    }

    private void scheduleSwitchView(WebView webView) {
        if (webView != _loadingView) {
            logger.debug("need kill webview2");
            freeView(webView);
            return;
        }
        webView.setVisibility(View.VISIBLE);
        // The new view is visible but still behind the current one; 3000 ms later switchView
        // removes the old view, which uncovers it.
        webView.postDelayed(() -> switchView(webView), 3000);
    }

    private void switchView(WebView webView) {
        if (webView != _loadingView) {
            logger.debug("need kill webview3");
            freeView(webView);
            return;
        }
        logger.debug("switch begin");

        // Fields are swapped before the old view is freed, so _currentView never refers to the
        // removed view.
        WebView old = _currentView;
        _currentView = _loadingView;
        _loadingView = null;
        freeView(old);
        logger.debug("switch end");
        // Restarts the reload period from the moment the new page takes over, then arms the next
        // reload.
        _loadtime = SystemClock.elapsedRealtime();
        scheduleReload();
    }

    /**
     * Detaches the touch and page listeners, removes the view from _root and frees it; null is
     * ignored.
     */
    private void freeView(WebView view) {
        if (view == null)
            return;
        view.setOnTouchListener(null);
        view.setListener(null);
        _root.removeView(view);
        view.free();
    }

    @Override
    public View view() {
        return _root;
    }

    @Override
    public void buffer(IPlayingItem playingItem) {
        logger.debug("buffer %d", playingItem.content().content().resourceId());

        super.buffer(playingItem);

        // If the playing item already shows the same resource, the current page and any pending
        // reload are kept untouched.
        IPlayingItem prev = playing();
        if (prev != null && prev.content().content().resourceId() == playingItem.content().content().resourceId())
            return;

        // Any background reload under way is dropped, and the new item loads directly into the
        // visible view.
        _bufferedResource = playingItem.resource(playingItem.content().content().resourceId());
        freeView(_loadingView);
        _loadingView = null;
        setupView(_currentView, playingItem);

        // Cancels the timer that was armed for the previous page's timing.
        if (_reload != null) {
            _reload.cancel();
            _reload = null;
        }

        // The next reload period counts from this buffer.
        _loadtime = SystemClock.elapsedRealtime();
    }

    /**
     * Points the view at index.html in the item's resource folder, redirects data.json to the data
     * file and puts downloads in the buffered resource's __files folder.
     */
    private void setupView(WebView view, IPlayingItem playingItem) {
        Resource resource = playingItem.resource(playingItem.content().content().resourceId());
        String url = "file://" + new File(resource.path(), "index.html").getAbsolutePath();
        String data = new File(resource.path(), "data.json").getAbsolutePath();

        HtmlOptionsProto.HtmlOptions o = resource.options().htmlOptions();
        // Reset on each call; if several secondary resources are HtmlData, the last one wins.
        _dataFile = null;
        try {
            for (long resourceId : playingItem.content().content().secondaryResourceIds()) {
                Resource r = playingItem.resource(resourceId);
                if (r.type() == Resource.Type.HtmlData) {
                    _dataFile = new File(r.path(), "file");
                }
            }
        } catch (Exception e) {
            // A failing lookup is only logged; _dataFile keeps whatever was found so far, and the
            // page still loads.
            logger.error("secondary resource lookup failed: %s", e.toString());
        }

        // buffer reuses the same view, so redirects from the previous load are cleared first.
        view.clearRedirects();
        if (_dataFile != null)
            view.setupRedirect(data, _dataFile.getAbsolutePath());
        view.setupDownloadManager(new File(_bufferedResource.path(), "__files/").getAbsolutePath());
        // Scale defaults to 100 when the options or scalePercent are absent; desktop mode is on
        // only when it is set and true.
        view.setInitialScale(o == null || !o.hasScalePercent() ? 100 : o.getScalePercent());
        view.setUserAgent(o != null && o.hasDesktopMode() && o.getDesktopMode());
        view.loadUrl(url);
    }

    /**
     * Pending delayed reload task, or null; buffer and pauseView cancel it.
     */
    ITask<Void> _reload;
    /**
     * Runs when _reload fires. It builds a hidden background view and loads the playing item into
     * it; the swap then starts from that view's page listener.
     */
    private void initReload() {
        logger.debug("init reload");
        _loadingView = createView();
        setupView(_loadingView, playing());
    }

    private void scheduleReload() {
        IPlayingItem playingItem = playing();
        if (playingItem == null)
            return;
        Resource resource = playingItem.resource(playingItem.content().content().resourceId());
        if (resource == null)
            return;
        HtmlOptionsProto.HtmlOptions o = resource.options().htmlOptions();
        // A missing or zero reload period turns reloading off.
        if (o == null || !o.hasReloadPeriodSecs() || o.getReloadPeriodSecs() == 0)
            return;

        // Subtracts the time already shown: with a 60 s period and 15 s since _loadtime, the delay
        // is 60000 - 15000 = 45000 ms, and it is clamped to 0 when overdue.
        long delayed = Math.max(0, o.getReloadPeriodSecs() * 1000 - (SystemClock.elapsedRealtime()-_loadtime));
        logger.debug("scheduleReload %d", delayed);
        _reload = TaskFactory.runDelayedUI(delayed, new TaskRunnable<Void, Void>() {
            @Override
            protected Void run(Void v) throws Exception {
                initReload();
                return null;
            }
        });
    }

    @Override
    public void play() {
        logger.debug("play");
        super.play();
        resumeView();
        // Shake events arrive only from play until free unregisters the listener.
        if (_sensorManager != null && _sensor != null) {
            _sensorManager.registerListener(this, _sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public void free() {
        logger.debug("free");
        // The trigger is cleared first, so sensor events that arrive during teardown do nothing.
        _accelerometerTrigger = null;
        if (_sensorManager != null && _sensor != null)
            _sensorManager.unregisterListener(this);
        freeView(_loadingView);
        _loadingView = null;
        super.free();
        pauseView();
    }

    @Override
    public void beforeFree() {
        super.beforeFree();
        // Pauses page scripts and cancels the reload before the player is freed.
        pauseView();
    }

    private void resumeView() {
        _isPaused = false;
        logger.debug("resume");

        if (_currentView != null) {
            // Calls the page's PlayerAPI_OnResume hook only if the page defines it, then resumes
            // the WebView.
            _currentView.evaluateJavascript("if(typeof window.PlayerAPI_OnResume !== 'undefined')PlayerAPI_OnResume();", null);
            _currentView.onResume();
        }
        if (_loadingView != null) {
            _loadingView.evaluateJavascript("if(typeof window.PlayerAPI_OnResume !== 'undefined') PlayerAPI_OnResume();", null);
            _loadingView.onResume();
        }

        // Re-arms the reload timer, with the delay reduced by the time since _loadtime.
        scheduleReload();
    }

    private void pauseView() {
        // The reload timer is cancelled on every call, even when the views are already paused.
        if (_reload != null) {
            _reload.cancel();
            _reload = null;
        }

        // The _isPaused guard keeps the PlayerAPI_OnPause hook from running twice when beforeFree
        // and free both pause.
        if (!_isPaused) {
            _isPaused = true;
            logger.debug("pause");

            if (_currentView != null) {
                _currentView.evaluateJavascript("if(typeof window.PlayerAPI_OnPause !== 'undefined') PlayerAPI_OnPause();", null);
                _currentView.onPause();
            }
            if (_loadingView != null) {
                _loadingView.evaluateJavascript("if(typeof window.PlayerAPI_OnPause !== 'undefined') PlayerAPI_OnPause();", null);
                _loadingView.onPause();
            }
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning false leaves the touch to the WebView when the page has enabled input;
        // otherwise the touch is consumed and minimizes the player.
        if (_userInputEnabled)
            return false;

        logger.debug("minimize by onTouch");
        minimize();
        return true;
    }

    private void minimize() {
        // Minimizing goes through MainActivity's click handler; any other context does nothing.
        Context context = _currentView.getContext();
        if (context instanceof MainActivity)
            ((MainActivity) context).onClick(null);
    }

    private void enableAccelerometer(String eval, int threshold) {
        _accelerometerTrigger = new AccelerometerTrigger(eval, threshold);
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        Sensor mySensor = sensorEvent.sensor;
        AccelerometerTrigger trigger = _accelerometerTrigger;
        if (trigger != null && mySensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            float x = sensorEvent.values[0];
            float y = sensorEvent.values[1];
            float z = sensorEvent.values[2];

            long curTime = SystemClock.elapsedRealtime();

            // Samples less than 100 ms after the last one are ignored, and last_x..z are not
            // updated for them. The first sample, with lastUpdate at 0, divides by the whole
            // uptime, so its speed is near zero.
            if ((curTime - lastUpdate) > 100) {
                long diffTime = (curTime - lastUpdate);
                lastUpdate = curTime;

                // Change in the sum of the three axes per ms, scaled by 10000: a sum change of 3
                // over 200 ms gives 3 / 200 * 10000 = 150.
                float speed = Math.abs(x + y + z - last_x - last_y - last_z) / diffTime * 10000;

                // Fires only above the page's threshold and at most once per 500 ms; the script is
                // posted to run on the current view's UI thread.
                if (speed > trigger.threshold && curTime - trigger.lastAction > 500) {
                    trigger.lastAction = curTime;
                    _currentView.post(() -> _currentView.evaluateJavascript(trigger.eval, null));
                }

                last_x = x;
                last_y = y;
                last_z = z;
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    /**
     * minimizePlayer and evalOnAccelerometerTrigger post their work to _currentView instead of
     * running it on the calling thread.
     */
    class Js extends WebView.JsApi {
        @Override
        public void enableUserInput(boolean enabled) {
            _userInputEnabled = enabled;
        }

        @Override
        public void minimizePlayer() {
            _currentView.post(() -> {
                logger.debug("minimize by PlayerAPI");
                minimize();
            });
        }

        @Override
        public void evalOnAccelerometerTrigger(String eval, int threshold) {
            // Replaces any earlier trigger, so only one script and threshold are active at a time.
            _currentView.post(() -> enableAccelerometer(eval, threshold));
        }

        @Override
        public void setupBanner(String html, int width, int height) {
            // The banner entry must resolve inside the buffered resource folder; otherwise the
            // request is only logged.
            if (!isInsideResource(_bufferedResource, html)) {
                logger.error("banner entry outside of resource folder: %s", html);
                return;
            }
            App.get(_currentView).bannerService().register(new BannerFactory(_bufferedResource, html, _dataFile == null ? null : _dataFile.getAbsolutePath()), width, height);
        }

        @Override
        public long currentPosition() {
            // Falls back to the buffered item when nothing is playing, and returns 0 when there is
            // neither.
            IPlayingItem playingItem = playing();
            if (playingItem == null)
                playingItem = buffered();
            if (playingItem == null)
                return 0;
            // Start offset plus the time since the content changed, with negative elapsed time
            // clamped to 0: start 5000, changedAt 1000 and timestamp 4000 give 8000.
            final long elapsed = Math.max(0, ScheduleTimeService.instance().timestamp() - playingItem.content().changedAt());
            return playingItem.content().content().startFromMillis() + elapsed;
        }

        @Override
        public String zoneName() {
            // Uses the playing item only in STATE_PLAYING, otherwise the buffered one.
            IPlayingItem playingItem = state() == IPlayer.STATE_PLAYING ? playing() : buffered();
            if (playingItem == null)
                return null;
            return playingItem.zoneName();
        }

        @Override
        public String data() {
            if (_dataFile == null)
                return null;

            return _device.fileService().readFile(_dataFile);
        }

        @Override
        public String secondaryContentUrl(long resourceId) {
            IPlayingItem playingItem = state() == IPlayer.STATE_PLAYING ? playing() : buffered();
            if (playingItem == null)
                return null;
            Resource resource = playingItem.resource(resourceId);
            if (resource == null)
                return null;

            // The resource's content is read from a file named file inside its folder, the same
            // layout setupView uses for HtmlData.
            return "file://" + new File(resource.path(), "file").getAbsolutePath();
        }

        @Override
        public boolean isPlaying() {
            return state() == IPlayer.STATE_PLAYING;
        }


    }

    /**
     * Canonicalizes both paths to resolve '..' and symbolic links, then requires the target to
     * start with base plus a separator, so a sibling folder like base2 does not match. The folder
     * itself ('.') is rejected, and an IOException counts as outside.
     */
    private static boolean isInsideResource(Resource resource, String entry) {
        if (resource == null || entry == null)
            return false;
        try {
            String base = new File(resource.path(), ".").getCanonicalPath();
            String target = new File(resource.path(), entry).getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Script to run on a shake, its speed threshold and the time it last fired; onSensorChanged
     * updates lastAction.
     */
    static class AccelerometerTrigger {
        public String eval;
        public int threshold;
        public long lastAction = 0;

        public AccelerometerTrigger(String eval, int threshold) {
            this.eval = eval;
            this.threshold = threshold;
        }
    }

    /**
     * Builds a standalone WebView for a banner entry inside the resource, with data.json
     * redirected to the data file when there is one.
     */
    static class BannerFactory implements BannerService.IViewFactory {
        Resource _resource;
        String _dataFile;
        String _entry;

        public BannerFactory(Resource resource, String entry, String dataFile) {
            _resource = resource;
            _dataFile = dataFile;
            _entry = entry;
        }

        @Override
        public View create(Context context) {
            WebView webView = new WebView(context, null, null);
            webView.resetAndLoad("file://" + new File(_resource.path(), _entry).getAbsolutePath());
            if (_dataFile != null)
                webView.setupRedirect(new File(_resource.path(), "data.json").getAbsolutePath(), _dataFile);
            return webView;
        }

        @Override
        public boolean canReset() {
            return true;
        }

        @Override
        public void initLayoutParams(Context context, WindowManager.LayoutParams layoutParams) {

        }

        @Override
        public View.OnTouchListener initTouchListener(BannerService.MoveTouchListener moveTouchListener) {
            // Returns the service's move listener as it is, adding no touch handling of its own.
            return moveTouchListener;
        }
    }

}
