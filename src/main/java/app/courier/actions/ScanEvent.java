/*
 * Immutable value requesting a QR scan before picking up one delivery; DeliveryTapHandler sets it
 * when QR pick-up is enabled.
 */
package app.courier.actions;

import com.zalnonor.kurye.domain.Delivery;

import kotlin.jvm.internal.Intrinsics;

public final class ScanEvent extends PendingState {
    public final Delivery delivery;

    public ScanEvent(Delivery delivery) {
        this.delivery = delivery;
    }

    @Override
    public final boolean equals(Object other) {
        // Equality depends only on delivery, compared null-tolerantly, so repeated scans of an
        // equal delivery give equal states.
        if (this == other) {
            return true;
        } else if (!(other instanceof ScanEvent)) {
            return false;
        } else {
            ScanEvent scan = (ScanEvent) other;
            return Intrinsics.areEqual(this.delivery, scan.delivery);
        }
    }

    @Override
    public final int hashCode() {
        // Requires a non-null delivery, since it calls hashCode on it directly.
        return this.delivery.hashCode();
    }

    @Override
    public final String toString() {
        return "Scan(delivery=" + this.delivery + ")";
    }
}
