package app.courier.flow;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes DeliveryDetailSheet with the captured index and onClick. All four kinds run the same
 * call.
 */
public final class ActionButtonContent implements Function2 {
    public final int kind;
    public final int index;
    public final Function0 onClick;
    public final int changed;

    public ActionButtonContent(int i, Function0 f0, int i2, int i3) {
        this.kind = i3;
        this.index = i;
        this.onClick = f0;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast happens before the switch, so a non-Composer obj fails for every kind.
        Composer composer = (Composer) obj;

        switch (kind) {
            case 0: {
                // Bit 0 of changed is forced on before updateChangedFlags, e.g. 2 becomes 3.
                int mask = RecomposeScopeImplKt.updateChangedFlags(changed | 0x1);
                DeliveryComposables.DeliveryDetailSheet(index, onClick, composer, mask);
                return Unit.INSTANCE;
            }
            case 1: {
                int mask = RecomposeScopeImplKt.updateChangedFlags(changed | 0x1);
                DeliveryComposables.DeliveryDetailSheet(index, onClick, composer, mask);
                return Unit.INSTANCE;
            }
            case 2: {
                int mask = RecomposeScopeImplKt.updateChangedFlags(changed | 0x1);
                DeliveryComposables.DeliveryDetailSheet(index, onClick, composer, mask);
                return Unit.INSTANCE;
            }
            default: {
                int mask = RecomposeScopeImplKt.updateChangedFlags(changed | 0x1);

                DeliveryComposables.DeliveryDetailSheet(index, onClick, composer, mask);
                return Unit.INSTANCE;
            }
        }
    }
}
