package app.courier;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Parcel;
import android.os.SystemClock;
import android.util.Log;
import android.util.Pair;
import android.view.KeyEvent;

import androidx.profileinstaller.ProfileInstallReceiver;

import com.google.mlkit.vision.codescanner.internal.GmsBarcodeScanningDelegateActivity;
import com.zalnonor.kurye.data.ActionBody;
import com.zalnonor.kurye.data.LocationUploadBody;
import com.zalnonor.kurye.data.LogoutBody;
import com.zalnonor.kurye.data.PendingAction;
import com.zalnonor.kurye.data.ShiftEndBody;
import com.zalnonor.kurye.data.ShiftStartBody;
import com.zalnonor.kurye.domain.Courier;
import com.zalnonor.kurye.domain.Delivery;
import com.zalnonor.kurye.domain.LocationUploadResult;
import com.zalnonor.kurye.domain.ShiftInfo;

import api.ApiClient;

import app.courier.session.ActionSubmitContinuation;
import app.courier.session.LocationCheckContinuation;
import app.courier.session.LocationFetchContinuation;
import app.courier.session.PushTokenContinuation;
import app.courier.session.ReleaseContinuation;
import app.courier.session.SyncContinuation;

import app.login.KeyCodes;
import app.login.SerializerBuilders;

import app.network.client.NetworkCalls;

import app.tracking.LocationUploadContinuation;

import collections.EmptyMapping;

import core.ProcessedPointerEvent;
import core.TaskExecutor;

import coroutines.SuspendState;

import errors.ScanException;

import fieldtext.FieldValue;

import focus.FocusTarget;

import input.BaseKeyMapper;
import input.FieldState;
import input.HandleMode;
import input.KeyCommandMapper;
import input.UpdateStatusCompanion;

import keys.KeyComparison;

import layout.PositionMapper;

import moduleinstall.ModuleInstaller;

import modules.ModuleAvailability;

import pointer.RawPointerEvent;

import profile.InstallResultCallback;

import runtime.UnitValue;

import scanner.ScanCompletionLogger;
import scanner.ScannerClient;

import search.ArraySearch;

import selection.FieldSelectionManager;
import selection.PointerSelectionObserver;
import selection.SelectionAdjuster;

import sparse.LongKeyedArray;
import sparse.SparseMarkers;

import strings.StringJoins;

import taskutil.TaskFactory;

import tasks.CancelSource;
import tasks.CompletionCallback;
import tasks.DefaultExecutors;
import tasks.PendingTask;
import tasks.SuccessCallback;
import tasks.TaskContinuation;
import tasks.TaskSource;

import text.TextRanges;

import threads.WorkerThreadFactory;

import units.PackedUnits;
import units.UnitTypes;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import kotlinx.serialization.KSerializer;

// Multi-role helper: `kind` selects the role, `delegate` holds the object that role works on.
public final class CourierSession implements InstallResultCallback, TaskContinuation, SuccessCallback, KeyCommandMapper, PointerSelectionObserver {
    public final int kind;
    public Object delegate;

    /**
     * Kind 5 gets a PendingTask for addListener, kind 8 an ApiClient for the request methods, and
     * kind 6 leaves delegate null. Every other kind gets a LongKeyedArray, which
     * applyPendingChanges reads as per-pointer state.
     */
    public CourierSession(int i) {
        this.kind = i;
        switch (i) {
            case 5: {
                this.delegate = new PendingTask();
                break;
            }
            case 6: {
                break;
            }
            case 8: {
                ApiClient client = new ApiClient(29);
                this.delegate = client;
                break;
            }
            default: {
                this.delegate = new LongKeyedArray(10);
                break;
            }
        }
    }

    public CourierSession(int i, Object obj) {
        this.kind = i;
        this.delegate = obj;
    }

    public CourierSession(WorkerThreadFactory threadFactory) {
        this.kind = 10;
        // Zero core threads, an unbounded maximum and a SynchronousQueue mean each task goes
        // straight to a thread. A new thread is created whenever none is idle, and idle threads
        // exit after 60 seconds.
        this.delegate = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), threadFactory);
    }

    @Override
    public void onProfileInstallResult(int i, Serializable serializable) {
        String string;
        switch (i) {
            case 1: {
                string = "RESULT_INSTALL_SUCCESS";
                break;
            }
            case 2: {
                string = "RESULT_ALREADY_INSTALLED";
                break;
            }
            case 3: {
                string = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            }
            case 4: {
                string = "RESULT_NOT_WRITABLE";
                break;
            }
            case 5: {
                string = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            }
            case 6: {
                string = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            }
            case 7: {
                string = "RESULT_IO_EXCEPTION";
                break;
            }
            case 8: {
                string = "RESULT_PARSE_EXCEPTION";
                break;
            }
            case 10: {
                string = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            }
            case 11: {
                string = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            }
            default: {
                string = "";
            }
        }
        String string2 = string;
        // For codes 6, 7 and 8 the payload is cast to Throwable and logged as an error, so callers
        // must pass a Throwable or null there. Codes with no name, such as 9, log an empty
        // message.
        if (i != 6 && i != 7 && i != 8) {
            Log.d("ProfileInstaller", string2);
        } else {
            Log.e("ProfileInstaller", string2, (Throwable)serializable);
        }
        ((ProfileInstallReceiver)this.delegate).setResultCode(i);
    }

    @Override
    public void onDiagnosticProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public boolean beginSelectionAt(long anchor, SelectionAdjuster onSelectionChange) {
        FieldSelectionManager manager = (FieldSelectionManager)this.delegate;
        if (!manager.canSelect()) {
            return false;
        }
        // Selection never starts on empty text or before a layout exists. Returning false leaves
        // the manager's drag state untouched.
        if (manager.currentValue().content.text.length() == 0) {
            return false;
        }
        FieldState fieldState = manager.fieldState;
        if (fieldState == null || fieldState.currentLayout() == null) {
            return false;
        }
        FocusTarget focusTarget = manager.focusTarget;
        if (focusTarget != null) {
            focusTarget.requestFocus();
        }
        // The drag anchor and lastOffset must be reset before updateSelection, because the first
        // update is computed from this anchor.
        manager.dragStart = anchor;
        manager.lastOffset = -1;
        manager.setSelectionVisible(true);
        this.updateSelection(manager.currentValue(), manager.dragStart, true, onSelectionChange);
        return true;
    }

    @Override
    public void onReset() {
    }

    @Override
    public boolean extendSelection(long position, SelectionAdjuster onSelectionChange) {
        FieldSelectionManager manager = (FieldSelectionManager)this.delegate;
        if (!manager.canSelect()) {
            return false;
        }
        if (manager.currentValue().content.text.length() == 0) {
            return false;
        }
        FieldState fieldState = manager.fieldState;
        if (fieldState == null || fieldState.currentLayout() == null) {
            return false;
        }
        // Unlike beginSelectionAt, this does not request focus or move the anchor. Only the moving
        // end changes.
        this.updateSelection(manager.currentValue(), position, false, onSelectionChange);
        return true;
    }

    @Override
    public PendingTask scanBarcode(Object object) {
        int available;
        ScannerClient scannerClient = (ScannerClient)this.delegate;
        // The scanner counts as available only if the module flag is set and a Play services
        // activity resolves the scan action. Either check failing takes the download path.
        if (((ModuleAvailability)object).available) {
            PackageManager packageManager = scannerClient.context.getApplicationContext().getPackageManager();
            Intent intent = new Intent().setPackage("com.google.android.gms").setAction("com.google.android.gms.mlkit.ACTION_SCAN_BARCODE");
            available = intent.resolveActivity(packageManager) != null ? 1 : 0;
        } else {
            available = 0;
        }
        // The shared lock serializes the download request and the swap of pendingScan across
        // concurrent callers.
        Object lock = ScannerClient.lock;
        synchronized (lock) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            long currentTimeMillis = System.currentTimeMillis();
            if (available == 0) {
                // The static flag limits the download request to once per process. Later
                // unavailable calls only log and fail, each with code 200.
                if (!ScannerClient.moduleRequested) {
                    ModuleInstaller.requestDownload(scannerClient.context);
                    ScannerClient.moduleRequested = true;
                }
                scannerClient.logEvent(200, elapsedRealtime, currentTimeMillis);
                return TaskFactory.failed(new ScanException("Waiting for the Barcode UI module to be downloaded.", 200));
            }
            // At most one scan is pending at a time. An earlier scan's cancel task is completed
            // before the new pair is stored.
            AtomicReference pendingScan = ScannerClient.pendingScan;
            Pair previous = (Pair)pendingScan.getAndSet(null);
            if (previous != null) {
                ((PendingTask)((CancelSource)previous.second).token.task).finishWith(null);
            }
            CancelSource cancelSource = new CancelSource();
            TaskSource taskSource = new TaskSource(cancelSource.token);
            pendingScan.set(new Pair<>(taskSource, cancelSource));
            Intent intent = new Intent(scannerClient.context, GmsBarcodeScanningDelegateActivity.class);
            intent.putExtra("extra_supported_formats", scannerClient.options.formats);
            intent.putExtra("extra_allow_manual_input", false);
            intent.putExtra("extra_enable_auto_zoom", false);
            // This is FLAG_ACTIVITY_NEW_TASK, needed when the context is not an Activity.
            intent.setFlags(0x10000000);
            scannerClient.context.startActivity(intent);
            PendingTask task = taskSource.task;
            // Both timestamps are captured once under the lock, so failure logging and completion
            // logging measure from the same start.
            task.addCompletionListener(new ScanCompletionLogger(scannerClient, elapsedRealtime, currentTimeMillis));
            return task;
        }
    }

    @Override
    public void dispatchResult(Object object) {
        // Kind 4 is the wrapper made by addListener. It drops the Void result and calls
        // onComplete. Any other kind forwards the value to a ResultCallback.
        switch (this.kind) {
            case 4: {
                Void void_ = (Void)object;
                ((CompletionCallback)this.delegate).onComplete();
                break;
            }
            default: {
                ResultCallback resultCallback = (ResultCallback)this.delegate;
                resultCallback.invoke(object);
            }
        }
    }

    // Maps modifier + key combinations to command codes; 0 falls back to the base mapper.
    @Override
    public int translateKeyEvent(KeyEvent keyEvent) {
        int command = 0;
        // Shift+Ctrl is tested first, so Ctrl-only bindings never fire while Shift is also held.
        // Alt is consulted only when neither Ctrl nor Shift is pressed.
        if (keyEvent.isShiftPressed() && keyEvent.isCtrlPressed()) {
            long key = KeyCodes.toKey(keyEvent.getKeyCode());
            if (KeyComparison.same(key, UpdateStatusCompanion.keyLeft)) {
                command = 35;
            } else if (KeyComparison.same(key, UpdateStatusCompanion.keyRight)) {
                command = 36;
            } else if (KeyComparison.same(key, UpdateStatusCompanion.keyUp)) {
                command = 38;
            } else if (KeyComparison.same(key, UpdateStatusCompanion.keyDown)) {
                command = 37;
            }
        } else if (keyEvent.isCtrlPressed()) {
            long key = KeyCodes.toKey(keyEvent.getKeyCode());
            if (KeyComparison.same(key, UpdateStatusCompanion.keyLeft)) {
                command = 4;
            } else if (KeyComparison.same(key, UpdateStatusCompanion.keyRight)) {
                command = 3;
            } else if (KeyComparison.same(key, UpdateStatusCompanion.keyUp)) {
                command = 6;
            } else if (KeyComparison.same(key, UpdateStatusCompanion.keyDown)) {
                command = 5;
            } else if (KeyComparison.same(key, UpdateStatusCompanion.keyBackslash)) {
                command = 20;
            } else if (KeyComparison.same(key, UpdateStatusCompanion.keyDelete)) {
                command = 23;
            } else if (KeyComparison.same(key, UpdateStatusCompanion.keyBackspace)) {
                command = 22;
            } else if (KeyComparison.same(key, UpdateStatusCompanion.keyH)) {
                command = 43;
            }
        } else if (keyEvent.isShiftPressed()) {
            long key = KeyCodes.toKey(keyEvent.getKeyCode());
            if (KeyComparison.same(key, UpdateStatusCompanion.keyPageUp)) {
                command = 41;
            } else if (KeyComparison.same(key, UpdateStatusCompanion.keyPageDown)) {
                command = 42;
            }
        } else if (keyEvent.isAltPressed()) {
            long key = KeyCodes.toKey(keyEvent.getKeyCode());
            if (KeyComparison.same(key, UpdateStatusCompanion.keyBackspace)) {
                command = 24;
            } else if (KeyComparison.same(key, UpdateStatusCompanion.keyDelete)) {
                command = 25;
            }
        }
        // Unmatched combinations keep 0 and defer to the base mapper, so those bindings always win
        // over it.
        if (command != 0) {
            return command;
        }
        return ((BaseKeyMapper)this.delegate).translateKeyEvent(keyEvent);
    }

    public Object claimDelivery(int deliveryId, ReleaseContinuation continuation) {
        String path = StringJoins.wrap(deliveryId, "pool/", "/claim");
        // The body sent is the JSON encoding of NetworkCalls.jsonConverter. The response is parsed
        // as a Delivery.
        kotlinx.serialization.json.c_2 emptyBody = NetworkCalls.jsonConverter;
        EmptyMapping headers = EmptyMapping.INSTANCE;
        KSerializer serializer = Delivery.Companion.serializer();
        String body = NetworkCalls.json.encode(kotlinx.serialization.json.c_2.Companion.serializer(), emptyBody);
        // Like the other request methods, this returns either the parsed result or
        // COROUTINE_SUSPENDED, and the result is later delivered through the continuation.
        return ((ApiClient)this.delegate).request(serializer, "POST", path, body, headers, true, continuation);
    }

    public void writeByteValue(byte b) {
        ((Parcel)this.delegate).writeByte(b);
    }

    public void writeFloatValue(float f) {
        ((Parcel)this.delegate).writeFloat(f);
    }

    public void writeDimension(long value) {
        int typeCode;
        long type = PackedUnits.typeOf(value);
        // The type occupies the high bits: 0 maps to code 0, 1L<<32 (4294967296) to 1, and 2L<<32
        // (8589934592) to 2.
        if (UnitTypes.same(type, 0L)) {
            typeCode = 0;
        } else if (UnitTypes.same(type, 4294967296L)) {
            typeCode = 1;
        } else if (UnitTypes.same(type, 8589934592L)) {
            typeCode = 2;
        } else {
            typeCode = 0;
        }
        this.writeByteValue((byte)typeCode);
        // A type of 0 writes only the type byte. Any other type writes the byte followed by the
        // float value, and readers must mirror this layout.
        if (!UnitTypes.same(PackedUnits.typeOf(value), 0L)) {
            this.writeFloatValue(PackedUnits.valueOf(value));
        }
    }

    public Object endShift(Double latitude, Double longitude, LocationFetchContinuation continuation) {
        ShiftEndBody shiftEndBody = new ShiftEndBody(latitude, longitude);
        EmptyMapping headers = EmptyMapping.INSTANCE;
        // Ending a shift returns a list of ShiftInfo, whereas startShift returns a single
        // ShiftInfo.
        KSerializer serializer = SerializerBuilders.listOf(ShiftInfo.Companion.serializer());
        String body = NetworkCalls.json.encode(ShiftEndBody.Companion.serializer(), shiftEndBody);
        return ((ApiClient)this.delegate).request(serializer, "POST", "shift/end", body, headers, true, continuation);
    }

    public Object logout(String pushToken, PushTokenContinuation continuation) {
        LogoutBody logoutBody = new LogoutBody(pushToken);
        EmptyMapping headers = EmptyMapping.INSTANCE;
        KSerializer serializer = kotlinx.serialization.json.b_2.Companion.serializer();
        String body = NetworkCalls.json.encode(LogoutBody.Companion.serializer(), logoutBody);
        Object result = ((ApiClient)this.delegate).request(serializer, "POST", "auth/logout", body, headers, true, continuation);
        // The suspension marker must be passed through unchanged. Any completed result is
        // discarded and replaced by Unit.
        if (result == SuspendState.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.INSTANCE;
    }

    public Object fetchCurrentCourier(SyncContinuation continuation) {
        KSerializer serializer = Courier.Companion.serializer();
        EmptyMapping headers = EmptyMapping.INSTANCE;
        return ((ApiClient)this.delegate).request(serializer, "GET", "me", null, headers, true, continuation);
    }

    public void addListener(CompletionCallback callback) {
        // Kind 4 makes dispatchResult call onComplete, and listeners run on the default executor.
        CourierSession lambda = new CourierSession(4, callback);
        TaskExecutor executor = DefaultExecutors.defaultExecutor;
        ((PendingTask)this.delegate).addSuccessListener(executor, lambda);
    }

    public Object submitPendingAction(PendingAction pendingAction, ActionSubmitContinuation continuation) {
        String string = pendingAction.kind.pathSegment;
        // For example, deliveryId 17 with pathSegment "pickup" gives "deliveries/17/pickup".
        String string2 = "deliveries/" + pendingAction.deliveryId + "/" + string;
        // The key comes from the stored action, so a retried submission sends the same
        // Idempotency-Key. The server can then treat repeats as one action.
        Map map = Collections.singletonMap("Idempotency-Key", pendingAction.idempotencyKey);
        KSerializer serializer = Delivery.Companion.serializer();
        String string3 = NetworkCalls.json.encode(ActionBody.Companion.serializer(), pendingAction.body);
        return ((ApiClient)this.delegate).request(serializer, "POST", string2, string3, map, true, continuation);
    }

    public ProcessedPointerEvent applyPendingChanges(RawPointerEvent event, PositionMapper positionMapper) {
        ArrayList pointers = (ArrayList)event.pointers;
        int size = pointers.size();
        LongKeyedArray changes = new LongKeyedArray(size);
        int count = pointers.size();
        for (int i = 0; i < count; ++i) {
            PointerSample sample = (PointerSample)pointers.get(i);
            long pointerId = sample.id;
            LongKeyedArray previousStates = (LongKeyedArray)this.delegate;
            int index = ArraySearch.binarySearch(previousStates.keys, previousStates.size, pointerId);
            Object deleted = SparseMarkers.DELETED;
            Object stored;
            // A missing key and a deleted slot both count as no prior state.
            if (index < 0 || (stored = previousStates.values[index]) == deleted) {
                stored = null;
            }
            PointerSnapshot previous = (PointerSnapshot)stored;
            long previousUptime;
            long previousPosition;
            boolean previousDown;
            // A pointer seen for the first time reports its current uptime and position as the
            // previous values, with previousDown false. It therefore reads as a new press.
            if (previous == null) {
                previousUptime = sample.uptime;
                previousPosition = sample.position;
                previousDown = false;
            } else {
                // Stored positions are in screen coordinates and are converted to local
                // coordinates on each event, so layout moves between events are accounted for.
                previousPosition = positionMapper.toLocal(previous.screenPosition);
                previousUptime = previous.uptime;
                previousDown = previous.down;
            }
            // The change record is built before the stored state is updated, so "previous" always
            // refers to the prior event. With a duplicate id in one event, the later sample
            // overwrites the change and sees the earlier sample as previous.
            changes.put(sample.id, new PointerChangeRecord(sample.id, sample.uptime, sample.position, sample.down, sample.pressure, previousUptime, previousPosition, previousDown, sample.type, sample.historical, sample.scrollDelta, sample.originalPosition));
            long sampleId = sample.id;
            boolean down = sample.down;
            if (down) {
                // Only pressed pointers keep a snapshot.
                previousStates.put(sampleId, new PointerSnapshot(sample.uptime, sample.screenPosition, down));
            } else {
                // Pointer lifted: mark its stored state as deleted.
                int removeIndex = ArraySearch.binarySearch(previousStates.keys, previousStates.size, sampleId);
                if (removeIndex >= 0) {
                    Object[] values = previousStates.values;
                    if (values[removeIndex] != deleted) {
                        values[removeIndex] = deleted;
                        // The slot is marked deleted instead of removed, and hasGarbage flags the
                        // array for later compaction.
                        previousStates.hasGarbage = true;
                    }
                }
            }
        }
        ProcessedPointerEvent processed = new ProcessedPointerEvent();
        processed.changes = changes;
        processed.sourceEvent = event;
        return processed;
    }

    public Object startShift(String shiftCode, Double latitude, Double longitude, LocationCheckContinuation continuation) {
        ShiftStartBody shiftStartBody = new ShiftStartBody(shiftCode, latitude, longitude);
        EmptyMapping headers = EmptyMapping.INSTANCE;
        KSerializer serializer = ShiftInfo.Companion.serializer();
        String body = NetworkCalls.json.encode(ShiftStartBody.Companion.serializer(), shiftStartBody);
        return ((ApiClient)this.delegate).request(serializer, "POST", "shift/start", body, headers, true, continuation);
    }

    public void updateSelection(FieldValue value, long position, boolean bl, SelectionAdjuster onSelectionChange) {
        FieldSelectionManager manager = (FieldSelectionManager)this.delegate;
        // A collapsed result switches to cursor handles. Any non-empty range uses selection
        // handles.
        HandleMode mode = TextRanges.isCollapsed(FieldSelectionManager.computeSelection(manager, value, position, bl, false, onSelectionChange, false)) ? HandleMode.Cursor : HandleMode.Selection;
        ((FieldSelectionManager)this.delegate).setHandleMode(mode);
    }

    public Object uploadLocation(LocationUploadBody locationUploadBody, LocationUploadContinuation continuation) {
        EmptyMapping headers = EmptyMapping.INSTANCE;
        KSerializer serializer = LocationUploadResult.Companion.serializer();
        String body = NetworkCalls.json.encode(LocationUploadBody.Companion.serializer(), locationUploadBody);
        return ((ApiClient)this.delegate).request(serializer, "POST", "locations", body, headers, true, continuation);
    }
}
