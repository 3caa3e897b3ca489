/*
 * Plays YouTube videos in a WebView page whose HTML and player CSS come from app assets. Requests
 * to the app's own host get index.html, and any path ending in /www-player.css gets rewrite.css.
 * The video id is read from a JSON file stored with the item's first secondary resource. play()
 * resumes the WebView and calls the page's playItem with the id, start and end in seconds, and a
 * mute flag. The page calls back through PlayerBridge: loaded() replays the current item on the UI
 * thread, and currentPosition() reports a position worked out from the schedule.
 */
package dsgo.pro.player.android.views.playing.players;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceResponse;

import dsgo.pro.player.android.views.WebView;
import dsgo.pro.player.core.Device;
import dsgo.pro.player.core.schedule.Resource;
import dsgo.pro.player.core.services.impls.ScheduleTimeService;
import dsgo.pro.player.tasks.TaskFactory;
import dsgo.pro.player.tasks.TaskRunnable;
import dsgo.pro.player.utils.logging.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

public class YouTubePlayer extends PlayerBase
{
    private final Logger logger = Logger.getForCurrentInstance(this);
    private final WebView _webView;
    /**
     * Tracks whether the WebView is paused, so pauseView runs onPause only once until resumeView
     * clears it.
     */
    protected boolean _isPaused = false;
    private int counter = 0;
    private final Device _device;

    public YouTubePlayer(Context context, Device device)
    {
        logger.debug("create");

        _device = device;
        _webView = new WebView(context, device, null);
        // Exposed to page scripts as PlayerBridge; its annotated methods are called on a WebView
        // thread, not the UI thread.
        _webView.addJavascriptInterface(new Bridge(), "PlayerBridge");

        _webView.setupRedirect(new CssRedirect());
        _webView.setupRedirect(new HtmlRedirect());
        // Loading the app's own host makes HtmlRedirect answer with the bundled page.
        _webView.loadUrl("https://dsgo.pro.player.android");
    }

    @Override
    public View view() {
        return _webView;
    }

    @Override
    public void buffer(IPlayer.IPlayingItem item)
    {
        logger.debug("buffer %d", item.content().content().resourceId());
        // Only records the item; nothing is sent to the page until play().
        super.buffer(item);
    }

    @Override
    public void play()
    {
        logger.debug("play");
        super.play();

        resumeView();
        // Bridge.loaded also runs playItem, so an item played before the page finishes loading is
        // started once the page is ready.
        playItem();
    }

    private void playItem()
    {
        IPlayer.IPlayingItem item = playing();

        if (item != null) {
            long diff = Math.max(0,
                    ScheduleTimeService.instance().timestamp() - item.content().changedAt()
            );

            // With startFromMillis 1000 and 2500 ms elapsed since changedAt, startAt is 3.5
            // seconds; endAt is endAtMillis in seconds, with no lag added.
            double startAt = (item.content().content().startFromMillis() + diff) / 1000.0;
            double endAt = item.content().content().endAtMillis() / 1000.0;
            YouTubeData data = videoData(playing());

            // If videoData found no readable JSON, it returns null and no script is sent.
            if (data != null) {
                // the id is quoted as a JS string literal so it can't break out of the call
                String script = "playItem(" + JSONObject.quote(data.id()) + "," + startAt + "," + endAt +"," + !item.hasSound() + ")";

                logger.debug("playItem script " + script);
                _webView.evaluateJavascript(script, null);
            }
        }
    }

    private void stopItem()
    {
        _webView.evaluateJavascript("stopItem()", null);
    }

    private YouTubeData videoData(IPlayer.IPlayingItem item)
    {
        // Only the first secondary resource is read; its "file" holds JSON with an "id" and an
        // optional "mute" that defaults to false.
        Resource resource = item.resource(item.content().content().secondaryResourceIds().get(0));
        String data = _device.fileService().readFile(
                new File(
                        resource.path(),
                        "file"
                )
        );

        try {
            JSONObject obj = new JSONObject(data);
            return new YouTubeData(
                    obj.getString("id"), obj.optBoolean("mute", false)
            );
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public void free()
    {
        logger.debug("free");

        super.free();

        pauseView();
        // beforeFree only pauses the view; the page's video is stopped here.
        stopItem();
    }

    @Override
    public void beforeFree()
    {
        super.beforeFree();
        pauseView();
    }

    private void resumeView()
    {
        _isPaused = false;
        logger.debug("resume");
        _webView.onResume();
    }

    private void pauseView()
    {
        // Keeps WebView.onPause from running twice when beforeFree and free both pause.
        if (_isPaused) return;
        _isPaused = true;
        logger.debug("pause");
        _webView.onPause();
    }

    static class YouTubeData
    {
        private String _id;
        private boolean _mute;

        public String id()
        {
            return _id;
        }

        public boolean mute()
        {
            return _mute;
        }

        public YouTubeData(String id, boolean mute)
        {
            _id = id;
            _mute = mute;
        }
    }

    class Bridge
    {
        @JavascriptInterface
        public void loaded()
        {
            try {
                // Bridge calls arrive off the UI thread, so playItem, which calls
                // evaluateJavascript, is posted to the UI thread.
                TaskFactory.RunOnUI(new TaskRunnable<Void, Void>() {
                    @Override
                    protected Void run(Void param) throws Exception {
                        playItem();

                        return null;
                    }
                });
            } catch (Exception ex) {
                logger.error(ex, "Bridge.loaded");
            }
        }

        /**
         * @return current play position in the video in milliseconds
         */
        @JavascriptInterface
        public long currentPosition()
        {
            // Before play the buffered item is used; with neither item the position is 0. With
            // startFromMillis 1000, changedAt 4000 and timestamp 6000, the result is 3000.
            IPlayer.IPlayingItem item = playing();
            if (item == null) item = buffered();

            if (item == null) {
                return 0L;
            }

            long diff = Math.max(0,
                    ScheduleTimeService.instance().timestamp() - item.content().changedAt()
            );

            return item.content().content().startFromMillis() + diff;
        }
    }

    class CssRedirect implements WebView.IRedirect
    {
        @Override
        public boolean isMatch(Uri uri)
        {
            if (uri == null) {
                return false;
            }

            String path = uri.getPath();
            if (path == null) {
                return false;
            }

            // Matches on the path suffix alone, on any host.
            return path.endsWith("/www-player.css");
        }

        @Override
        public WebResourceResponse makeResponse() throws Exception
        {
            return new WebResourceResponse("text/css", "utf-8",
                    _webView.getContext().getAssets().open("rewrite.css")
            );
        }
    }

    class HtmlRedirect implements WebView.IRedirect
    {
        @Override
        public boolean isMatch(Uri uri)
        {
            if (uri == null) {
                return false;
            }

            // The host comparison ignores case; every path on that host gets index.html.
            return "dsgo.pro.player.android".equalsIgnoreCase(uri.getHost());
        }

        @Override
        public WebResourceResponse makeResponse() throws Exception
        {
            return new WebResourceResponse("text/html", "utf-8",
                    _webView.getContext().getAssets().open("index.html")
            );
        }
    }

    /**
     * Reads an asset as UTF-8 text one line at a time, ending every line, the last included, with
     * a newline; an IOException becomes a RuntimeException that names the asset.
     */
    private static String readAssetText(android.content.res.AssetManager assetManager, String assetName)
    {
        try (
                InputStream inputStream = assetManager.open(assetName);
                InputStreamReader inputStreamReader =
                        new InputStreamReader(inputStream, java.nio.charset.StandardCharsets.UTF_8);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader)
        ) {
            StringBuilder sb = new StringBuilder();
            String line;

            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line).append('\n');
            }

            return sb.toString();
        } catch (IOException e) {
            throw new RuntimeException("Failed to read asset: " + assetName, e);
        }
    }
}
