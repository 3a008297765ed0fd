/*
 * Wraps one action so that it runs only when skipInvoke is false. Otherwise invoke does nothing
 * and returns Unit.INSTANCE.
 */
package app.courier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredActionRunner implements Function0 {
    public final Function0 action;
    public final boolean skipInvoke;
    public final int kind;

    public DeferredActionRunner(boolean skipInvoke, Function0 action, int kind) {
        this.kind = kind;
        this.skipInvoke = skipInvoke;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Both kind branches follow the same rule, so kind does not change the outcome: with
        // skipInvoke true, action is never called.
        switch (kind) {
            case 0:
                if (!this.skipInvoke) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            default:
                if (!this.skipInvoke) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
