/*
 * Turns a no-argument tap into one of two coroutine launches, chosen by kind. Kind 0 refreshes the
 * location permission level and, only at ALWAYS, launches LockedActionRunner with the session
 * manager, repository and two states. Otherwise it posts a permission marker instead. Kind 1
 * launches ScanBarcodeFlow with the activity, the scan callback and two states. Both constructors
 * fill the same five slots with different types, so invoke must cast each slot to what the
 * constructor for that kind stored.
 */
package app.courier.actions;

import android.app.Activity;

import androidx.compose.runtime.MutableState;

import app.courier.session.DeliveryRepository;
import app.courier.session.SessionManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import app.tracking.LocationTracker;
import app.tracking.PermissionState;

import app.courier.flow.ScanBarcodeFlow;

/**
 * Kind 0 handles the start-shift tap and kind 1 starts barcode scanning. The name and signature
 * strings passed to super describe each kind. The fields are Object because their types differ per
 * kind.
 */
public final class ShiftActionHandler extends FunctionReferenceImpl implements Function0 {
    /**
     * Only the constructors set kind: the start-shift constructor sets 0 and the Activity
     * constructor sets 1. invoke sends every non-zero value to the scan branch.
     */
    public final int kind;
    public final Object scope;
    public final Object scanner;
    public final Object services;
    public final MutableState shiftState;
    public final MutableState scanState;

    /**
     * The argument order does not follow the field names. overlay goes to shiftState, alert to
     * scanState, app to scanner and deliveries to services, and kind 0 in invoke reads them back
     * from those slots.
     */
    public ShiftActionHandler(MutableState overlay, MutableState alert, CoroutineScope scope, SessionManager app, DeliveryRepository deliveries) {
        super(0, DeliveryScreenKt.class, "startShiftTapped", "HomeScreen$startShiftTapped(Lkotlinx/coroutines/CoroutineScope;Lcom/zalnonor/kurye/data/AppServices;Lcom/zalnonor/kurye/data/DeliveriesStore;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;)V", 0);
        this.kind = 0;
        this.scope = scope;
        this.scanner = app;
        this.services = deliveries;
        this.shiftState = overlay;
        this.scanState = alert;
    }

    /**
     * scope holds the Activity here, and scanner holds the CoroutineScope that the scan coroutine
     * is launched on.
     */
    public ShiftActionHandler(Activity scope, CoroutineScope scanner, Function2 services, MutableState shiftState, MutableState scanState) {
        super(0, DeliveryScreenKt.class, "scan", "PickupScanSheet$scan(Landroid/app/Activity;Lkotlinx/coroutines/CoroutineScope;Lkotlin/jvm/functions/Function2;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;)V", 0);
        this.kind = 1;
        this.scope = scope;
        this.scanner = scanner;
        this.services = services;
        this.shiftState = shiftState;
        this.scanState = scanState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // The slots are copied to locals before the switch, and each branch casts them. A slot
        // holding the other kind's type would fail on the cast.
        Object servicesRef = this.services;
        Object scopeRef = this.scope;
        Object scannerRef = this.scanner;
        switch (this.kind) {
            case 0:
                // The state is refreshed first so the check below reads the current permission
                // level rather than an earlier one.
                LocationTracker.refreshPermissionState();
                Object permission = LocationTracker.permissionStateView.getValue();
                PermissionState always = PermissionState.ALWAYS;
                MutableState overlay = this.shiftState;
                // Only PermissionState.ALWAYS starts the shift coroutine. Any other level sets
                // overlay to ShiftEventMarker.locationPermission, and nothing is launched.
                if (permission == always) {
                    DeliveryRepository repository = (DeliveryRepository) servicesRef;
                    SessionManager app = (SessionManager) scannerRef;
                    MutableState alert = this.scanState;
                    LockedActionRunner startShift = new LockedActionRunner(app, repository, overlay, alert);
                    // launch returns at once and its Job is not kept, so invoke finishes before
                    // the shift start runs, and this handler cannot cancel or await it.
                    BuildersKt.launch((CoroutineScope) scopeRef, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, startShift);
                } else {
                    overlay.setValue(ShiftEventMarker.locationPermission);
                }
                return unit;

            default:
                CoroutineScope launchScope = (CoroutineScope) scannerRef;
                MutableState result = this.scanState;
                Activity activity = (Activity) scopeRef;
                // Without an activity the scan is skipped silently, and shiftState and result keep
                // their values.
                if (activity != null) {
                    Function2 onScanned = (Function2) servicesRef;
                    // The overlay local declared in kind 0 is reused here, and in this branch it
                    // holds shiftState.
                    overlay = this.shiftState;
                    ScanBarcodeFlow scanFlow = new ScanBarcodeFlow(activity, onScanned, overlay, result);
                    BuildersKt.launch(launchScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, scanFlow);
                }

                return unit;
        }
    }
}
