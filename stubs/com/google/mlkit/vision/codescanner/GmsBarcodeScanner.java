// Stand-in for ML Kit's GmsBarcodeScanner (com.google.android.gms:play-services-code-scanner). The real scanner
// opens Play services' camera screen; here the open scan waits for a run to play the person at the camera:
// scan(code, format) reads a code, cancel() backs out, fail(e) is a camera or module failure.
package com.google.mlkit.vision.codescanner;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.vision.barcode.common.Barcode;

public class GmsBarcodeScanner {
    // One camera screen at a time: the scan that is open, or null.
    private static OpenScan open;

    private final GmsBarcodeScannerOptions options;

    GmsBarcodeScanner(GmsBarcodeScannerOptions options) {
        this.options = options;
    }

    /** Opens the scanner; a scan still open is cancelled first. */
    public Task<Barcode> startScan() {
        OpenScan scan = new OpenScan(options);
        OpenScan previous;
        synchronized (GmsBarcodeScanner.class) {
            previous = open;
            open = scan;
        }
        if (previous != null) {
            previous.cancelSource.cancel();
        }
        return scan.source.getTask();
    }

    /** A code held to the camera. False when no scan is open or the scan does not accept the format. */
    public static boolean scan(String rawValue, int format) {
        OpenScan scan;
        synchronized (GmsBarcodeScanner.class) {
            if (open == null || !open.options.accepts(format)) {
                return false;
            }
            scan = open;
            open = null;
        }
        return scan.source.trySetResult(new Barcode(rawValue));
    }

    /** The person closes the scanner; false when no scan is open. */
    public static boolean cancel() {
        OpenScan scan = take();
        if (scan == null) {
            return false;
        }
        scan.cancelSource.cancel();
        return true;
    }

    /** The scanner cannot run (no camera, module missing); false when no scan is open. */
    public static boolean fail(Exception e) {
        OpenScan scan = take();
        return scan != null && scan.source.trySetException(e);
    }

    private static synchronized OpenScan take() {
        OpenScan scan = open;
        open = null;
        return scan;
    }

    private static final class OpenScan {
        final GmsBarcodeScannerOptions options;
        final CancellationTokenSource cancelSource = new CancellationTokenSource();
        final TaskCompletionSource<Barcode> source = new TaskCompletionSource<>(cancelSource.getToken());

        OpenScan(GmsBarcodeScannerOptions options) {
            this.options = options;
        }
    }
}
