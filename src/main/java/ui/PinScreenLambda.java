/*
 * Restart block for SmsConsent.SmsCodeListener. Each time recomposition reruns it, it calls the
 * listener again with the same captured flag, callback and changed bits.
 */
package ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recomposes SmsConsent.SmsCodeListener with the captured flag and callback.
 */
public final class PinScreenLambda implements Function2 {
    public final boolean enabled;
    public final Function1 callback;
    public final int changed;

    public PinScreenLambda(boolean enabled, Function1 callback, int changed) {
        this.enabled = enabled;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // The low bit is ORed into the captured flags before they pass through updateChangedFlags,
        // which is the usual pattern for Compose restart blocks.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        SmsConsent.SmsCodeListener(enabled, callback, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
