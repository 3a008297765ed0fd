/*
 * Coroutine body that runs onAlwaysAction when the shared mode state reads ALWAYS, and otherwise
 * finishes with no effect. invoke builds a fresh instance through create, bound to the given
 * continuation, and runs its body at once. This works because the body never suspends.
 */
package app.ui;

import androidx.compose.runtime.MutableState;

import app.tracking.PermissionState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class RefreshSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 onAlwaysAction;
    public final MutableState mode;

    public RefreshSuspendLambda(Function0 onAlwaysAction, MutableState mode, Continuation completion) {
        super(2, completion);
        this.onAlwaysAction = onAlwaysAction;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        CoroutineScope receiver = (CoroutineScope) o;
        RefreshSuspendLambda result = (RefreshSuspendLambda) create(receiver, (Continuation) o1);
        Unit unit = Unit.INSTANCE;
        result.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object o, Continuation completion) {
        MutableState mode = this.mode;
        return new RefreshSuspendLambda(onAlwaysAction, mode, completion);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        // If the coroutine is resumed with a failure result, this rethrows before any state is
        // read.
        ResultKt.throwOnFailure(o);
        if ((PermissionState) mode.getValue() == PermissionState.ALWAYS) {
            onAlwaysAction.invoke();
        }
        return Unit.INSTANCE;
    }
}
