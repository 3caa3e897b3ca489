/*
 * Draws a QR code for a string as an image view. setData encodes the text at a requested size of
 * 512 by 512 with the shared one-module margin. It then copies the matrix into an RGB_565 bitmap,
 * one black or white pixel per cell, and shows it scaled to fit. If encoding fails, the stack
 * trace is printed and the previous image stays.
 */
package dsgo.pro.player.android.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

public class QrCodeView extends AppCompatImageView {

    /**
     * Shared by all instances and filled once by the static block below; MARGIN 1 makes the quiet
     * zone around the code one module wide.
     */
    static final Map<EncodeHintType, Object> _hints = new HashMap<>();

    static {
        _hints.put(EncodeHintType.MARGIN, 1);
    }

    public QrCodeView(Context context) {
        super(context);
    }

    public QrCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QrCodeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(String data) {
        setScaleType(ScaleType.FIT_CENTER);

        QRCodeWriter writer = new QRCodeWriter();

        try {
            // QRCodeWriter may return a matrix larger than requested when the code needs more
            // modules, so the bitmap takes its size from the matrix and not from 512.
            BitMatrix encoded = writer.encode(data, BarcodeFormat.QR_CODE, 512, 512, _hints);
            int width = encoded.getWidth();
            int height = encoded.getHeight();

            // RGB_565 has no alpha channel, which is enough for black and white pixels.
            Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            for (int x = 0; x < width; x++) {
                for (int y = 0; y < height; y++) {
                    bmp.setPixel(x, y, encoded.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            setImageBitmap(bmp);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }
}
