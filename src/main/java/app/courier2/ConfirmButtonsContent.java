package app.courier2;

import H.ComposeRuntimeScope;

import R3.Function0;
import R3.Function2;

import E3.Unit;

import D.AlertDialogComponents;

import P.ComposableLambda;
import P.ComposableLambdas;

/**
 * Dialog text button whose label comes from DialogButtonContent. Kind 0 gives label case 0, and
 * any other kind gives case 1. Both branches use the same onClick.
 */
public final class ConfirmButtonsContent implements Function2 {
    public final int kind;
    public final Function0 onClick;
    public final Palette colors;

    public ConfirmButtonsContent(Function0 onClick, Palette colors, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                ComposeRuntimeScope compose1 = (ComposeRuntimeScope) composerArg;
                // When the low two bits of changed equal 2 and the composer is skipping, the
                // earlier button is kept.
                if ((((Number) changedArg).intValue() & 0x03) == 0x02 && compose1.skipping()) {
                    compose1.skipToGroupEnd();
                } else {
                    // The lambda keys differ per branch and must stay fixed, so each branch keeps
                    // its own remembered lambda.
                    ComposableLambda content = ComposableLambdas.composableLambda(
                            -17632915,
                            new DialogButtonContent(0, colors),
                            compose1);
                    AlertDialogComponents.TextButton(onClick, null, false, null, null, null,
                            null, null, null, content, compose1, 0x30000000);
                }
                return Unit.INSTANCE;
            default:
                ComposeRuntimeScope compose2 = (ComposeRuntimeScope) composerArg;
                if ((((Number) changedArg).intValue() & 0x03) == 0x02 && compose2.skipping()) {
                    compose2.skipToGroupEnd();
                } else {
                    ComposableLambda content = ComposableLambdas.composableLambda(
                            1404410687,
                            new DialogButtonContent(1, colors),
                            compose2);
                    AlertDialogComponents.TextButton(onClick, null, false, null, null, null,
                            null, null, null, content, compose2, 0x30000000);
                }
                return Unit.INSTANCE;
        }
    }
}
