/*
 * Encodes a Bitmap as PNG in memory and sends it in one blocking HTTP POST.
 */
package dsgo.pro.player.utils;

import android.graphics.Bitmap;

import dsgo.pro.player.utils.logging.Logger;

import java.io.ByteArrayOutputStream;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class FileUploader {
    private static final Logger logger = Logger.getForCurrentClass();

    /**
     * Blocking. POSTs the image as PNG to the url; failures are only logged.
     */
    public static void uploadImage(String url, Bitmap image) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 100 is ignored.
        image.compress(Bitmap.CompressFormat.PNG, 100, png);

        Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(png.toByteArray(), MediaType.get("image/png")))
                .build();
        logger.debug("uploadImage url=%s size=%d", url, png.size());
        // A new client is built for each upload; try-with-resources closes the response.
        try (Response response = new OkHttpClient.Builder().build().newCall(request).execute()) {
            // A non-2xx status is turned into an exception, so it ends in the same log line as
            // network errors.
            if (!response.isSuccessful())
                throw new RuntimeException("Unexpected HTTP " + response.code());
        } catch (Exception e) {
            logger.error(e, "uploadImage");
        }
    }
}
