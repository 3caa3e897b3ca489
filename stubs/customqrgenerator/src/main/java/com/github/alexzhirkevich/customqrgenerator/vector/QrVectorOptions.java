// Stand-in for the custom-qr-generator library, which no registry here serves: only what StateBase uses.
package com.github.alexzhirkevich.customqrgenerator.vector;

import com.github.alexzhirkevich.customqrgenerator.QrErrorCorrectionLevel;
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColors;
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogo;
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorShapes;

public final class QrVectorOptions {
    final float padding;
    final QrVectorColors colors;
    final QrVectorShapes shapes;
    final QrVectorLogo logo;
    final QrErrorCorrectionLevel errorCorrectionLevel;

    private QrVectorOptions(Builder b) {
        padding = b.padding; colors = b.colors; shapes = b.shapes; logo = b.logo; errorCorrectionLevel = b.level;
    }

    public static final class Builder {
        private float padding;
        private QrVectorColors colors = new QrVectorColors();
        private QrVectorShapes shapes;
        private QrVectorLogo logo;
        private QrErrorCorrectionLevel level = QrErrorCorrectionLevel.High;

        /** Margin on each side, as a fraction of the drawable's shorter side. */
        public Builder setPadding(float padding) { this.padding = padding; return this; }
        public Builder setColors(QrVectorColors colors) { this.colors = colors; return this; }
        public Builder setShapes(QrVectorShapes shapes) { this.shapes = shapes; return this; }
        public Builder setLogo(QrVectorLogo logo) { this.logo = logo; return this; }
        public Builder setErrorCorrectionLevel(QrErrorCorrectionLevel level) { this.level = level; return this; }
        public QrVectorOptions build() { return new QrVectorOptions(this); }
    }
}
