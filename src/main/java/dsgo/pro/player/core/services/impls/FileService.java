/*
 * Manages a "resources" directory on the chosen storage volume. Each resource is a subdirectory
 * named by its key, and downloaded or archived content sits in a file named "file" inside it.
 * Downloads run as long-running tasks that fetch the URL in ranged 1 MiB chunks and resume a
 * partial file, while unpackResource extracts one resource's "file" as a zip into another
 * resource's directory. Directories whose names start with an underscore count as temporary and
 * are removed at construction and by cleanTemporaryResources. cleanUnused deletes every top-level
 * entry missing from a given list.
 */
package dsgo.pro.player.core.services.impls;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.os.Environment;
import android.os.OperationCanceledException;

import dsgo.pro.player.core.services.IFileService;
import dsgo.pro.player.tasks.ITask;
import dsgo.pro.player.tasks.TaskFactory;
import dsgo.pro.player.tasks.TaskRunnable;
import dsgo.pro.player.utils.logging.Logger;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class FileService implements IFileService
{
    private final static Logger logger = Logger.getForCurrentClass();

    private final File _resources;

    public final static String FILE = "file";

    /**
     * 1048576 bytes. This is both the size of each Range request and the boundary a partial file
     * must end on to be resumed.
     */
    final long ChunkSize = (int)Math.pow(1024, 2);

    /**
     * Tries, in order, the largest suitable external volume, the app's default external files
     * directory, and then internal storage only when allowPrivateStorage is true. Otherwise it
     * throws.
     */
    public static File getPreferredStorage(Context context, boolean allowPrivateStorage){
        File file = selectExternalStorage(context);
        if (file != null) return file;

        ContextWrapper contextWrapper = new ContextWrapper(context);

        file = contextWrapper.getExternalFilesDir(null);
        if (file != null) return file;

        if (!allowPrivateStorage)
            throw new RuntimeException("Non private storage not found");

        file = contextWrapper.getFilesDir();
        if (file == null)
            throw new RuntimeException("Storage not found");

        return file;
    }

    /**
     * Examines each app-specific external directory. It skips null entries, volumes not mounted,
     * and emulated volumes unless the device is one of three listed models, then returns the
     * qualifying volume with the most total space. It returns null if none qualifies, and inf
     * collects the per-volume decisions for one debug log line.
     */
    private static File selectExternalStorage(Context context){
        ContextWrapper contextWrapper = new ContextWrapper(context);
        File[] mediaDirs = contextWrapper.getExternalFilesDirs(null);

        if (mediaDirs == null || mediaDirs.length == 0)
            return null;

        File currentMediaDir = null;

        StringBuilder inf = new StringBuilder();

        long max = 0;
        for (File mediaDir : mediaDirs){
            if (mediaDir == null) continue;
            inf.append("\r\n Check ").append(mediaDir.getAbsolutePath());
            String state = android.os.Environment.getExternalStorageState(mediaDir);
            inf.append(" State:").append(state);
            if (!android.os.Environment.MEDIA_MOUNTED.equals(state)) {
                inf.append("\r\n\tdiscarded by state");
                continue;
            }

            boolean isEmulated = android.os.Environment.isExternalStorageEmulated(mediaDir);
            inf.append(" IsEmulated:").append(isEmulated);

            if (isEmulated && !android.os.Build.MODEL.equals("ODROIDC2") && !android.os.Build.MODEL.equals("ODROID-XU4") && !android.os.Build.MODEL.equalsIgnoreCase("LS5550SDUHD-CS1382D-G")) {
                inf.append("\r\n\tdiscarded by isEmulated");
                continue;
            }

            long totalBytes = mediaDir.getTotalSpace();

            long usableBytes = mediaDir.getUsableSpace();
            inf.append(" Total space:").append(totalBytes / 1024. / 1024).append("mb")
                    .append(" Free usable:").append(usableBytes / 1024. / 1024).append("mb");
            inf.append("\r\n\taccepted");

            // The strict comparison keeps the first volume on a tie and never picks a volume
            // reporting zero total space.
            if (totalBytes > max) {
                max = totalBytes;
                currentMediaDir = mediaDir;
                inf.append(" MAX");
            }
        }

        logger.debug("selectExternalStorage : %s", inf.toString());

        return currentMediaDir;

    }

    @Override
    public void cleanTemporaryResources() {
        logger.debug("cleanTemporaryResources");

        File[] directories = _resources.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String filename) {
                return filename.startsWith("_");
            }
        });

        // listFiles gives null when _resources is not a readable directory, which is treated as
        // nothing to clean.
        if (directories == null) return;

        for (File directory : directories){
            deleteRecursive(directory);
        }
    }


    /**
     * Unlike getPreferredStorage, this falls straight back to internal storage when no external
     * volume qualifies. It creates the resources folder, throwing if that fails, and then removes
     * leftover temporary directories.
     */
    public FileService(Context context) {
        File storage = selectExternalStorage(context);
        if (storage == null) {
            storage = new ContextWrapper(context).getFilesDir();
        }

        _resources = new File(storage, "resources/");
        logger.debug("Used storage path: \"%s\" Total space: %f mb Usable space: %f mb", _resources.getAbsolutePath(), _resources.getTotalSpace() / 1024.0 / 1024, _resources.getUsableSpace() / 1024.0 / 1024);
        if (!_resources.exists()) {
            if (!_resources.mkdirs()) {
                throw new RuntimeException("Cant create resources folder");
            }
        }

        cleanTemporaryResources();
    }

    @Override
    public void cleanUnused(List<String> used){
        // Entries are compared by exact name with the used list, so temporary underscore
        // directories are deleted here too unless listed.
        String[] list = _resources.list();
        if (list == null) {
            logger.debug("cleanUnused empty");
            return;
        }
        StringBuilder log = new StringBuilder();
        long freeBefore = _resources.getUsableSpace();
        for (String resource : list){
            if (used.contains(resource)) {
                log.append("\r\nskip used ").append(resource).append(";");
                continue;
            }
            deleteResource(resource);
            log.append("\r\ndelete ").append(resource).append(";");
        }
        long freeAfter = _resources.getUsableSpace();
        logger.debug("clean result (before %f mb, after %f mb): %s", freeBefore / 1024. / 1024, freeAfter / 1024. / 1024, log);
    }

    @Override
    public String getResource(String uri) {
        // Returns the path of the resource directory, whereas getResourceSize measures the "file"
        // inside it.
        File resource = resource(uri);
        if (resource.exists())
            return resource.getAbsolutePath();
        return null;
    }

    @Override
    public Long getResourceSize(String uri){
        File resource = file(uri);
        if (!resource.exists())
            return null;
        return resource.length();
    }

    @Override
    public boolean renameResource(String oldName, String newName) {
        // Renames the whole resource directory; failure is reported as false rather than thrown.
        return resource(oldName).renameTo(resource(newName));
    }

    @Override
    public boolean deleteResource(String uri) {
        logger.debug("deleteResource %s", uri);
        File resource = resource(uri);
        // A resource that does not exist counts as already deleted.
        if (!resource.exists()) return true;
        return deleteRecursive(resource);
    }

    @Override
    public ITask<String> downloadResource(String uri, String resource, IDownloadController tracker) {
        return TaskFactory.RunAsyncLongRunning(new TaskRunnable<Void, String>() {
            @Override
            protected String run(Void pram) throws Exception {

                // The resource directory is created first so the "file" inside it has a parent to
                // be written into.
                File resourceDir = createResource(resource);

                // A new client is built per download. The one-minute timeout applies to each read,
                // not to the whole transfer.
                OkHttpClient client = new OkHttpClient.Builder()
                        .readTimeout(1, TimeUnit.MINUTES).build();

                int bufferSize = 1024 * 4;
                byte[] buf = new byte[bufferSize];
                File outFile = file(resource);
                logger.debug("downloadResource %s begin to file %s", uri, outFile.toString());
                long downloaded = 0;
                if (outFile.exists()) {
                    logger.debug("downloadResource %s file exists with size %d", uri, outFile.length());
                    downloaded = outFile.length();
                    // a partial file is resumed only when it ends on a chunk boundary
                    if (downloaded % ChunkSize == 0) {
                        logger.debug("downloadResource %s file size appened", uri);
                    } else {
                        // A partial file that does not end on a boundary is discarded: append
                        // stays false and the file is overwritten. For example, 3 MiB on disk
                        // resumes at byte 3145728, while 3.5 MiB restarts at 0.
                        downloaded = 0;
                    }
                }
                boolean append = downloaded != 0;
                try (OutputStream out = new FileOutputStream(outFile, append))
                {
                    long startPos = downloaded;
                    long fileSize = 0;
                    int loaded = 0;
                    while (true)
                    {
                        // The range end is inclusive, so startPos 0 asks for bytes=0-1048575.
                        String range = "bytes=" + startPos + "-" + (startPos + ChunkSize - 1);
                        logger.debug("downloadResource %s call download with Range=%s", uri, range);
                        if (tracker != null && tracker.isCanceled())
                            throw new OperationCanceledException("Download canceled");

                        Response response = null;
                        try {
                            response = client.newCall(new Request.Builder()
                                    .url(uri)
                                    .get()
                                    .addHeader("Range", range)
                                    .build()).execute();
                            if (!response.isSuccessful()) {
                                throw new RuntimeException("Server return error code:" + response.code());
                            }
                            logger.debug("downloadResource %s call download success", uri);

                            ResponseBody body = response.body();

                            long size;
                            // For 206 the full size is the part after the slash in Content-Range;
                            // for example, "bytes 0-1048575/5000000" gives 5000000.
                            if (response.code() == 206) {
                                logger.debug("downloadResource %s response code 206", uri);
                                String header = response.header("Content-Range");
                                logger.debug("downloadResource %s response code 206 header: %s", uri, header);
                                size = Long.parseLong(header.split("/")[1]);
                                logger.debug("downloadResource %s response code 206 size: %d", uri, size);
                            } else {
                                // Any other 2xx means the server sent the whole body instead of a
                                // range, so its length is the full size.
                                size = body.contentLength();
                                logger.debug("downloadResource %s response code 2xx size: %d", uri, size);
                                // A full body replaces any partial data already on disk.
                                if (startPos != 0) {
                                    ((FileOutputStream) out).getChannel().truncate(0);
                                    downloaded = 0;
                                    startPos = 0;
                                }
                            }
                            // A 206 chunk is gathered in memory and written only after its body is
                            // fully read. A cancel or error mid-chunk therefore never leaves a
                            // partial chunk in the file, which keeps the chunk-boundary resume
                            // rule valid. A whole body is written as it arrives, since it may not
                            // fit in memory and any prefix of the file is valid to resume from.
                            ByteArrayOutputStream tmp = response.code() == 206 ? new ByteArrayOutputStream((int)ChunkSize) : null;

                            try ( BufferedInputStream in = new BufferedInputStream(body.byteStream()); ) {
                                int read = 0;
                                long total = 0L;
                                while ((read = in.read(buf)) != -1) {
                                    if (tracker != null && tracker.isCanceled())
                                        throw new OperationCanceledException("Download canceled");

                                    total += read;

                                    // The percent is of the full size, counting earlier chunks;
                                    // for example, 2 MiB done plus 512 KiB of this chunk out of 10
                                    // MiB gives 25. Progress is only reported when the percent
                                    // changes and the size is positive.
                                    int percent = (int)(100 * (downloaded + total) / size);
                                    if (loaded != percent) {
                                        loaded = percent;
                                        logger.debug("downloadResource %s loaded %d (%d of %d)", uri, percent, downloaded + total, size);
                                        if (tracker != null) {
                                            if (size > 0L) {
                                                tracker.onProgress(size, downloaded + total);
                                            }
                                        }
                                    }

                                    if (tmp != null) tmp.write(buf, 0, read); else out.write(buf, 0, read);

                                    // Sleeps 1 ms per buffer; an interrupt here throws
                                    // InterruptedException and ends the task.
                                    Thread.sleep(1);
                                }

                                logger.debug("downloadResource %s copy tmp to output (Size: %d)", uri, total);

                                // A ranged chunk reaches the file in a single write, only after
                                // its body has been read completely.
                                if (tmp != null) tmp.writeTo(out);

                                downloaded += total;
                                startPos += total;

                                logger.debug("downloadResource %s response saved(fileSize: %d, downloaded: %d)", uri, size, downloaded);

                                out.flush();
                                if (tracker != null && tracker.isCanceled())
                                    throw new OperationCanceledException("Download canceled");
                                if (tracker != null) {
                                    // After each saved chunk, progress is reported with downloaded
                                    // as both total and current.
                                    tracker.onProgress(downloaded, downloaded);
                                }
                                // fileSize is set only once a chunk is fully saved, so the
                                // completion check below sees the server's total.
                                fileSize = size;
                            }
                        }
                        finally {
                            if (response != null) response.close();
                        }

                        // The loop ends once the bytes saved reach the total size. A whole-body
                        // response therefore finishes in one pass, while ranged responses loop
                        // with startPos advanced by the chunk length.
                        if (fileSize <= downloaded)
                        {
                            logger.debug("downloadResource %s completed(fileSize: %d, downloaded: %d)", uri, fileSize, downloaded);
                            break;
                        }
                        // else
                        // download next part from current position
                    }
                }
                catch (IOException ex) {
                    // Out-of-space IO errors are rewrapped as NoSpaceLeftException so callers can
                    // tell them apart; other IO errors are rethrown unchanged.
                    if (NoSpaceLeftException.isNoSpaceLeft(ex))
                        throw new NoSpaceLeftException("No space left", ex);
                    throw ex;
                }

                // Returns the resource directory's path, not the path of the downloaded file.
                return resourceDir.getAbsolutePath();
            }
        });
    }

    @Override
    public ITask<String> unpackResource(String uri, String resource) {
        return TaskFactory.RunAsync(new TaskRunnable<Void, String>() {
            @Override
            protected String run(Void param) throws Exception {
                File zipResource = file(uri);
                if (!zipResource.exists()) throw new FileNotFoundException("Zip resource not found");
                File resourceDir = createResource(resource);
                try (ZipInputStream zipInputStream = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipResource)));) {
                    ZipEntry zi = null;

                    // The trailing separator stops a sibling such as "abc2" from passing the
                    // prefix check meant for "abc".
                    String rootPath = resourceDir.getCanonicalPath() + File.separator;
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((zi = zipInputStream.getNextEntry()) != null) {
                        File file = new File(resourceDir, zi.getName());
                        // entries must stay inside the target directory
                        if (!file.getCanonicalPath().startsWith(rootPath))
                            throw new IOException("Zip entry is outside of the target directory: " + zi.getName());
                        File dir = zi.isDirectory() ? file : file.getParentFile();
                        if (!dir.isDirectory() && !dir.mkdirs())
                            throw new FileNotFoundException("Failed to ensure directory: " + dir.getAbsolutePath());
                        if (zi.isDirectory())
                            continue;

                        // Checks the entry's declared size against free space on the resources
                        // volume before any bytes are written.
                        NoSpaceLeftException.throwIfNoSpaceLeft(zi.getSize(), getSpaceAvailable());

                        // An existing file at the entry's path is overwritten.
                        try (FileOutputStream fout = new FileOutputStream(file);) {
                            while ((read = zipInputStream.read(buffer)) != -1)
                                fout.write(buffer, 0, read);
                        }
                    }
                }
                catch (IOException ex) {
                    if (NoSpaceLeftException.isNoSpaceLeft(ex))
                        throw new NoSpaceLeftException("No space left", ex);
                    throw ex;
                }

                return resourceDir.getAbsolutePath();
            }
        });
    }

    @Override
    public String readResourceFile(String uri){
        return readFile(file(uri));
    }

    @Override
    public String readFile(File file){
        if (!file.exists())
            return null;
        try (BufferedReader br = new BufferedReader(new FileReader(file))) {
            String line;
            StringBuilder sb = new StringBuilder();
            // readLine drops line breaks and they are not re-added, so multi-line content comes
            // back joined into one string. Any read error returns null.
            while( (line = br.readLine() ) != null){
                sb.append(line);
            }
            return sb.toString();
        } catch (Exception e){
            return null;
        }
    }

    @Override
    public long getSpaceAvailable(){
        return _resources.getUsableSpace();
    }

    /**
     * An existing directory is reused as is; its contents are not cleared.
     */
    private File createResource(String uri) {
        File file = resource(uri);
        if (!file.exists())
            if (!file.mkdirs()) {
                throw new RuntimeException("Cant create resource folder");
            }
        return file;
    }

    /**
     * The key is used directly as a path relative to the resources folder.
     */
    private File resource(String uri) {
        return new File(_resources, uri);
    }

    private File file(String uri){
        File root = resource(uri);
        return new File(root, FILE);
    }

    /**
     * Children are deleted before their directory, since a directory must be empty to delete. The
     * first failure returns false and leaves the remaining entries in place.
     */
    private boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory())
            for (File child : fileOrDirectory.listFiles())
                if (!deleteRecursive(child))
                    return false;

        return fileOrDirectory.delete();
    }

    @Override
    public ITask<byte[]> loadFromFile(String uri) {
        return null;
    }

    @Override
    public ITask<Void> saveToFile(String uri, byte[] data) {
        return null;
    }

}
