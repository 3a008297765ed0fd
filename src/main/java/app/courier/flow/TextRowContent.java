package app.courier.flow;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes ContactActions with the captured arguments. Both kinds behave the same, and obj2 is
 * ignored.
 */
public final class TextRowContent implements Function2 {
    public final int kind;
    public final String title;
    public final String subtitle;
    public final Pair modifier;
    public final boolean enabled;
    public final int changed;
    public final int changedExtra;

    public TextRowContent(String str, String str2, Pair j_2, boolean z, int i, int i2, int i3) {
        this.kind = i3;
        this.title = str;
        this.subtitle = str2;
        this.modifier = j_2;
        this.enabled = z;
        this.changed = i;
        this.changedExtra = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // Bit 0 of changed is forced on before updateChangedFlags, e.g. 6 becomes 7. changedExtra is passed
                // unchanged.
                int mask = RecomposeScopeImplKt.updateChangedFlags(changed | 0x1);
                DeliveryComposables.ContactActions(title, subtitle, modifier, enabled, composer, mask, changedExtra);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int mask = RecomposeScopeImplKt.updateChangedFlags(changed | 0x1);
                DeliveryComposables.ContactActions(title, subtitle, modifier, enabled, composer, mask, changedExtra);
                return Unit.INSTANCE;
            }
        }
    }
}
