// Stand-in for ML Kit's GmsBarcodeScanning (com.google.android.gms:play-services-code-scanner): the entry point to
// the code scanner.
package com.google.mlkit.vision.codescanner;

import android.content.Context;

public final class GmsBarcodeScanning {
    private GmsBarcodeScanning() {
    }

    public static GmsBarcodeScanner getClient(Context context, GmsBarcodeScannerOptions options) {
        return new GmsBarcodeScanner(options);
    }
}
