// Stand-in for the custom-qr-generator library, which no registry here serves: only what StateBase uses.
package com.github.alexzhirkevich.customqrgenerator.vector.style;

/** Space around the logo, as a fraction of the logo's side. */
public abstract class QrVectorLogoPadding {
    public final float value;

    QrVectorLogoPadding(float value) { this.value = value; }

    /** The modules under the logo and its padding are left out. */
    public static final class Natural extends QrVectorLogoPadding {
        public Natural(float value) { super(value); }
    }
}
