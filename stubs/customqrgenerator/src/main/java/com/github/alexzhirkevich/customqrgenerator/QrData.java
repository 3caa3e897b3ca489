// Stand-in for the custom-qr-generator library, which no registry here serves: only what StateBase uses.
package com.github.alexzhirkevich.customqrgenerator;

public interface QrData {
    String encode();

    final class Url implements QrData {
        private final String url;

        public Url(String url) { this.url = url; }

        @Override
        public String encode() { return url; }
    }
}
