// Stand-in for the custom-qr-generator library, which no registry here serves: only what StateBase uses.
package com.github.alexzhirkevich.customqrgenerator.vector;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.github.alexzhirkevich.customqrgenerator.QrData;
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogo;
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorShapes;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.nio.charset.Charset;
import java.util.EnumMap;
import java.util.Map;

/**
 * Encodes the data once with zxing's QRCodeWriter, using the options' error correction level and a
 * margin of 0, and returns a Drawable that paints that matrix on each draw. It fills the bounds
 * with the light colour, then draws each module through the shapes' pixel paths. The three
 * 7-module finder corners are skipped there and drawn afterwards as frame and ball, and a logo, if
 * set, is clipped to its shape inside a cleared centre.
 */
public final class QrCodeDrawableKt {
    private QrCodeDrawableKt() {}

    /** The code fills the bounds' centred square; a null charset leaves zxing's default. */
    public static Drawable QrCodeDrawable(QrData data, QrVectorOptions options, Charset charset) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.ERROR_CORRECTION, options.errorCorrectionLevel.lvl);
        hints.put(EncodeHintType.MARGIN, 0);
        if (charset != null) hints.put(EncodeHintType.CHARACTER_SET, charset.name());
        final BitMatrix m;
        try {
            m = new QRCodeWriter().encode(data.encode(), BarcodeFormat.QR_CODE, 0, 0, hints);
        } catch (WriterException e) {
            throw new IllegalArgumentException(e);
        }
        return new Drawable() {
            @Override
            public void draw(Canvas c) {
                QrVectorShapes s = options.shapes;
                QrVectorLogo logo = options.logo;
                Rect b = getBounds();
                int n = m.getWidth();
                float side = Math.min(b.width(), b.height()) * (1 - 2 * options.padding), cell = side / n;
                float x0 = b.exactCenterX() - side / 2, y0 = b.exactCenterY() - side / 2;
                Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
                p.setColor(options.colors.light);
                c.drawRect(b, p);
                RectF logoRect = null, cleared = null;
                if (logo != null) {
                    float half = side * logo.size / 2, pad = 2 * half * logo.padding.value;
                    logoRect = new RectF(b.exactCenterX() - half, b.exactCenterY() - half, b.exactCenterX() + half, b.exactCenterY() + half);
                    cleared = new RectF(logoRect);
                    cleared.inset(-pad, -pad);
                }
                for (int y = 0; y < n; y++) {
                    for (int x = 0; x < n; x++) {
                        if ((x < 7 || x >= n - 7) && y < 7 || x < 7 && y >= n - 7) continue;
                        RectF r = new RectF(x0 + x * cell, y0 + y * cell, x0 + (x + 1) * cell, y0 + (y + 1) * cell);
                        if (cleared != null && cleared.contains(r.centerX(), r.centerY())) continue;
                        boolean dark = m.get(x, y);
                        p.setColor(dark ? options.colors.dark : options.colors.light);
                        c.drawPath((dark ? s.darkPixel : s.lightPixel).path(r), p);
                    }
                }
                p.setColor(options.colors.dark);
                for (int i = 0; i < 3; i++) {
                    float ex = x0 + (i == 1 ? n - 7 : 0) * cell, ey = y0 + (i == 2 ? n - 7 : 0) * cell;
                    RectF f = new RectF(ex, ey, ex + 7 * cell, ey + 7 * cell);
                    c.save();
                    if (s.centralSymmetry) c.scale(i == 1 ? -1 : 1, i == 2 ? -1 : 1, f.centerX(), f.centerY());
                    c.drawPath(s.frame.path(f), p);
                    f.inset(2 * cell, 2 * cell);
                    c.drawPath(s.ball.path(f), p);
                    c.restore();
                }
                if (logo != null) {
                    c.save();
                    c.clipPath(logo.shape.path(logoRect));
                    logo.drawable.setBounds(Math.round(logoRect.left), Math.round(logoRect.top), Math.round(logoRect.right), Math.round(logoRect.bottom));
                    logo.drawable.draw(c);
                    c.restore();
                }
            }

            @Override
            public void setAlpha(int alpha) {}

            @Override
            public void setColorFilter(ColorFilter colorFilter) {}

            @Override
            public int getOpacity() { return PixelFormat.TRANSLUCENT; }
        };
    }
}
