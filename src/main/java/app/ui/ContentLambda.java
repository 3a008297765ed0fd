/*
 * Acts as a Compose content function of two arguments that calls one of two composables again,
 * passing the stored callback and a recomputed changed mask. The first argument must be a
 * Composer, and the second is unboxed but its value is not used.
 */
package app.ui;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.courier.common.HomeWidgetsKt;
import app.login.ShiftScreens;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Draws one of two screens with the same callback: kind 0 is the shift summary dialog, any other
 * kind is the privacy notice.
 */
public final class ContentLambda implements Function2 {
    public final int kind;
    public final Function0 callback;
    public final int changedBits;

    public ContentLambda(Function0 callback, int changedBits, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        Composer scope = (Composer) o;
        ((Integer) o1).intValue();
        switch (kind) {
            case 0: {
                // The lowest bit is ORed in before updateChangedFlags, so it is always set
                // whatever the stored mask. For example, a changedBits of 6 is passed in as 7.
                int i = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                ShiftScreens.ShiftSummaryDialog(callback, scope, i);
                return Unit.INSTANCE;
            }
            default: {
                int i = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                HomeWidgetsKt.PrivacyNoticeScreen(callback, scope, i);
                return Unit.INSTANCE;
            }
        }
    }
}
