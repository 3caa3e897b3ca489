/*
 * Declares a file service that downloads, unpacks, stores, renames and deletes resources addressed
 * by id, with tasks for the slow calls. It also holds a shared MB size unit, a download progress
 * and cancel callback, and an unchecked exception with helpers for spotting a full disk.
 */
package dsgo.pro.player.core.services;

import dsgo.pro.player.tasks.ITask;

import java.io.File;
import java.io.IOException;
import java.util.List;

public interface IFileService {
    /**
     * Bytes per MB, 1048576, used to print sizes in MB.
     */
    double MB = 1024.0 * 1024.0;

    ITask<String> downloadResource(String url, String name, IDownloadController controller);

    void cleanUnused(List<String> ids);

    // Null if res not exist
    String getResource(String id);

    boolean renameResource(String sourceId, String newId);

    boolean deleteResource(String id);

    String readFile(File file);

    String readResourceFile(String id);

    ITask<byte[]> loadFromFile(String id);

    ITask<Void> saveToFile(String id, byte[] data);

    ITask<String> unpackResource(String source, String name);

    void cleanTemporaryResources();

    Long getResourceSize(String id);

    long getSpaceAvailable();

    interface IDownloadController {
        void onProgress(long max, long progress);

        boolean isCanceled();
    }

    class NoSpaceLeftException extends RuntimeException {
        public NoSpaceLeftException(String message, Throwable throwable) {
            super(message, throwable);
        }

        public NoSpaceLeftException(String message) {
            super(message);
        }

        /**
         * True only for a non-null exception whose non-empty message holds ENOSPC, or holds the
         * phrase no space left on device in any letter case.
         */
        public static boolean isNoSpaceLeft(IOException ex) {
            if (ex == null) return false;

            if (ex.getMessage() != null && !ex.getMessage().isEmpty()) {
                return ex.getMessage().contains("ENOSPC") || ex.getMessage().toLowerCase().contains("no space left on device");
            }

            return false;
        }

        /**
         * Equal values pass. The message shows both sizes in MB with six decimals, e.g. 3145728
         * bytes as 3.000000.
         */
        public static void throwIfNoSpaceLeft(long requiredSpace, long availableSpace) {
            if (availableSpace < requiredSpace) {
                throw new NoSpaceLeftException(String.format("No space left ( Required: %f mb, Available: %f mb)", (double) requiredSpace / IFileService.MB,
                        (double) availableSpace / IFileService.MB));
            }
        }
    }
}
