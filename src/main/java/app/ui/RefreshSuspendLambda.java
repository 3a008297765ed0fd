package app.ui;

import E3.z;

import H.d0_2;

import app.tracking.PermissionState;

import d4.u_2;

/**
 * Runs onAlwaysAction once per launch, only if the mode is ALWAYS at that moment.
 */
public final class RefreshSuspendLambda extends K3.i_2 implements R3.e_2 {
    public final R3.a_2 onAlwaysAction;
    public final d0_2 mode;

    public RefreshSuspendLambda(R3.a_2 onAlwaysAction, d0_2 mode, I3.d_2 completion) {
        super(2, completion);
        this.onAlwaysAction = onAlwaysAction;
        this.mode = mode;
    }

    @Override
    public final Object h(Object o, Object o1) {
        u_2 receiver = (u_2) o;
        // Each call runs on a new copy tied to the given completion, so no state carries over
        // between runs.
        RefreshSuspendLambda result = (RefreshSuspendLambda) j((I3.d_2) o1, receiver);
        z unit = z.a;
        result.n(unit);
        return unit;
    }

    @Override
    public final I3.d_2 j(I3.d_2 completion, Object o) {
        d0_2 mode = this.mode;
        return new RefreshSuspendLambda(onAlwaysAction, mode, completion);
    }

    @Override
    public final Object n(Object o) {
        E3.a_2.e(o);
        if ((PermissionState) mode.getValue() == PermissionState.ALWAYS) {
            onAlwaysAction.a();
        }
        return z.a;
    }
}
