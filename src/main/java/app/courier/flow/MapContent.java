/*
 * Function2 used as a recompose block. On invoke it casts the first argument to a Composer and
 * calls DeliveryComposables.DeliveryMap again with the captured delivery, camera state, location
 * and modifier, passing an updated changed mask. Both kind values run the same call, and the
 * second argument is not read.
 */
package app.courier.flow;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.compose.CameraPositionState;
import com.zalnonor.kurye.domain.Delivery;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MapContent implements Function2 {
    public final int kind;
    public final Delivery delivery;
    /**
     * The camera state object is passed on as it is, so DeliveryMap gets the same state object on
     * every re-invocation.
     */
    public final CameraPositionState mapState;
    public final LatLng location;
    public final Modifier modifier;
    /**
     * This is the mask captured from the earlier DeliveryMap call. It is never modified, and it is
     * turned into changedFlags afresh on each invoke.
     */
    public final int changed;

    public MapContent(Delivery delivery, CameraPositionState mapState, LatLng location, Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.delivery = delivery;
        this.mapState = mapState;
        this.location = location;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // Bit 0 of changed is forced on before updateChangedFlags, e.g. 4 becomes 5.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 0x1);
                DeliveryComposables.DeliveryMap(delivery, mapState, location, modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 0x1);
                DeliveryComposables.DeliveryMap(delivery, mapState, location, modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
