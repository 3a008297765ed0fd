package app.courier.flow;

import com.google.android.gms.maps.model.LatLng;
import com.zalnonor.kurye.domain.Delivery;

/**
 * Re-invokes DeliveryMap with the captured delivery, map state, location and modifier. Both kinds
 * behave the same, and obj2 is ignored.
 */
public final class MapContent implements R3.e_2 {
    public final int kind;
    public final Delivery delivery;
    public final DeliveryMapState mapState;
    public final LatLng location;
    public final T.p_2 modifier;
    public final int changed;

    public MapContent(Delivery delivery, DeliveryMapState mapState, LatLng latLng, T.p_2 p_2, int i, int i2) {
        this.kind = i2;
        this.delivery = delivery;
        this.mapState = mapState;
        this.location = latLng;
        this.modifier = p_2;
        this.changed = i;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                H.q_2 c = (H.q_2) obj;
                // Bit 0 of changed is forced on before W, e.g. 4 becomes 5.
                int ch = H.d_2.W(changed | 0x1);
                DeliveryComposables.DeliveryMap(delivery, mapState, location, modifier, c, ch);
                return E3.z.a;
            }
            default: {
                H.q_2 c = (H.q_2) obj;
                int ch = H.d_2.W(changed | 0x1);
                DeliveryComposables.DeliveryMap(delivery, mapState, location, modifier, c, ch);
                return E3.z.a;
            }
        }
    }
}
