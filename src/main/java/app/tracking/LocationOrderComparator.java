package app.tracking;

import com.zalnonor.kurye.domain.Delivery;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders the active deliveries by the time of the step each is in, oldest first; a delivery without
 * that time comes first. kind is the merged comparator's case; DeliveryRepository uses 1.
 */
public final class LocationOrderComparator implements Comparator<Delivery> {
    public final int kind;

    public LocationOrderComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Delivery a, Delivery b) {
        return ComparisonsKt.compareValues(a.statusTime(), b.statusTime());
    }
}
