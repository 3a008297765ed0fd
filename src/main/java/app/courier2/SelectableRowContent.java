package app.courier2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambda;

import app.login.CommonUi;

/**
 * Calls SelectableRow again with the captured arguments and the composer passed in.
 */
public final class SelectableRowContent implements Function2 {
    public final boolean selected;
    public final boolean enabled;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final String description;
    public final ComposableLambda icon;
    public final String label;
    public final String subtitle;
    public final int flagsB;
    public final int flagsA;

    public SelectableRowContent(String label, String subtitle, boolean selected, boolean enabled, Function0 onClick, Function0 onLongClick, String description, ComposableLambda icon, int flagsA, int flagsB) {
        this.flagsA = flagsA;
        this.label = label;
        this.subtitle = subtitle;
        this.selected = selected;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.description = description;
        this.icon = icon;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        String label = this.label;
        Composer composeRuntimeScope = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Only flagsA goes through updateChangedFlags with bit 0 set. flagsB is passed through
        // unchanged. Keep that split if the arguments are reordered. The changed argument is only
        // unboxed, which throws on null or on a non-Integer.
        CommonUi.SelectableRow(label, this.subtitle, this.selected, this.enabled, this.onClick, this.onLongClick, this.description, (Function2) this.icon, composeRuntimeScope, RecomposeScopeImplKt.updateChangedFlags(this.flagsA | 1), this.flagsB);
        return Unit.INSTANCE;
    }
}
