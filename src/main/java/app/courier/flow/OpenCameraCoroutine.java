/*
 * Coroutine body that launches a ScanBarcodeFlow in the stored scope when an activity is present,
 * handing it the scan callback and the two MutableStates for the scan message and the busy flag.
 * It does not wait for the launched job, so the body completes at once and returns Unit.
 */
package app.courier.flow;

import androidx.compose.runtime.MutableState;

import android.app.Activity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * Arity 2 is passed to the base class, matching the scope and continuation arguments of invoke.
 */
public final class OpenCameraCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Activity activity;
    public final CoroutineScope scope;
    public final Function2 onScannedValue;
    public final MutableState scanMessage;
    public final MutableState busy;

    public OpenCameraCoroutine(Activity activity, CoroutineScope scope, Function2 onScannedValue, MutableState scanMessage,
            MutableState busy, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.scope = scope;
        this.onScannedValue = onScannedValue;
        this.scanMessage = scanMessage;
        this.busy = busy;
    }

    @Override
    public final Object invoke(Object coroutineScopeArg, Object continuationArg) {
        CoroutineScope coroutineScope = (CoroutineScope) coroutineScopeArg;
        // Runs a fresh copy built by create rather than this instance, so every start begins from the
        // stored fields.
        OpenCameraCoroutine coroutine = (OpenCameraCoroutine) create(coroutineScope, (Continuation) continuationArg);
        Unit unit = Unit.INSTANCE;
        // The value returned by invokeSuspend is discarded, and invoke always returns Unit.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        CoroutineScope scope = this.scope;
        Function2 onScannedValue = this.onScannedValue;
        return new OpenCameraCoroutine(activity, scope, onScannedValue, scanMessage, busy, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result carries a failure, before any launch.
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = this.scope;
        Activity activity = this.activity;
        // With a null activity nothing is launched and the coroutine still finishes; onScannedValue is
        // then never passed on.
        if (activity != null) {
            // With EmptyCoroutineContext the child takes the scope's context unchanged, and
            // CoroutineStart.DEFAULT schedules it right away.
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new ScanBarcodeFlow(activity, onScannedValue, scanMessage, busy));
        }
        // There is no suspension point, so the body finishes in a single step.
        return Unit.INSTANCE;
    }
}
