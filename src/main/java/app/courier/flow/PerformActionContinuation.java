package app.courier.flow;

import com.zalnonor.kurye.data.ActionBody;
import com.zalnonor.kurye.domain.Delivery;

import app.courier.session.ActionKind;
import app.courier.session.DeliveryRepository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of {@link DeliveryRepository#enqueueAction}. */
public final class PerformActionContinuation extends ContinuationImpl {
    public ActionBody body;
    public Delivery delivery;
    public ActionKind kind;
    public final DeliveryRepository owner;
    public Object result;
    public int label;

    public PerformActionContinuation(DeliveryRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, then re-enters enqueueAction with null kind, delivery and
        // body. The fields above are where this object keeps those values.
        this.label |= Integer.MIN_VALUE;
        return this.owner.enqueueAction((ActionKind) null, (Delivery) null, (ActionBody) null, this);
    }
}
