package app.courier.flow;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.compose.CameraPositionState;
import com.zalnonor.kurye.domain.Delivery;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes DeliveryMap with the captured delivery, map state, location and modifier. Both kinds
 * behave the same, and obj2 is ignored.
 */
public final class MapContent implements Function2 {
    public final int kind;
    public final Delivery delivery;
    public final CameraPositionState mapState;
    public final LatLng location;
    public final Modifier modifier;
    public final int changed;

    public MapContent(Delivery delivery, CameraPositionState mapState, LatLng latLng, Modifier p_2, int i, int i2) {
        this.kind = i2;
        this.delivery = delivery;
        this.mapState = mapState;
        this.location = latLng;
        this.modifier = p_2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                Composer c = (Composer) obj;
                // Bit 0 of changed is forced on before updateChangedFlags, e.g. 4 becomes 5.
                int ch = RecomposeScopeImplKt.updateChangedFlags(changed | 0x1);
                DeliveryComposables.DeliveryMap(delivery, mapState, location, modifier, c, ch);
                return Unit.INSTANCE;
            }
            default: {
                Composer c = (Composer) obj;
                int ch = RecomposeScopeImplKt.updateChangedFlags(changed | 0x1);
                DeliveryComposables.DeliveryMap(delivery, mapState, location, modifier, c, ch);
                return Unit.INSTANCE;
            }
        }
    }
}
