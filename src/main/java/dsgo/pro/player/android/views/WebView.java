/*
 * Extends the platform WebView into a player surface that loads pages, reports page events to one
 * optional listener, and can answer chosen requests through a list of redirect rules. Pages reach
 * native code through the object registered as "PlayerAPI"; most of its calls are passed on to a
 * replaceable JsApi. The download calls go to an inner DownloadManager that keeps files in one
 * root folder and sends results back by running a named JavaScript function. That manager exists
 * only after setupDownloadManager is called, and free should be the last call made on the view.
 */
package dsgo.pro.player.android.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.OperationCanceledException;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import dsgo.pro.player.android.App;
import dsgo.pro.player.core.Device;
import dsgo.pro.player.core.services.impls.TimeService;
import dsgo.pro.player.tasks.ITask;
import dsgo.pro.player.tasks.TaskFactory;
import dsgo.pro.player.tasks.TaskResult;
import dsgo.pro.player.tasks.TaskRunnable;
import dsgo.pro.player.utils.OsUtils;
import dsgo.pro.player.utils.logging.Logger;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.tls.CertificateChainCleaner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WebView extends android.webkit.WebView {

    /**
     * Callbacks the view forwards from its WebViewClient; every method has an empty body, so a
     * subclass overrides only the events it needs.
     */
    public static abstract class IWebViewListener{
        protected void onPageCommitVisible(Context context, String url) {}
        protected void onPageFinished(Context context, String url){}
        protected void OnError(Context context, boolean isMainFrame,String url,int code, String Description){}
    }

    private final Logger logger = Logger.getForCurrentInstance(this);
    /**
     * At most one listener; each forwarding site checks for null, so events are simply dropped
     * while none is set.
     */
    private IWebViewListener _listener;
    /**
     * Checked in insertion order by shouldInterceptRequest; the first matching rule that builds a
     * response wins.
     */
    private final ArrayList<IRedirect> _redirectRequests = new ArrayList<>();
    /**
     * Null until setupDownloadManager runs; the download calls from the page do nothing until
     * then.
     */
    private DownloadManager _downloadManager;
    private final String _originUserAgent;
    private final Device _device;

    /**
     * Default behaviour for the page-facing calls that Js passes on. A subclass overrides what it
     * supports; the defaults return null, true for isPlaying and 0 for currentPosition.
     */
    public static class JsApi {
        public void evalOnAccelerometerTrigger(String js, int trigger){}
        public void enableUserInput(boolean enabled){}
        public void minimizePlayer(){}
        public String zoneName(){return null;}
        public String data(){return null;}
        public String secondaryContentUrl(long resourceId)     {return null;}
        public boolean isPlaying(){return true;}
        public void setupBanner(String html, int width, int height){}

        public long currentPosition(){
            return 0;
        }
    }

    public WebView(Context context, Device device, JsApi api) {
        super(context);
        this._device = device;
        setInitialScale(100);
        WebSettings webSettings = getSettings();
        // Captured before anything changes the agent, so setUserAgent(false) can restore the
        // platform value.
        _originUserAgent = webSettings.getUserAgentString();
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setSupportZoom(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setMinimumFontSize(1);
        webSettings.setMinimumLogicalFontSize(1);
        webSettings.setOffscreenPreRaster(true);
        // White with alpha 1 of 255, so the view is almost fully transparent.
        this.setBackgroundColor(Color.argb(1, 255, 255, 255));

        this.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                logger.debug("ConsoleMessage: %s [%s:%d] %s",consoleMessage.messageLevel().toString(), consoleMessage.sourceId(),consoleMessage.lineNumber(),  consoleMessage.message());
                // The super call's return value decides whether the message is handled; this
                // override only adds logging.
                return super.onConsoleMessage(consoleMessage);
            }


            @Override
            public void onProgressChanged(android.webkit.WebView view, int newProgress) {
                logger.debug("onProgressChanged: %d", newProgress);
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                logger.debug("onShowCustomView %s",view == null ? "null" : view.getClass().getCanonicalName());
                super.onShowCustomView(view, callback);
            }

            @Override
            public Bitmap getDefaultVideoPoster() {
                // A blank 1x1 bitmap takes the place of the platform's default poster on video
                // elements before playback starts.
                return Bitmap.createBitmap(1,1, Bitmap.Config.ARGB_8888);
            }

        });
        this.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageCommitVisible(android.webkit.WebView view, String url) {
                if(_listener != null) {
                    _listener.onPageCommitVisible(getContext(), url);
                }
            }

            @Override
            public void onPageFinished(android.webkit.WebView view, String url) {
                logger.debug("onPageFinished %s", url);
                if(_listener != null) {
                    _listener.onPageFinished(getContext(), url);
                }
            }

            @Override
            public void onReceivedError(android.webkit.WebView view, WebResourceRequest request, WebResourceError error) {
                // Newer overload; it passes the request's own main-frame flag, unlike the older
                // overload below.
                logger.error("onReceivedError MainFrame %b Url:%s ErrorCode: %d Description: %s", request.isForMainFrame(), request.getUrl(),error.getErrorCode(), error.getDescription().toString());
                if(_listener != null) {
                    _listener.OnError(getContext(), request.isForMainFrame(), request.getUrl().toString(), error.getErrorCode(),error.getDescription().toString());
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(android.webkit.WebView view, WebResourceRequest request) {
                logger.debug("shouldInterceptRequest url %s",request.getUrl().toString() );
                // Returning null lets the WebView fetch the resource itself. A rule whose
                // makeResponse throws is logged and skipped, so a later matching rule can still
                // answer.
                if(!WebView.this._redirectRequests.isEmpty() ) {
                    Uri requestUrl = request.getUrl();
                    for (IRedirect rr : _redirectRequests) {
                        if (rr.isMatch(requestUrl)) {
                            try {
                                logger.debug("shouldInterceptRequest replaced");
                                return rr.makeResponse();
                            } catch (Exception e) {
                                logger.error(e, "shouldInterceptRequest error");
                            }
                        }
                    }
                }

                return null;
            }

            // Older error overload; it has no request, so every error it reports is passed on as
            // main-frame.
            @Override
            public void onReceivedError(android.webkit.WebView view, int errorCode, String description, String failingUrl) {
                if(_listener != null) {
                    _listener.OnError(getContext(), true, failingUrl,errorCode, description);
                }
            }

            @Override
            public void onReceivedSslError(android.webkit.WebView view, SslErrorHandler handler, final SslError error) {
                //do not load pages with SSL errors
                logger.error("onReceivedSslError %s", error.toString());
                // Cancelling the handler stops the load; no page with a certificate error is
                // shown.
                handler.cancel();
            }
        });
        // With a null api a bare JsApi is used, so page calls still return its default values
        // instead of failing.
        this.addJavascriptInterface(new Js(api == null ? new JsApi(): api), "PlayerAPI");
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        this.setFocusableInTouchMode(false);
        this.setFocusable(false);
    }

    /**
     * Pauses the view, detaches the JavaScript bridge and both clients, then destroys it. destroy
     * comes last because the view must not be used afterwards.
     */
    public void free(){
        clearHistory();
        onPause();
        removeAllViews();
        destroyDrawingCache();
        removeJavascriptInterface("PlayerAPI");
        setWebViewClient(null);
        setWebChromeClient(null);
        destroy();
    }


    public void setListener(IWebViewListener _listener) {
        this._listener = _listener;
    }

    public void clearRedirects() {
        _redirectRequests.clear();
    }

    /**
     * Wraps the path pair in a SimpleRedirect and adds it after any existing rules.
     */
    public void setupRedirect(String urlPath, String filePath){
        this.setupRedirect(new SimpleRedirect(urlPath, filePath));
    }
    public void setupRedirect(IRedirect request){
        _redirectRequests.add(request);
    }

    /**
     * Only calls loadUrl; no redirects, listener or history are reset here.
     */
    public void resetAndLoad(String url) {
        loadUrl(url);
    }

    /**
     * Keeps downloaded files in one root folder and reports each result to the page by calling a
     * JavaScript function. Each file name has at most one running download task at a time; later
     * requests for the same name join that task.
     */
    public class DownloadManager{
        private final Logger logger = Logger.getForCurrentInstance(this);
        private final File _root;
        private final OkHttpClient _client;
        /**
         * Files are first written under this prefix and renamed when complete. listFiles hides
         * prefixed names, so partial downloads are never listed.
         */
        private final String _tmpPrefix = "tmp_";
        /**
         * Running tasks by file name; every access is guarded by the manager's own monitor.
         */
        private final HashMap<String,ITask<Void>> _downloads = new HashMap<>();
        /**
         * Once set, it is never cleared, so a cancelled manager fails every later transfer.
         * setupDownloadManager replaces it with a new one.
         */
        private boolean _canceled = false;

        /**
         * Builds the HTTP client with the platform's default trust managers. If that setup throws,
         * the error is logged and the client is built with the builder's own defaults.
         */
        public DownloadManager(String rootPath){
            logger.debug("create %s", rootPath);
            this._root = new File(rootPath);
            OkHttpClient.Builder builder = new OkHttpClient.Builder();

            try {
                final TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                tmf.init((KeyStore) null);
                final TrustManager[] trustManagers = tmf.getTrustManagers();
                final X509TrustManager trustManager = (X509TrustManager) trustManagers[0];

                // Install the trust manager
                final SSLContext sslContext = SSLContext.getInstance("SSL");
                sslContext.init(null, trustManagers, new java.security.SecureRandom());
                // Create an ssl socket factory with our trust manager
                final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

                builder.setSslSocketFactoryOrNull$okhttp(sslSocketFactory);
                builder.setCertificateChainCleaner$okhttp(new CertificateChainCleaner() {
                    @Override
                    public List<Certificate> clean(List<? extends Certificate> chain, String hostname) throws SSLPeerUnverifiedException {
                        return null;
                    }
                });
                builder.setX509TrustManagerOrNull$okhttp(trustManager);
                builder.setHostnameVerifier$okhttp(HttpsURLConnection.getDefaultHostnameVerifier());

            } catch (Exception e) {
                logger.error(e, "SSLContext.getInstance");
            }

            this._client = builder.build();
        }


        /**
         * The flag stops running transfers at their next chunk, and each task is also cancelled
         * directly.
         */
        public void cancel() {
            logger.debug("cancel");
            synchronized (this) {
                _canceled = true;
                for (ITask t : this._downloads.values()) {
                    t.cancel();
                }
            }
        }

        /**
         * Runs on a background task and always calls the callback, passing "[]" when the root is
         * missing, is not a folder, or listing fails.
         */
        public void listFiles(String callback) {
            logger.debug("listFiles");
            TaskFactory.RunAsync(new TaskRunnable<Void, Void>() {
                @Override
                protected Void run(Void data) {
                    JSONArray array = new JSONArray();
                    if(_root.exists() && _root.isDirectory()) {
                        try {
                            // listFiles returns null on an I/O error, which is treated like an
                            // empty folder.
                            File[] rootFiles = _root.listFiles();
                            if(rootFiles != null) {
                                for (File file : rootFiles) {
                                    if (!file.getName().startsWith(_tmpPrefix)) {
                                        array.put(fromFile(file));
                                    }
                                }
                            }
                        } catch (Exception e) {
                            logger.error(e, "listFiles");
                        }
                    }
                    callCallback(callback, array.toString());
                    return null;
                }
            });
        }

        /**
         * Deletes the file only if it resolves inside the root, then cancels any running download
         * of the same name. Nothing is reported back to the page.
         */
        public void removeFile(String name){
            logger.debug("removeFile %s",name);
            File f = new File(_root, name);
            if(f.exists() && isInRoot(f)){
                f.delete();
            }

            synchronized (this) {
                ITask<Void> t = _downloads.get(name);
                if (t != null) {
                    t.cancel();
                }
            }
        }

        /**
         * Called from the bridge. An existing file is reported at once. Otherwise the caller joins
         * or starts that name's download task and is called back when the task ends: success gives
         * {"name","url"}, while any failure gives only {"name"}, so the page can tell them apart
         * by the "url" key.
         */
        public void downloadFile(String pName, String url, String callback) {
            TaskFactory.RunAsync(new TaskRunnable<Void, Void>() {
                @Override
                protected Void run(Void data) throws Exception {
                    boolean callJsCallback = true;
                    String result = null;
                    // The failure payload is prepared up front so every error path sends the same
                    // object.
                    JSONObject errResult = new JSONObject();
                    errResult.put("name", pName);
                    try {
                        // mkdir creates only the last folder level; a missing parent makes the
                        // later write fail, which is reported as an error.
                        if(!_root.exists()) {
                            _root.mkdir();
                        }
                        File file = new File(_root, pName);
                        // A name such as "../x" resolves outside the root and fails here, giving
                        // the error callback.
                        if (!isInRoot(file)) {
                            throw new IOException("Invalid file name");
                        }
                        if (!file.exists()) {
                            ITask<Void> t;
                            // Lookup and insert happen under one lock, so two requests for the
                            // same name share one task instead of starting two.
                            synchronized (WebView.DownloadManager.this) {
                                t = _downloads.get(pName);
                                if (t == null) {
                                    logger.debug("downloadFile newTask %s", pName);
                                    t = downloadTask(url, file);
                                    _downloads.put(pName, t);
                                    // Added only by the request that created the task; it removes
                                    // the map entry when the task ends, whatever the outcome, so a
                                    // later request can start again.
                                    t.Next(new TaskRunnable<TaskResult<Void>, Void>() {
                                        @Override
                                        protected Void run(TaskResult<Void> data) {
                                            logger.debug("downloadFile Task complete %s", pName);
                                            synchronized (WebView.DownloadManager.this) {
                                                _downloads.remove(pName);
                                            }
                                            if(data.getException() != null){
                                                logger.error(data.getException(), "downloadFile Task error %s", pName);
                                            }
                                            return null;
                                        }
                                    });
                                }
                            }

                            // Added by every request, so each caller gets its own callback when
                            // the shared task ends.
                            t.Next(new TaskRunnable<TaskResult<Void>, Void>() {
                                @Override
                                protected Void run(TaskResult<Void> data) throws Exception {
                                    if (data.getException() == null) {
                                        callCallback(callback, fromFile(file).toString());
                                    } else {
                                        callCallback(callback, errResult.toString());
                                    }
                                    return null;
                                }
                            });

                            // The callback above will report the result, so the direct call at the
                            // end must not fire.
                            callJsCallback = false;
                        } else {
                            result = fromFile(file).toString();
                        }
                    }catch (Exception e){
                        logger.error(e, "downloadFile");
                    }
                    if(callJsCallback){
                        callCallback(callback, result != null ? result: errResult.toString());
                    }
                    return null;
                }
            });
        }

        /**
         * Compares canonical paths and adds a separator, so the root itself and a sibling such as
         * "/data/root2" beside "/data/root" both fail. An IOException also counts as outside.
         */
        private boolean isInRoot(File f) {
            try {
                return f.getCanonicalPath().startsWith(_root.getCanonicalPath() + File.separator);
            } catch (IOException e) {
                return false;
            }
        }

        private JSONObject fromFile(File file) throws JSONException {
            JSONObject json = new JSONObject();
            json.put("name", file.getName());
            json.put("url", "file://" + file.getAbsolutePath());
            return json;
        }

        /**
         * The callback name is used as given; the data is quoted as a JS string literal. For
         * example "done" with {"name":"a"} gives done("{\"name\":\"a\"}"), and null data gives
         * done().
         */
        private void callCallback(String name, String data) {
            // data is passed as a properly escaped JS string literal
            String script = name + "(" + (data != null ? JSONObject.quote(data) : "") + ")";
            // Posted to the view's thread because WebView methods such as evaluateJavascript must
            // run there, while callers are background tasks.
            WebView.this.post(()->WebView.this.evaluateJavascript(script, null));
        }

        /**
         * Runs as a long-running task. Its exception, if any, becomes the TaskResult error that
         * the callbacks in downloadFile check.
         */
        private ITask<Void> downloadTask(String url, File file){
            return TaskFactory.RunAsyncLongRunning(new TaskRunnable<Void, Void>() {
                @Override
                protected Void run(Void data) throws Exception {
                    // A leftover temporary file from an earlier attempt is deleted first, so the
                    // download never appends to stale bytes.
                    File tmpFile = new File(_root, _tmpPrefix + file.getName());
                    if(tmpFile.exists()){
                        tmpFile.delete();
                    }
                    download(url, tmpFile);
                    // The final name appears only after the whole body has been written.
                    tmpFile.renameTo(file);
                    return null;
                }
            });
        }

        private void download(String url, File file) throws Exception {
            Call call = this._client.newCall(new Request.Builder().url(url).get().build());

            try (Response response = call.execute()) {
                // Any status other than 200 throws, which ends the task with an error and sends
                // the failure callback.
                if(200 != response.code()){
                    throw new RuntimeException("Server return error code:" +response.code());
                }
                final ResponseBody body = response.body();

                try(
                        InputStream inputStream = new BufferedInputStream(body.byteStream());
                        OutputStream outputStream = new FileOutputStream(file)
                ){
                    // контент файла пришел
                    int count = 0;
                    long total = 0;
                    long max = body.contentLength();
                    int percent = 0;
                    byte[] buffer = new byte[4096];
                    while ((count = inputStream.read(buffer)) != -1 ) {
                        // Checked once per 4096-byte chunk, so cancel takes effect on the next
                        // read and the temporary file stays incomplete.
                        if(_canceled){
                            throw new OperationCanceledException("Download canceled");
                        }
                        total += count;

                        // Integer percent of the reported length; it is logged only when it
                        // changes. For example, with max 10000, 4096 bytes give 40 and 8192 give
                        // 81.
                        final int newPercent = (int) ((100 * total) / max);
                        if(percent != newPercent) {
                            percent = newPercent;
                            logger.debug("downloadFile %s loaded %d (%d of %d)", url, percent, total, max);
                        }
                        outputStream.write(buffer, 0, count);
                        Thread.sleep(1);
                    }
                    outputStream.flush();
                }
            }
        }
    }

    /**
     * Any previous manager is cancelled before it is replaced, so its transfers stop while new
     * calls go to the new root.
     */
    public void setupDownloadManager(String rootPath) {
        if(this._downloadManager != null){
            this._downloadManager.cancel();
        }

        this._downloadManager = new DownloadManager(rootPath);
    }

    class Js {
        private final JsApi _api;
        public Js(JsApi api){
            _api = api;
        }

        @JavascriptInterface
        public String deviceSerial(){
            // Reads the serial through OsUtils, using the permission service from App.
            return OsUtils.getSerialNumber(getContext(), App.get(WebView.this).permissionService());
        }

        @JavascriptInterface
        public String name(){
            // With no device this returns an empty string instead of null.
            if(WebView.this._device == null) return "";
            return WebView.this._device.deviceName().getValue();
        }

        @JavascriptInterface
        public String manufacturer(){
            return android.os.Build.MANUFACTURER;
        }
        @JavascriptInterface
        public String model(){
            return android.os.Build.MODEL;
        }

        @JavascriptInterface
        public long ramSize() {
            return OsUtils.getRamSize(getContext());
        }

        @JavascriptInterface
        public long memSize() {
            return OsUtils.getTotalInternalMemorySize();
        }

        @JavascriptInterface
        public long timestamp(){ return TimeService.instance().timestamp();}
        @JavascriptInterface
        public long timestampZoned(){ return TimeService.instance().timestampZoned();}

        @JavascriptInterface
        public void enableUserInput(boolean enabled){ _api.enableUserInput(enabled);}

        @JavascriptInterface
        public void minimizePlayer(){ _api.minimizePlayer();}

        @JavascriptInterface
        public void evalOnAccelerometerTrigger(String js, int trigger){  _api.evalOnAccelerometerTrigger(js, trigger);}

        @JavascriptInterface
        public void setupBanner(String html, int width, int height){  _api.setupBanner(html, width, height);}

        @JavascriptInterface
        public long currentPosition(){ return _api.currentPosition();}

        /**
         * Without a download manager the call is ignored and the page's callback never runs; the
         * same holds for listFiles and removeFile below.
         */
        @JavascriptInterface
        public void downloadFile(String name, String url, String callback){
            logger.debug("downloadFile %s %s %s", name, url, callback);
            if(_downloadManager != null){
                _downloadManager.downloadFile(name, url, callback);
            }
        }

        @JavascriptInterface
        public void listFiles(String callback){
            logger.debug("listFiles %s ", callback);
            if(_downloadManager != null){
                _downloadManager.listFiles(callback);
            }
        }

        @JavascriptInterface
        public void removeFile(String name){
            logger.debug("removeFile %s ", name);
            if(_downloadManager != null){
                _downloadManager.removeFile(name);
            }
        }

        @JavascriptInterface
        public String zoneName(){
            logger.debug("zoneName");
            return _api.zoneName();
        }

        @JavascriptInterface
        public String data(){
            logger.debug("data");
            return _api.data();
        }

        @JavascriptInterface
        public String secondaryContentUrl(long resourceId){
            logger.debug("secondaryContentUrl %d", resourceId);
            return _api.secondaryContentUrl(resourceId);
        }

        @JavascriptInterface
        public boolean isPlaying(){
            logger.debug("isPlaying");
            return _api.isPlaying();
        }


    }

    /**
     * A redirect rule: isMatch selects request URLs, and makeResponse builds the reply. An
     * exception from makeResponse makes the interceptor try the next rule.
     */
    public interface IRedirect {
        boolean isMatch(Uri uri);
        WebResourceResponse makeResponse() throws Exception;
    }


    /**
     * Desktop mode swaps the first parenthesised part of the current agent. For example
     * "Mozilla/5.0 (Linux; Android 10) AppleWebKit" becomes "Mozilla/5.0 (X11; Linux x86_64)
     * AppleWebKit". Any other value restores the agent captured at construction.
     */
    public  void setUserAgent(boolean desktop){
        logger.debug("setUserAgent %b", desktop);
        WebSettings webSettings = getSettings();
        if(desktop){
            String agent = webSettings.getUserAgentString();
            // Expects '(' to come before the first ')'; the substring spans both brackets.
            int startPos = agent.indexOf('(');
            int endPos = agent.indexOf(')');
            final String desktopPart = agent.substring(startPos, endPos + 1);
            final String newDesktopPart = "(X11; Linux x86_64)";
            agent = agent.replace(desktopPart, newDesktopPart);
            webSettings.setUserAgentString(agent);
        } else {
            webSettings.setUserAgentString(_originUserAgent);
        }
    }
}
