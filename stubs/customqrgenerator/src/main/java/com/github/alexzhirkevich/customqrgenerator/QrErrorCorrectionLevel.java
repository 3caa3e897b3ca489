// Stand-in for the custom-qr-generator library, which no registry here serves: only what StateBase uses.
package com.github.alexzhirkevich.customqrgenerator;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

public enum QrErrorCorrectionLevel {
    High(ErrorCorrectionLevel.H);

    public final ErrorCorrectionLevel lvl;

    QrErrorCorrectionLevel(ErrorCorrectionLevel lvl) { this.lvl = lvl; }
}
