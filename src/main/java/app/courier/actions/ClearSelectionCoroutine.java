/*
 * Coroutine body that resets the delivery selection. It closes the open delivery request in
 * SessionManager and clears the selected state. It then copies the Integer held in deliveryCount
 * into count. All four MutableState holders are captured at construction and shared with the
 * composable that launched it.
 */
package app.courier.actions;

import androidx.compose.runtime.MutableState;

import app.courier.session.SessionManager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * This is a one-shot coroutine body with no suspension points. invoke builds a fresh copy through
 * create and runs it to the end at once.
 */
public final class ClearSelectionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState deliveryCount;
    public final SessionManager store;
    public final MutableState selected;
    public final MutableState count;

    /**
     * Arity 2 matches Function2, where invoke receives the CoroutineScope and the completion
     * Continuation.
     */
    public ClearSelectionCoroutine(MutableState deliveryCount, SessionManager store, MutableState selected, MutableState count, Continuation completion) {
        super(2, completion);
        this.deliveryCount = deliveryCount;
        this.store = store;
        this.selected = selected;
        this.count = count;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineScope scope = (CoroutineScope) p1;
        Continuation completion = (Continuation) p2;
        // A new instance per call keeps the captured states but binds the caller's completion, so
        // this object can be launched more than once.
        ClearSelectionCoroutine coroutine = (ClearSelectionCoroutine) this.create(scope, completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ClearSelectionCoroutine(this.deliveryCount, this.store, this.selected, this.count, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any state is touched.
        ResultKt.throwOnFailure(result);
        Number current = (Integer) this.deliveryCount.getValue();
        // When deliveryCount holds null, nothing is reset: the request, the selection and count
        // all keep their values.
        if (current != null) {
            int id = current.intValue();
            // The request is closed and selected is cleared before count is written, so anything
            // observing count already sees the cleared selection.
            this.store.openDeliveryRequest.setValue(null);
            MutableState selection = this.selected;
            selection.setValue(null);
            MutableState target = this.count;
            Integer boxed = new Integer(id);
            target.setValue(boxed);
        }

        return Unit.INSTANCE;
    }
}
