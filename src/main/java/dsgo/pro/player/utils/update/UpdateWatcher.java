/*
 * Polls a JSON update manifest and installs a newer build of the running app. The constructor
 * reads the manifest URLs from the app's manifest metadata and schedules the first check one
 * minute later. Each check fetches the manifest, applies its interval and suffix rules, and
 * compares versions with the nested Version class. It then downloads the package, verifies its
 * version and signing certificates against the installed app, and offers it to every available
 * installer. The URL index, the check interval and the pending version carry over between runs,
 * and each run schedules the next one from its finally block.
 */
package dsgo.pro.player.utils.update;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import dsgo.pro.player.core.services.IFileService;
import dsgo.pro.player.core.services.impls.FileService;
import dsgo.pro.player.tasks.TaskFactory;
import dsgo.pro.player.tasks.TaskRunnable;
import dsgo.pro.player.utils.OsUtils;
import dsgo.pro.player.utils.logging.Logger;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class UpdateWatcher {

    private static final long DefaultCheckInterval = TimeUnit.HOURS.toMillis(1);
    private static final long ShortCheckInterval = TimeUnit.MINUTES.toMillis(1);
    private static final Logger logger = Logger.getForCurrentClass();

    /**
     * Reports whether it accepted the package at packagePath; check records a pending install
     * whenever any installer returns true.
     */
    public interface IInstaller {

        boolean install(Context ctx, String packagePath);

    }

    /**
     * Replaced by the manifest's checkInterval on each successful fetch and used in the same unit
     * as the millisecond constants above.
     */
    private long _checkInterval = DefaultCheckInterval;
    private final String[] _urls;
    /**
     * Position in _urls used by the next check; it advances only when fetching or parsing the
     * manifest throws.
     */
    private int _currentUrlIndex;
    private final OkHttpClient _client;
    private final Context _context;
    private final IInstaller[] _installers;
    private final Version _currentVersion;
    private static final String KEY_UPDATE_URL = "UPDATE_URL";
    /**
     * Task handed to TaskFactory.runDelayed, so every check runs through this runnable.
     */
    private final TaskRunnable<Void, Void> _runner = new TaskRunnable<Void, Void>() {
        @Override
        protected Void run(Void input) throws Exception {
            check();
            return null;
        }
    };
    /**
     * Last version an installer accepted; it stops the same release being downloaded again on
     * every cycle while it waits to be installed.
     */
    private Version _pendingInstall = null;

    public UpdateWatcher(Context context) {
        _context = context;
        _client = new OkHttpClient.Builder()
                .build();

        _urls = getUpdateUrl(context);
        _currentVersion = new Version(OsUtils.getCurrentVersion(context));
        _installers = createInstaller(context);

        // createInstaller always adds a NotificationInstaller, so the array it returns is never
        // null.
        if (_installers == null) {
            logger.error("No available installers");
            return;
        }

        // Without configured URLs nothing is scheduled, so the watcher stays idle for the life of
        // the object.
        if (_urls == null || _urls.length == 0) {
            return;
        }

        _currentUrlIndex = 0;
        schedule(true);
    }

    private void schedule(boolean isShortInterval) {
        TaskFactory.runDelayed(isShortInterval ? ShortCheckInterval : _checkInterval, _runner);
    }

    /**
     * Every path out of the try block, including the early returns, reaches the finally block, so
     * exactly one next check is scheduled per run.
     */
    private void check() {
        logger.debug("check begin");

        boolean shortInterval = false;

        try {
            if (_urls == null || _urls.length == 0) {
                return;
            }

            // Wraps the index after a failure on the last URL; with two URLs, a failure at index 1
            // gives 2, which is reset to 0 here.
            if (_currentUrlIndex >= _urls.length) {
                _currentUrlIndex = 0;
            }

            final String url = _urls[_currentUrlIndex];
            Request updateCheckRequest = new Request.Builder()
                    .url(url).build();

            JSONObject jResponse;
            // A non-200 code or an empty body returns without throwing, so the same URL is kept
            // and the normal interval applies; only an exception rotates the URL.
            try (Response response = _client.newCall(updateCheckRequest).execute()) {
                if (200 != response.code()) {
                    logger.error("Response code %d", response.code());
                    return;
                }

                String strBody;
                final ResponseBody body = response.body();

                if (body == null) {
                    logger.error("Response body null");
                    return;
                }

                strBody = body.string();
                if(strBody == null || strBody.isEmpty()) {
                    logger.error("Response string body empty");
                    return;
                }

                // Throws on malformed JSON, which the catch below treats like a failed fetch.
                jResponse = new JSONObject(strBody);
            } catch (Exception e) {
                // Fetch failed: switch to the next URL and retry soon
                ++_currentUrlIndex;
                shortInterval = true;
                // Rethrown so the outer catch logs it; shortInterval is already set, so the
                // finally block retries after one minute.
                throw e;
            }

            if(jResponse.has("checkInterval")) {
                _checkInterval = jResponse.getLong("checkInterval");
                // A zero or negative interval from the server would reschedule immediately, so it
                // falls back to one hour.
                if(_checkInterval <= 0) {
                    _checkInterval = DefaultCheckInterval;
                }
            }

            String[] suffixes = null;
            if(jResponse.has("suffixes")) {
                final JSONArray jSuffixes = jResponse.getJSONArray("suffixes");
                suffixes = new String[jSuffixes.length()];
                for (int i = 0; i < jSuffixes.length(); i++) {
                    suffixes[i] = jSuffixes.getString(i);
                }
            }

            // getString throws if "latest" is missing, which ends the run through the outer catch.
            String latest = jResponse.getString("latest");
            if(latest == null || latest.isEmpty()) {
                logger.error("Latest is empty");
                return;
            }

            final Version vLatest = new Version(latest);
            // The release is compatible if its suffix matches the installed one, or if the
            // installed suffix, or "*", appears in the manifest's suffixes list.
            if(!vLatest.isSameSuffix(_currentVersion) && (suffixes == null || !_currentVersion.isIn(suffixes))) {
                logger.warning("latest version suffix incompatible");
                return;
            }

            // Suffixes are ignored here because compatibility was settled above; for current "1.2"
            // and latest "1.2.1", the parts [1,2] and [1,2,1] differ at the third position, where
            // 0 is less than 1, so an update is available.
            if(vLatest.compareTo(_currentVersion, true) <= 0) {
                return;
            }

            logger.debug("Update available: %s", vLatest.get());

            // isSameSuffix is tested first because compareTo without ignoreSuffix throws when
            // suffixes differ.
            if(_pendingInstall != null && _pendingInstall.isSameSuffix(vLatest) && _pendingInstall.compareTo(vLatest) == 0) {
                logger.error("Version already waiting installation");
                return;
            }

            final JSONObject jVersions = jResponse.getJSONObject("versions");
            if(jVersions == null) {
                logger.error("Versions not found");
                return;
            }

            // The manifest entry is looked up by the exact "latest" string, not by its parsed
            // form.
            final JSONObject jLatestVersion = jVersions.getJSONObject(latest);
            if(jLatestVersion == null) {
                logger.error("Latest version not found in versions");
                return;
            }

            String installUrl = jLatestVersion.getString("url");
            if(installUrl == null || installUrl.isEmpty()) {
                logger.error("Version url is empty");
                return;
            }

            String path = download(installUrl, _context);
            logger.debug("Update downloaded to %s", path);

            Version pVersion = getPackageVersion(path, _context);
            if(pVersion == null) {
                logger.error("Downloaded package version error");
                return;
            }

            // The downloaded package must report the same version the manifest announced; a
            // different suffix makes equals throw, which the outer catch logs.
            if(!pVersion.equals(vLatest)){
                logger.error("Downloaded version different with latest");
                return;
            }

            if(!hasSameSignatures(path, _context)) {
                logger.error("Downloaded package signature differs from installed package");
                return;
            }

            // Every installer is called, not only until the first success, and each acceptance
            // records the same pending version.
            for(IInstaller installer : _installers) {
                if(installer.install(_context, path)) {
                    _pendingInstall = vLatest;
                }
            }
        } catch (Exception e) {
            logger.error(e, "check error");
        } finally {
            schedule(shortInterval);
        }
    }

    private String download(final String url, Context ctx) throws IOException, InterruptedException, RuntimeException {
        logger.debug("download begin %s", url);
        // A single fixed file name is used, so each download replaces the previous one.
        final File tmpFile = new File(FileService.getPreferredStorage(ctx, false), "update.apk");
        if(tmpFile.exists()) {
            final boolean isDeleted = tmpFile.delete();
            if(!isDeleted) {
                // The old file must be gone first, otherwise a failed or shorter download could
                // leave stale bytes behind.
                throw new RuntimeException("Cant delete existing update file");
            }
        }

        final Request request = new Request.Builder().url(url).build();
        final Response response = _client.newCall(request).execute();

        BufferedInputStream in = null;
        OutputStream out = null;
        try {
            if(200 != response.code()) {
                throw new RuntimeException("Server return error code:"+response.code());
            }

            final ResponseBody body = response.body();
            in = new BufferedInputStream(body.byteStream());

            body.contentLength();
            String result = null;

            out = new FileOutputStream(tmpFile.getAbsolutePath());
            byte[] buffer = new byte[4096];
            int len;
            // Copies in 4096-byte chunks until the stream reports end of data with -1.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                Thread.sleep(1);
            }

            out.flush();
            result = tmpFile.getAbsolutePath();

            return result;
        } catch (IOException e) {
            // Out-of-space errors are rethrown as the file service's NoSpaceLeftException; any
            // other IOException passes through unchanged.
            if(IFileService.NoSpaceLeftException.isNoSpaceLeft(e)) {
                throw new IFileService.NoSpaceLeftException("No space left", e);
            }

            throw e;
        } finally {
            // Closes the response and both streams on every path, including the error-code
            // exception thrown above.
            response.close();
            if(out != null) out.close();
            if(in != null) in.close();
        }
    }

    /**
     * Builds the installers in a fixed order: HikVision, root, then ADB when each reports it is
     * available, with the notification installer always last.
     */
    private IInstaller[] createInstaller(Context context) {
        final List<IInstaller> list = new ArrayList<>();
        if(HikVisionInstaller.isAvailable()) {
            list.add(new HikVisionInstaller());
        }

        if(RootInstaller.isAvailable()) {
            list.add(new RootInstaller());
        }

        if(AdbInstaller.isAvailable()) {
            list.add(new AdbInstaller());
        }

        list.add(new NotificationInstaller(context));

        return list.toArray(new IInstaller[0]);
    }

    /**
     * Reads the "UPDATE_URL" metadata entry as a semicolon-separated list; "a; ;b" yields two URLs
     * because blank entries are skipped after trimming.
     */
    private static String[] getUpdateUrl(Context context) {
        ApplicationInfo app;
        try {
            app = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (Exception e) {
            logger.error(e, "getUpdateUrl");
            // A null result leaves the watcher unscheduled in the constructor.
            return null;
        }

        if(app.metaData == null) {
            return null;
        }

        final String uri = app.metaData.getString(KEY_UPDATE_URL, null);
        if(uri == null || uri.isEmpty()) {
            return null;
        }

        final List<String> res = new ArrayList<>();
        final String[] urls = uri.split(";");
        for(String url : urls) {
            url = url.trim();
            if(url.isEmpty()) {
                continue;
            }

            // Each URL gets a query string that starts with "?" and carries the device id, package
            // name and current version.
            url += "?uid="+ OsUtils.getDeviceId(context);
            url += "&pn="+ context.getPackageName();
            url += "&v="+ OsUtils.getCurrentVersion(context);

            res.add(url);
        }

        return res.toArray(new String[0]);
    }

    /**
     * Returns null when the archive cannot be parsed or has no usable version; a null or
     * non-numeric versionName throws inside Version and is caught here.
     */
    private static Version getPackageVersion(String packagePath, Context ctx) {
        try {
            final PackageManager pm = ctx.getPackageManager();
            final PackageInfo pInfo = pm.getPackageArchiveInfo(packagePath, 0);
            if (pInfo == null) {
                return null;
            }

            return new Version(pInfo.versionName);
        } catch (Exception e) {
            logger.error(e, "getPackageVersion");
            return null;
        }
    }

    /**
     * Passes only when both the archive and the installed app expose at least one signature; any
     * failure to read either side counts as a mismatch.
     */
    private static boolean hasSameSignatures(String packagePath, Context ctx) {
        try {
            final PackageManager pm = ctx.getPackageManager();
            final PackageInfo archive = pm.getPackageArchiveInfo(packagePath, PackageManager.GET_SIGNATURES);
            final PackageInfo installed = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || installed == null
                    || archive.signatures == null || archive.signatures.length == 0
                    || installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }

            // Comparing sets makes the check ignore the order of signatures, while still requiring
            // exactly the same certificates on both sides.
            final Set<Signature> archiveSigs = new HashSet<>(Arrays.asList(archive.signatures));
            final Set<Signature> installedSigs = new HashSet<>(Arrays.asList(installed.signatures));
            return archiveSigs.equals(installedSigs);
        } catch (Exception e) {
            logger.error(e, "hasSameSignatures");
            return false;
        }
    }

    /**
     * Stores a dotted numeric version plus an optional suffix. For "2.10.3-beta" the parts are
     * [2,10,3] and the suffix is "-beta", dash included.
     */
    static class Version implements Comparable<Version> {
        private final int[] _parts;
        private final String _suffix;
        private final String version;

        public final String get() {
            return this.version;
        }

        public Version(String version) {
            if (version == null)
                throw new IllegalArgumentException("Version can not be null");

            this.version = version;

            // Only the first dash splits, so everything after it, including later dashes, belongs
            // to the suffix.
            final int splitIndex = version.indexOf("-");
            if(splitIndex >= 0) {
                _suffix = version.substring(splitIndex);
                version = version.substring(0, splitIndex);
            } else {
                _suffix = "";
            }

            String[] vals = version.split("\\.");
            _parts = new int[vals.length];
            for(int i = 0; i < vals.length; i++) {
                // Throws NumberFormatException for any non-numeric part, such as "1.2a", or an
                // empty part, such as in "1..2".
                _parts[i] = Integer.parseInt(vals[i]);
            }
        }

        public boolean isSameSuffix(Version that) {
            if (that == null)
                throw new IllegalArgumentException("That version is null");
            return _suffix.equals(that._suffix);
        }

        public boolean isIn(String[] suffixes) {
            for (String suffix : suffixes) {
                // "*" accepts any suffix, including the empty suffix of a plain version.
                if(suffix.equals("*") || _suffix.equals(suffix)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Missing parts count as zero, so "1.2" and "1.2.0" compare equal; a null argument sorts
         * this version higher.
         */
        public int compareTo(Version that, boolean ignoreSuffix) {
            if(that == null)
                return 1;

            if(!ignoreSuffix && !that._suffix.equals(this._suffix))
                throw new IllegalArgumentException("Suffix not equal");

            int maxLength = Math.max(_parts.length, that._parts.length);
            for(int i = 0; i < maxLength; i++) {
                int left = i < this._parts.length ? this._parts[i] : 0;
                int right = i < that._parts.length ? that._parts[i] : 0;
                if(left < right)
                    return -1;
                else if(left > right)
                    return 1;
            }

            return 0;
        }
        
        @Override
        public int compareTo(Version that) {
            // The plain Comparable form is strict about suffixes and throws when they differ.
            return compareTo(that, false);
        }

        @Override
        public boolean equals(final Object that) {
            if (this == that)
                return true;
            if (that == null)
                return false;
            if (getClass() != that.getClass())
                return false;
            // Equality means equal numeric parts under the strict comparison, so "1.2" equals
            // "1.2.0", while versions with different suffixes make this throw.
            return this.compareTo((Version) that) == 0;
        }
    }
}
