package app.courier.actions;

import android.app.Activity;

import androidx.compose.runtime.MutableState;

import app.courier.session.DeliveryRepository;
import app.courier.session.SessionManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import permissions.PermissionLevel;
import permissions.PermissionMonitor;

import app.courier.flow.ScanBarcodeFlow;

/**
 * Kind 0 handles the start-shift tap and kind 1 starts barcode scanning. The name and signature
 * strings passed to super describe each kind. The fields are Object because their types differ per
 * kind.
 */
public final class ShiftActionHandler extends S3.g_2 implements Function0 {
    public final int kind;
    public final Object scope;
    public final Object scanner;
    public final Object services;
    public final MutableState shiftState;
    public final MutableState scanState;

    public ShiftActionHandler(MutableState shiftState, MutableState scanState, CoroutineScope scope, SessionManager scanner, DeliveryRepository services) {
        super(0, S3.h_2.class, "startShiftTapped", "HomeScreen$startShiftTapped(Lkotlinx/coroutines/CoroutineScope;Lcom/zalnonor/kurye/data/AppServices;Lcom/zalnonor/kurye/data/DeliveriesStore;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;)V", 0);
        this.kind = 0;
        this.scope = scope;
        this.scanner = scanner;
        this.services = services;
        this.shiftState = shiftState;
        this.scanState = scanState;
    }

    public ShiftActionHandler(Activity scope, i4.c_2 scanner, Function2 services, MutableState shiftState, MutableState scanState) {
        super(0, S3.h_2.class, "scan", "PickupScanSheet$scan(Landroid/app/Activity;Lkotlinx/coroutines/CoroutineScope;Lkotlin/jvm/functions/Function2;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;)V", 0);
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
        Object servicesRef = this.services;
        Object scopeRef = this.scope;
        Object scannerRef = this.scanner;
        switch (this.kind) {
            case 0:
                PermissionMonitor monitor = PermissionMonitor.INSTANCE;
                // The state is refreshed first so the check below reads the current permission
                // level rather than an earlier one.
                PermissionMonitor.refreshPermissionState();
                Object permission = PermissionMonitor.permissionStateView.getValue();
                PermissionLevel always = PermissionLevel.ALWAYS;
                MutableState shift = this.shiftState;
                // Only PermissionLevel.ALWAYS starts the shift coroutine. Any other level sets
                // shiftState to ShiftEventMarker.scanMarker, and nothing is launched.
                if (permission == always) {
                    DeliveryRepository repository = (DeliveryRepository) servicesRef;
                    SessionManager session = (SessionManager) scannerRef;
                    MutableState scan = this.scanState;
                    StartShiftCoroutine start = new StartShiftCoroutine(session, repository, shift, scan, null);
                    d4.w_2.r((CoroutineScope) scopeRef, null, null, start, 3);
                } else {
                    shift.setValue(ShiftEventMarker.scanMarker);
                }
                return unit;

            default:
                i4.c_2 launchScope = (i4.c_2) scannerRef;
                MutableState result = this.scanState;
                Activity activity = (Activity) scopeRef;
                // Without an activity the scan is skipped silently, and shiftState and result keep
                // their values.
                if (activity != null) {
                    Function2 onScanned = (Function2) servicesRef;
                    shift = this.shiftState;
                    ScanBarcodeFlow scanFlow = new ScanBarcodeFlow(activity, onScanned, shift, result, null);
                    d4.w_2.r(launchScope, null, null, scanFlow, 3);
                }

                return unit;
        }
    }
}
