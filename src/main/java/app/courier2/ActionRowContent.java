package app.courier2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.login.CommonUi;

/**
 * Calls ActionRow again with the captured arguments and the composer passed in.
 */
public final class ActionRowContent implements Function2 {
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final String primaryLabel;
    public final String secondaryLabel;
    public final String iconName;
    public final boolean enabled;
    public final int flags;

    public ActionRowContent(String primaryLabel, String secondaryLabel, String iconName, boolean enabled, Function0 onClick, Function0 onLongClick, int flags) {
        this.flags = flags;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
        this.iconName = iconName;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composeRuntimeScope = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The incoming changed value is only unboxed, which throws on null or on a non-Integer.
        // The stored flags with bit 0 set are what go on to ActionRow.
        CommonUi.ActionRow(this.primaryLabel, this.secondaryLabel, this.iconName, this.enabled, this.onClick, this.onLongClick, composeRuntimeScope, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
