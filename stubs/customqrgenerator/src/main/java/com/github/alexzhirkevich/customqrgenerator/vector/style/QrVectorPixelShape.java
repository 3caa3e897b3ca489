// Stand-in for the custom-qr-generator library, which no registry here serves: only what StateBase uses.
package com.github.alexzhirkevich.customqrgenerator.vector.style;

import android.graphics.Path;
import android.graphics.RectF;

/** The shape of one module within its cell. */
public abstract class QrVectorPixelShape {
    public abstract Path path(RectF cell);

    public static final class Default extends QrVectorPixelShape {
        public static final Default INSTANCE = new Default();

        private Default() {}

        @Override
        public Path path(RectF cell) {
            Path p = new Path();
            p.addRect(cell, Path.Direction.CW);
            return p;
        }
    }

    /** size: the circle's diameter as a fraction of the cell. */
    public static final class Circle extends QrVectorPixelShape {
        private final float size;

        public Circle(float size) { this.size = size; }

        @Override
        public Path path(RectF cell) {
            Path p = new Path();
            p.addCircle(cell.centerX(), cell.centerY(), cell.width() * size / 2, Path.Direction.CW);
            return p;
        }
    }
}
