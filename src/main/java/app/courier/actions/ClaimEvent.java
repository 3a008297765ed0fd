/*
 * Immutable value marking a pending claim of one delivery; DeliverySetter kind 1 stores it in a
 * MutableState so the screen can react to the claim.
 */
package app.courier.actions;

import com.zalnonor.kurye.domain.Delivery;

import kotlin.jvm.internal.Intrinsics;

public final class ClaimEvent extends PendingState {
    public final Delivery delivery;

    public ClaimEvent(Delivery delivery) {
        this.delivery = delivery;
    }

    @Override
    public final boolean equals(Object other) {
        // Equality depends only on delivery, compared null-tolerantly, so two claims for equal
        // deliveries count as the same state value.
        if (this == other) {
            return true;
        } else if (!(other instanceof ClaimEvent)) {
            return false;
        } else {
            ClaimEvent claim = (ClaimEvent) other;
            return Intrinsics.areEqual(this.delivery, claim.delivery);
        }
    }

    @Override
    public final int hashCode() {
        // Unlike equals, this dereferences delivery, so a ClaimEvent built with a null delivery
        // throws here.
        return this.delivery.hashCode();
    }

    @Override
    public final String toString() {
        return "Claim(delivery=" + this.delivery + ")";
    }
}
