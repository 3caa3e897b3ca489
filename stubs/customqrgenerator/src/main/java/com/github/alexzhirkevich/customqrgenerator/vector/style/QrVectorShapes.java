// Stand-in for the custom-qr-generator library, which no registry here serves: only what StateBase uses.
package com.github.alexzhirkevich.customqrgenerator.vector.style;

public class QrVectorShapes {
    public final QrVectorPixelShape darkPixel, lightPixel;
    public final QrVectorBallShape ball;
    public final QrVectorFrameShape frame;
    /** Mirrors the top-right and bottom-left eyes so that all three face outward alike. */
    public final boolean centralSymmetry;

    public QrVectorShapes(QrVectorPixelShape darkPixel, QrVectorPixelShape lightPixel, QrVectorBallShape ball,
                          QrVectorFrameShape frame, boolean centralSymmetry) {
        this.darkPixel = darkPixel; this.lightPixel = lightPixel; this.ball = ball; this.frame = frame;
        this.centralSymmetry = centralSymmetry;
    }
}
