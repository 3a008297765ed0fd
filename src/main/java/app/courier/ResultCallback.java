package app.courier;

import app.login.ScanRecord;

import awaiting.PendingResume;

import functions.Callback1;

import runtime.Failures;
import runtime.ResumeValue;
import runtime.UnitValue;

import scan.ScanEvent;

import scheduling.DisposableWork;

public final class ResultCallback
implements Callback1 {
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
        // Kind 0 stores the focus flag and ignores a null target. Kind 1 disposes the target. Any
        // other kind resumes a waiting scan.
        switch (this.kind) {
            case 0: {
                boolean focused = (Boolean) value;
                PointerInputState pointerInput = (PointerInputState) this.target;
                if (pointerInput != null) {
                    pointerInput.focused = focused;
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                Throwable failure = (Throwable) value;
                DisposableWork singleUseScheduler = (DisposableWork) this.target;
                // The failure argument is ignored. Errors from dispose are captured, not rethrown,
                // so the callback always returns Unit.
                try {
                    singleUseScheduler.dispose();
                } catch (Throwable th) {
                    Failures.capture(th);
                }
                return UnitValue.INSTANCE;
            }
            default: {
                ScanEvent deliveryStreamEvent = (ScanEvent) value;
                PendingResume deliveryListViewModel = (PendingResume) this.target;
                // A waiter that is no longer active is skipped, so a scan that arrives after
                // cancellation is dropped.
                if (deliveryListViewModel.isActive()) {
                    String trackingNumber = ((ScanRecord) deliveryStreamEvent.payload.record).rawValue;
                    deliveryListViewModel.resume(new ResumeValue(trackingNumber));
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
