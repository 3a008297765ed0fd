/*
 * Lazy default factory chosen by kind, used where a Function0 must supply a fresh state holder or
 * a shared service.
 */
package app.courier.actions;

import com.google.android.gms.maps.GoogleMapOptions;

import app.courier.session.AppServices;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.tracking.LocationTracker;

import ui.DefaultValue;

public final class DefaultValueProvider implements Function0 {
    public final int kind;

    public DefaultValueProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Cases 0 to 3 each return a new snapshot state, compared structurally. Kinds 4, 6 to 10,
        // 12 and anything above 14 fall through to DefaultValue.INSTANCE.
        switch (this.kind) {
            case 0:
                return SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            case 1:
                // Cases 1 and 2 produce the same empty-string state; they differ only in the kind
                // number.
                return SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
            case 2:
                return SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
            case 3:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 5:
                return new GoogleMapOptions();
            case 11:
                // Reads the tracker's current permission state when invoked, not when the provider
                // was built.
                return LocationTracker.permissionStateView.getValue();
            case 13:
                return AppServices.requireInstance();
            case 14:
                return Unit.INSTANCE;
            default:
                return DefaultValue.INSTANCE;
        }
    }
}
