// Stand-in for the custom-qr-generator library, which no registry here serves: only what StateBase uses.
package com.github.alexzhirkevich.customqrgenerator.vector.style;

import android.graphics.Path;
import android.graphics.RectF;

/** The clip applied to the logo. */
public abstract class QrVectorLogoShape {
    public abstract Path path(RectF logo);

    /** corner: radius as a fraction of half the side. */
    public static final class RoundCorners extends QrVectorLogoShape {
        private final float corner;

        public RoundCorners(float corner) { this.corner = corner; }

        @Override
        public Path path(RectF logo) {
            Path p = new Path();
            float r = logo.width() / 2 * corner;
            p.addRoundRect(logo, r, r, Path.Direction.CW);
            return p;
        }
    }
}
