// Stand-in for the custom-qr-generator library, which no registry here serves: only what StateBase uses.
package com.github.alexzhirkevich.customqrgenerator.vector.style;

import android.graphics.Color;

public class QrVectorColors {
    public final int dark = Color.BLACK, light = Color.WHITE;
}
