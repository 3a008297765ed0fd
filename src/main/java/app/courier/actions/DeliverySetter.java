/*
 * Click callback that writes into one MutableState chosen by kind. Kinds 0 and default store the
 * delivery's id. Kind 1 stores a ClaimEvent wrapping the delivery.
 */
package app.courier.actions;

import androidx.compose.runtime.MutableState;

import com.zalnonor.kurye.domain.Delivery;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeliverySetter implements Function0 {
    public final int kind;
    public final Delivery delivery;
    public final MutableState state;

    public DeliverySetter(Delivery delivery, MutableState state, int kind) {
        this.kind = kind;
        this.delivery = delivery;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        MutableState target;
        switch (this.kind) {
            case 0:
                Delivery current = this.delivery;
                target = this.state;
                // The id is an Integer, so a delivery without an id clears the target state to
                // null.
                Integer id = current.id;
                target.setValue(id);
                return Unit.INSTANCE;

            case 1:
                Delivery claimed = this.delivery;
                target = this.state;
                ClaimEvent claim = new ClaimEvent(claimed);
                target.setValue(claim);
                return Unit.INSTANCE;

            // Every kind other than 0 and 1 behaves like kind 0 and stores the id.
            default:
                Delivery selected = this.delivery;
                target = this.state;
                target.setValue(selected.id);
                return Unit.INSTANCE;
        }
    }
}
