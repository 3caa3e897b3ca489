// Stand-in for the custom-qr-generator library, which no registry here serves: only what StateBase uses.
package com.github.alexzhirkevich.customqrgenerator.vector.style;

import android.graphics.Path;
import android.graphics.RectF;

/** The shape of an eye's 7x7 ring. */
public abstract class QrVectorFrameShape {
    public abstract Path path(RectF eye);

    /** corner: radius as a fraction of half the side; width: ring thickness in modules; then which corners are round. */
    public static final class RoundCorners extends QrVectorFrameShape {
        private final float corner, width;
        private final boolean topLeft, topRight, bottomLeft, bottomRight;

        public RoundCorners(float corner, float width, boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
            this.corner = corner; this.width = width;
            this.topLeft = topLeft; this.topRight = topRight; this.bottomLeft = bottomLeft; this.bottomRight = bottomRight;
        }

        @Override
        public Path path(RectF eye) {
            float w = eye.width() * width / 7, r = eye.width() / 2 * corner;
            RectF inner = new RectF(eye);
            inner.inset(w, w);
            Path p = new Path();
            p.setFillType(Path.FillType.EVEN_ODD);
            p.addRoundRect(eye, radii(r), Path.Direction.CW);
            p.addRoundRect(inner, radii(Math.max(0, r - w)), Path.Direction.CW);
            return p;
        }

        private float[] radii(float r) {
            float a = topLeft ? r : 0, b = topRight ? r : 0, c = bottomRight ? r : 0, d = bottomLeft ? r : 0;
            return new float[]{a, a, b, b, c, c, d, d};
        }
    }
}
