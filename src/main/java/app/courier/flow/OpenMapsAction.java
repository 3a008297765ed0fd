/*
 * Handler that opens navigation to a delivery's drop-off. It passes the drop-off latitude,
 * longitude and address to MapNavigation.open with the captured Context. Both kind values do the
 * same thing.
 */
package app.courier.flow;

import android.content.Context;

import com.zalnonor.kurye.domain.Delivery;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenMapsAction implements Function0 {
    public final int kind;
    public final Context context;
    public final Delivery delivery;

    public OpenMapsAction(Context context, Delivery delivery, int kind) {
        this.kind = kind;
        this.context = context;
        this.delivery = delivery;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // With no dropoff, all three values become null and MapNavigation.open is still
                // called. With a dropoff, its fields go through unchanged, so any of them may
                // still be null.
                Delivery.Dropoff dropoff = delivery.dropoff;
                Double latitude = dropoff != null ? dropoff.latitude : null;
                Double longitude = dropoff != null ? dropoff.longitude : null;
                String address = dropoff != null ? dropoff.address : null;
                MapNavigation.open(context, latitude, longitude, address);
                return Unit.INSTANCE;
            }
            default: {
                Delivery.Dropoff dropoff = delivery.dropoff;
                Double latitude = dropoff != null ? dropoff.latitude : null;
                Double longitude = dropoff != null ? dropoff.longitude : null;
                String address = dropoff != null ? dropoff.address : null;
                MapNavigation.open(context, latitude, longitude, address);
                return Unit.INSTANCE;
            }
        }
    }
}
