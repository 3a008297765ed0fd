// Stand-in for ML Kit's GmsBarcodeScannerOptions (com.google.android.gms:play-services-code-scanner): which code
// formats the scanner accepts.
package com.google.mlkit.vision.codescanner;

/**
 * Holds the formats a scan accepts; the builder starts empty, and an empty list accepts any
 * format.
 */
public class GmsBarcodeScannerOptions {
    final int[] formats;

    private GmsBarcodeScannerOptions(int[] formats) {
        this.formats = formats;
    }

    boolean accepts(int format) {
        if (formats.length == 0) {
            return true;
        }
        for (int f : formats) {
            if (f == format) {
                return true;
            }
        }
        return false;
    }

    public static class Builder {
        private int[] formats = new int[0];

        public Builder setBarcodeFormats(int format, int... moreFormats) {
            int[] all = new int[moreFormats.length + 1];
            all[0] = format;
            System.arraycopy(moreFormats, 0, all, 1, moreFormats.length);
            formats = all;
            return this;
        }

        public GmsBarcodeScannerOptions build() {
            return new GmsBarcodeScannerOptions(formats);
        }
    }
}
