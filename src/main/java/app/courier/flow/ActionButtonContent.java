package app.courier.flow;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes DeliveryDetailsScreen with the captured deliveryId and onClose. All four kinds run the same
 * call.
 */
public final class ActionButtonContent implements Function2 {
    public final int kind;
    public final int deliveryId;
    public final Function0 onClose;
    public final int changed;

    public ActionButtonContent(int deliveryId, Function0 onClose, int changed, int kind) {
        this.kind = kind;
        this.deliveryId = deliveryId;
        this.onClose = onClose;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast happens before the switch, so a non-Composer obj fails for every kind.
        Composer composer = (Composer) obj;

        switch (kind) {
            case 0: {
                // Bit 0 of changed is forced on before updateChangedFlags, e.g. 2 becomes 3.
                int mask = RecomposeScopeImplKt.updateChangedFlags(changed | 0x1);
                DeliveryComposables.DeliveryDetailsScreen(deliveryId, onClose, composer, mask);
                return Unit.INSTANCE;
            }
            case 1: {
                int mask = RecomposeScopeImplKt.updateChangedFlags(changed | 0x1);
                DeliveryComposables.DeliveryDetailsScreen(deliveryId, onClose, composer, mask);
                return Unit.INSTANCE;
            }
            case 2: {
                int mask = RecomposeScopeImplKt.updateChangedFlags(changed | 0x1);
                DeliveryComposables.DeliveryDetailsScreen(deliveryId, onClose, composer, mask);
                return Unit.INSTANCE;
            }
            default: {
                int mask = RecomposeScopeImplKt.updateChangedFlags(changed | 0x1);

                DeliveryComposables.DeliveryDetailsScreen(deliveryId, onClose, composer, mask);
                return Unit.INSTANCE;
            }
        }
    }
}
