// Stand-in for ML Kit's Barcode (com.google.mlkit:barcode-scanning-common): one code the scanner read.
package com.google.mlkit.vision.barcode.common;

public class Barcode {
    public static final int FORMAT_QR_CODE = 256;

    private final String rawValue;

    public Barcode(String rawValue) {
        this.rawValue = rawValue;
    }

    /** The code's text as it was encoded. */
    public String getRawValue() {
        return rawValue;
    }
}
