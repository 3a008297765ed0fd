/*
 * Restartable composable body that, depending on kind, draws either shift summary content or an
 * order detail from the stored data, using a recomputed changed mask. Kind 0 expects data to be a
 * ShiftSummary and any other kind expects a Delivery.OrderDetail; a mismatch fails at the cast.
 */
package app.ui;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zalnonor.kurye.domain.Delivery;
import com.zalnonor.kurye.domain.ShiftSummary;

import app.login.ShiftScreens;

import app.courier.flow.DeliveryComposables;

import kotlin.jvm.functions.Function2;

public final class ShiftLambda implements Function2 {
    public final int kind;
    public final Object data;
    public final int changedBits;

    public ShiftLambda(int changedBits, int kind, Object data) {
        this.kind = kind;
        this.data = data;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        Composer scope = (Composer) o;
        ((Integer) o1).intValue();
        switch (kind) {
            case 0: {
                // The lowest bit is ORed in before updateChangedFlags. For example, a stored 0 is
                // passed in as 1.
                int changed = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                ShiftScreens.ShiftSummaryContent((ShiftSummary) data, scope, changed);
                return Unit.INSTANCE;
            }
            default: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                DeliveryComposables.orderDetail((Delivery.OrderDetail) data, scope, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
