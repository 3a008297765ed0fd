package app.courier2;

import A3.MultiActionRunner;

import H.ComposeRuntimeScope;
import H.ComposeEmpty;

import R3.Function0;
import R3.Function2;

import E3.Unit;

import D.AlertDialogComponents;

import P.ComposableLambdas;

/**
 * Dialog text button whose click handler combines onConfirm and onDismiss.
 */
public final class AlertDialogContent implements Function2 {
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final String label;
    public final boolean enabled;
    public final Palette colors;

    public AlertDialogContent(Function0 onConfirm, Function0 onDismiss, String label, boolean enabled, Palette colors) {
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.label = label;
        this.enabled = enabled;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ComposeRuntimeScope composeRuntimeScope = (ComposeRuntimeScope) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composeRuntimeScope.skipping()) {
            composeRuntimeScope.skipToGroupEnd();
        } else {
            // The group key must match on every composition, and start and end must stay paired.
            composeRuntimeScope.startReplaceableGroup(1252490256);
            Function0 function0 = this.onConfirm;
            boolean changed = composeRuntimeScope.changed(function0);
            Function0 function02 = this.onDismiss;
            // Uses | instead of || so that both changed() calls always run. Each pass then records
            // both callbacks.
            boolean changed2 = changed | composeRuntimeScope.changed(function02);
            Object rememberedValue = composeRuntimeScope.rememberedValue();
            // The MultiActionRunner is rebuilt only when either callback changes or nothing has
            // been remembered yet. Otherwise the same instance is reused across recompositions.
            if (changed2 || rememberedValue == ComposeEmpty.Empty) {
                rememberedValue = new MultiActionRunner(function0, 6, function02);
                composeRuntimeScope.updateRememberedValue(rememberedValue);
            }
            Function0 function03 = (Function0) rememberedValue;
            composeRuntimeScope.endReplaceableGroup(false);
            AlertDialogComponents.TextButton(function03, null, false, null, null, null, null, null, null, ComposableLambdas.composableLambda(930419051, new TextButtonLabelContent(this.label, this.enabled, this.colors), composeRuntimeScope), composeRuntimeScope, 805306368);
        }
        return Unit.INSTANCE;
    }
}
