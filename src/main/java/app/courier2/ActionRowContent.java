/*
 * Captures every argument of one CommonUi.ActionRow call. When invoked with a Composer, it calls
 * ActionRow again with those stored values and returns Unit.INSTANCE. The constructor only stores
 * fields, and all the work happens in invoke.
 */
package app.courier2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.login.CommonUi;

public final class ActionRowContent implements Function2 {
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final String primaryLabel;
    public final String secondaryLabel;
    public final String iconName;
    public final boolean enabled;
    /**
     * These are the caller's change flags for the original ActionRow call. invoke ORs in bit 0
     * before updateChangedFlags, so a stored 6 is sent on as updateChangedFlags(7).
     */
    public final int changed;

    public ActionRowContent(String primaryLabel, String secondaryLabel, String iconName, boolean enabled, Function0 onClick, Function0 onLongClick, int changed) {
        this.changed = changed;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
        this.iconName = iconName;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // A non-Composer argument throws ClassCastException here, before ActionRow is reached.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The incoming changed value is only unboxed, which throws on null or on a non-Integer.
        // The stored changed with bit 0 set is what goes on to ActionRow.
        CommonUi.ActionRow(this.primaryLabel, this.secondaryLabel, this.iconName, this.enabled, this.onClick, this.onLongClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
