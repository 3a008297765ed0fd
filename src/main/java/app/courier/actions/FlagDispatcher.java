/*
 * Re-enters one of several composable screens with a stored changed-flags value, in the shape
 * Compose uses for a restart lambda taking a Composer and an Integer. The constructor fixes kind
 * and flags. On each call, invoke unboxes the incoming Integer, ORs 1 into flags, and runs the
 * result through RecomposeScopeImplKt.updateChangedFlags. It then passes that value with the
 * Composer to the screen that kind selects. Every branch returns Unit.INSTANCE.
 */
package app.courier.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.login.GateScreens;
import app.login.LoginScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Both values are set once in a constructor, so an instance reaches the same screen with the same
 * flags on every invoke.
 */
public final class FlagDispatcher implements Function2 {
    /**
     * These are the changed bits handed to the screen; bit 0 is ORed in on every invoke, so the
     * stored value need not carry it.
     */
    public final int flags;
    // Selects which screen is recomposed.
    public final int kind;

    /**
     * The one-argument form always uses kind 18, which reaches the default branch and
     * GateScreens.AppRoot.
     */
    public FlagDispatcher(int flags) {
        this.kind = 18;
        this.flags = flags;
    }

    /**
     * Any int is accepted; values outside 0-17, including negatives, fall to the default branch.
     */
    public FlagDispatcher(int flags, int kind) {
        this.kind = kind;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        int flags = this.flags;
        int kind = this.kind;
        // Both casts are unchecked: a non-Composer or non-Integer argument throws
        // ClassCastException before any screen runs.
        Composer composer = (Composer) composerArg;
        Integer changed = (Integer) changedArg;
        // Kinds 0-9 all call CourierHome and 10-11 call LoginContent. Any kind above 17 ends in
        // GateScreens.AppRoot.
        switch (kind) {
            case 0:
                // Unboxing is the only use of the second argument; a null Integer throws
                // NullPointerException here, and its numeric value is otherwise ignored.
                changed.intValue();
                // CourierHome takes the Composer first, unlike the LoginScreen and GateScreens
                // calls below, which take the flags first. Example: stored flags 0 become 0 | 1 =
                // 1 before updateChangedFlags.
                DeliveryScreenKt.CourierHome(composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            case 1:
                changed.intValue();
                DeliveryScreenKt.CourierHome(composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            case 2:
                changed.intValue();
                DeliveryScreenKt.CourierHome(composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            case 3:
                changed.intValue();
                DeliveryScreenKt.CourierHome(composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            case 4:
                changed.intValue();
                DeliveryScreenKt.CourierHome(composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            case 5:
                changed.intValue();
                DeliveryScreenKt.CourierHome(composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            case 6:
                changed.intValue();
                DeliveryScreenKt.CourierHome(composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            case 7:
                changed.intValue();
                DeliveryScreenKt.CourierHome(composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            case 8:
                changed.intValue();
                DeliveryScreenKt.CourierHome(composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            case 9:
                changed.intValue();
                DeliveryScreenKt.CourierHome(composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            case 10:
                changed.intValue();
                LoginScreen.LoginContent(RecomposeScopeImplKt.updateChangedFlags(flags | 1), composer);
                return unit;
            case 11:
                changed.intValue();
                LoginScreen.LoginContent(RecomposeScopeImplKt.updateChangedFlags(flags | 1), composer);
                return unit;
            // Kinds 12 and 17 both reach ForceUpdateScreen, 13 and 16 both reach
            // ProfileLoadingScreen, and 15 makes the same AppRoot call as the default branch.
            case 12:
                changed.intValue();
                GateScreens.ForceUpdateScreen(RecomposeScopeImplKt.updateChangedFlags(flags | 1), composer);
                return unit;
            case 13:
                changed.intValue();
                GateScreens.ProfileLoadingScreen(RecomposeScopeImplKt.updateChangedFlags(flags | 1), composer);
                return unit;
            case 14:
                changed.intValue();
                GateScreens.ConsentScreen(RecomposeScopeImplKt.updateChangedFlags(flags | 1), composer);
                return unit;
            case 15:
                changed.intValue();
                GateScreens.AppRoot(RecomposeScopeImplKt.updateChangedFlags(flags | 1), composer);
                return unit;
            case 16:
                changed.intValue();
                GateScreens.ProfileLoadingScreen(RecomposeScopeImplKt.updateChangedFlags(flags | 1), composer);
                return unit;
            case 17:
                changed.intValue();
                GateScreens.ForceUpdateScreen(RecomposeScopeImplKt.updateChangedFlags(flags | 1), composer);
                return unit;
            default:
                changed.intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                GateScreens.AppRoot(changedFlags, composer);
                return unit;
        }
    }
}
