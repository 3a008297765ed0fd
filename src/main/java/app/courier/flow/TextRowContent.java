/*
 * Recompose block for DeliveryComposables.ContactActions. When invoked with a Composer, it replays
 * the call with the captured customer name, phone, branch pair and enabled flag, an updated
 * changed mask and the original defaults. Both kind values run the same call, and the second
 * invoke argument is not read.
 */
package app.courier.flow;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextRowContent implements Function2 {
    public final int kind;
    public final String customerName;
    public final String customerPhone;
    /**
     * branch is an untyped Pair that is passed through without either of its elements being read
     * here.
     */
    public final Pair branch;
    public final boolean enabled;
    public final int changed;
    /**
     * defaults is the last ContactActions argument. It is forwarded exactly as captured, whereas
     * changed is rewritten through updateChangedFlags first.
     */
    public final int defaults;

    public TextRowContent(String customerName, String customerPhone, Pair branch, boolean enabled, int changed, int defaults, int kind) {
        this.kind = kind;
        this.customerName = customerName;
        this.customerPhone = customerPhone;
        this.branch = branch;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // Bit 0 of changed is forced on before updateChangedFlags, e.g. 6 becomes 7. defaults is passed
                // unchanged.
                int mask = RecomposeScopeImplKt.updateChangedFlags(changed | 0x1);
                DeliveryComposables.ContactActions(customerName, customerPhone, branch, enabled, composer, mask, defaults);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int mask = RecomposeScopeImplKt.updateChangedFlags(changed | 0x1);
                DeliveryComposables.ContactActions(customerName, customerPhone, branch, enabled, composer, mask, defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
