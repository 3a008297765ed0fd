package app.courier.flow;

import com.zalnonor.kurye.data.ActionBody;
import com.zalnonor.kurye.domain.Delivery;

import app.courier.session.ActionKind;

/** Continuation of {@link DeliveryActionRunner#perform}. */
public final class PerformActionContinuation extends K3.c_2 {
    public ActionBody body;
    public Delivery delivery;
    public ActionKind kind;
    public final DeliveryActionRunner owner;
    public Object result;
    public int label;

    public PerformActionContinuation(DeliveryActionRunner owner, K3.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, then re-enters perform with null kind, delivery and body.
        // The fields above are where this object keeps those values.
        this.label |= Integer.MIN_VALUE;
        return this.owner.perform((ActionKind) null, (Delivery) null, (ActionBody) null, this);
    }
}
