package app.courier;

import com.google.mlkit.vision.barcode.common.Barcode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CancellableContinuation;

import okhttp3.Call;

public final class ResultCallback
implements Function1 {
    public Object target;
    public final int kind;

    public ResultCallback() {
        this.kind = 0;
    }

    public ResultCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        // Kind 0 stores the focus flag and ignores a null target. Kind 1 cancels the target. Any
        // other kind resumes a waiting scan.
        switch (this.kind) {
            case 0: {
                boolean focused = (Boolean) value;
                PointerInputState pointerInput = (PointerInputState) this.target;
                if (pointerInput != null) {
                    pointerInput.focused = focused;
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Throwable failure = (Throwable) value;
                Call call = (Call) this.target;
                // The failure argument is ignored. Errors from cancel are captured, not rethrown,
                // so the callback always returns Unit.
                try {
                    call.cancel();
                } catch (Throwable ignored) {
                }
                return Unit.INSTANCE;
            }
            default: {
                Barcode barcode = (Barcode) value;
                CancellableContinuation continuation = (CancellableContinuation) this.target;
                // A waiter that is no longer active is skipped, so a scan that arrives after
                // cancellation is dropped.
                if (continuation.isActive()) {
                    String trackingNumber = barcode.getRawValue();
                    continuation.resumeWith(trackingNumber);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
