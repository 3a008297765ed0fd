/*
 * Stores all ten values of one CommonUi.SelectableRow call. When invoked with a Composer, it calls
 * SelectableRow again with them, handing the icon lambda over as its Function2 content.
 */
package app.courier2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambda;

import app.login.CommonUi;

public final class SelectableRowContent implements Function2 {
    public final boolean selected;
    public final boolean enabled;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final String description;
    /**
     * The cast to Function2 in invoke succeeds for any ComposableLambda, since that interface also
     * extends Function2, and a null icon passes through as null.
     */
    public final ComposableLambda icon;
    public final String label;
    public final String subtitle;
    /**
     * The default mask, handed to SelectableRow as its final argument.
     */
    public final int defaults;
    /**
     * These are the caller's change flags. A stored 8 is sent on as updateChangedFlags(9).
     */
    public final int changed;

    public SelectableRowContent(String label, String subtitle, boolean selected, boolean enabled, Function0 onClick, Function0 onLongClick, String description, ComposableLambda icon, int changed, int defaults) {
        this.changed = changed;
        this.label = label;
        this.subtitle = subtitle;
        this.selected = selected;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.description = description;
        this.icon = icon;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // label is read into a local before the Composer cast. If composerArg is not a Composer,
        // that cast throws and SelectableRow is never called.
        String label = this.label;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Only changed goes through updateChangedFlags with bit 0 set. defaults is passed through
        // unchanged. Keep that split if the arguments are reordered. The changedArg value is only
        // unboxed, which throws on null or on a non-Integer.
        CommonUi.SelectableRow(label, this.subtitle, this.selected, this.enabled, this.onClick, this.onLongClick, this.description, (Function2) this.icon, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
