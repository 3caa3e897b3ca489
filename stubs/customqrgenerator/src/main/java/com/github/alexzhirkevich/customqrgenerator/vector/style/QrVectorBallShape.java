// Stand-in for the custom-qr-generator library, which no registry here serves: only what StateBase uses.
package com.github.alexzhirkevich.customqrgenerator.vector.style;

import android.graphics.Path;
import android.graphics.RectF;

/** The shape of an eye's 3x3 centre. */
public abstract class QrVectorBallShape {
    public abstract Path path(RectF ball);

    /** size: the circle's diameter as a fraction of the ball's side. */
    public static final class Circle extends QrVectorBallShape {
        private final float size;

        public Circle(float size) { this.size = size; }

        @Override
        public Path path(RectF ball) {
            Path p = new Path();
            p.addCircle(ball.centerX(), ball.centerY(), ball.width() * size / 2, Path.Direction.CW);
            return p;
        }
    }
}
