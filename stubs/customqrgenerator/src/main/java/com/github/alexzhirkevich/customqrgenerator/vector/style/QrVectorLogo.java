// Stand-in for the custom-qr-generator library, which no registry here serves: only what StateBase uses.
package com.github.alexzhirkevich.customqrgenerator.vector.style;

import android.graphics.drawable.Drawable;

public final class QrVectorLogo {
    public final QrVectorLogoShape shape;
    public final QrVectorLogoPadding padding;
    /** The logo's side as a fraction of the code's side; it is drawn centred. */
    public final float size;
    public final Drawable drawable;

    private QrVectorLogo(Builder b) { shape = b.shape; padding = b.padding; size = b.size; drawable = b.drawable; }

    public static final class Builder {
        private QrVectorLogoShape shape;
        private QrVectorLogoPadding padding;
        private float size;
        private Drawable drawable;

        public Builder shape(QrVectorLogoShape shape) { this.shape = shape; return this; }
        public Builder padding(QrVectorLogoPadding padding) { this.padding = padding; return this; }
        public Builder size(float size) { this.size = size; return this; }
        public Builder drawable(Drawable drawable) { this.drawable = drawable; return this; }
        public QrVectorLogo build() { return new QrVectorLogo(this); }
    }
}
