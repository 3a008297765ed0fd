package app.courier.flow;

import H.d0_2;

import android.app.Activity;

import java.util.List;

/**
 * Coroutine body that launches ScanBarcodeFlow in scope with the stored activity, result callback
 * and two states.
 */
public final class OpenCameraCoroutine extends K3.i_2 implements R3.e_2 {
    public final Activity activity;
    public final i4.c_2 scope;
    public final R3.e_2 onResult;
    public final d0_2 primaryState;
    public final d0_2 secondaryState;

    public OpenCameraCoroutine(Activity activity, i4.c_2 scope, R3.e_2 onResult, d0_2 primaryState, d0_2 secondaryState,
            I3.d_2 continuation) {
        super(2, continuation);
        this.activity = activity;
        this.scope = scope;
        this.onResult = onResult;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
    }

    @Override
    public final Object h(Object coroutineScopeArg, Object continuationArg) {
        d4.u_2 coroutineScope = (d4.u_2) coroutineScopeArg;
        // Runs a fresh copy built by j rather than this instance, so every start begins from the
        // stored fields.
        OpenCameraCoroutine coroutine = (OpenCameraCoroutine) j((I3.d_2) continuationArg, coroutineScope);
        E3.z unit = E3.z.a;
        coroutine.n(unit);
        return unit;
    }

    @Override
    public final I3.d_2 j(I3.d_2 continuation, Object value) {
        i4.c_2 scope = this.scope;
        R3.e_2 onResult = this.onResult;
        return new OpenCameraCoroutine(activity, scope, onResult, primaryState, secondaryState, continuation);
    }

    @Override
    public final Object n(Object result) {
        E3.a_2.e(result);
        i4.c_2 scope = this.scope;
        List failureReasons = DeliveryDialogs.FAILURE_REASONS;
        Activity activity = this.activity;
        // With a null activity nothing is launched and the coroutine still finishes; onResult is
        // then never passed on.
        if (activity != null) {
            d4.w_2.r(scope, null, null, new ScanBarcodeFlow(activity, onResult, primaryState, secondaryState, null), 3);
        }
        return E3.z.a;
    }
}
