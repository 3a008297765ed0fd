/*
 * Wraps one untyped delegate and offers several unrelated groups of operations. Each method casts
 * the delegate to the type it needs: ApiClient for the courier API requests,
 * ProfileInstallReceiver for install results, Parcel for the write methods and Function1 for
 * dispatchResult. The request methods share one pattern: they build a body object, encode it with
 * NetworkCalls.json, choose a response serializer and pass method, path, body and headers to
 * ApiClient.request. They return request's result directly, so callers may get the coroutine
 * suspension marker instead of the decoded value.
 */
package app.courier;

import android.os.Parcel;
import android.util.Log;

import androidx.profileinstaller.ProfileInstallReceiver;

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

import app.network.ApiClient;

import app.network.client.NetworkCalls;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

// Multi-role helper: `kind` selects the role, `delegate` holds the object that role works on.
public final class CourierSession extends CourierApi {
    /**
     * Each constructor sets this once, but no method here reads it, so which role is used depends
     * only on the method a caller invokes.
     */
    public final int kind;
    /**
     * Each method casts this to its own expected type, so calling a method that does not match the
     * delegate fails with ClassCastException.
     */
    public Object delegate;

    /**
     * Kind 8 gets an ApiClient for the request methods, and kind 6 leaves delegate null.
     */
    public CourierSession(int kind) {
        this.kind = kind;
        // Kinds other than 8 also leave delegate null, because only that case assigns it.
        switch (kind) {
            case 6: {
                break;
            }
            case 8: {
                ApiClient client = new ApiClient();
                this.delegate = client;
                break;
            }
        }
    }

    /**
     * Stores any delegate without checking that it fits kind.
     */
    public CourierSession(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    public CourierSession(ThreadFactory threadFactory) {
        this.kind = 10;
        // With no core threads and a SynchronousQueue, each task goes straight to an idle thread
        // or to a new one from threadFactory. Idle threads end after 60 seconds, and the maximum
        // size puts no practical limit on the thread count.
        this.delegate = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), threadFactory);
    }

    @Override
    public ApiClient getApiClient() {
        // Returns null when delegate was never set, as with kind 6.
        return (ApiClient)this.delegate;
    }

    /**
     * i is a profile-install result code, and serializable is used only for codes 6, 7 and 8, as a
     * Throwable. After logging, the code is passed to the ProfileInstallReceiver delegate.
     */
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
                // Codes with no case, such as 9, still reach the log and the receiver.
                string = "";
            }
        }
        String string2 = string;
        // For example, code 7 logs RESULT_IO_EXCEPTION at error level with serializable attached,
        // so serializable must be a Throwable or null there. Code 1 logs RESULT_INSTALL_SUCCESS at
        // debug level and ignores serializable.
        if (i != 6 && i != 7 && i != 8) {
            Log.d("ProfileInstaller", string2);
        } else {
            Log.e("ProfileInstaller", string2, (Throwable)serializable);
        }
        ((ProfileInstallReceiver)this.delegate).setResultCode(i);
    }

    public void onDiagnosticProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    public void dispatchResult(Object object) {
        // Forwards the value to a ResultCallback.
        Function1 resultCallback = (Function1)this.delegate;
        // The callback's return value is dropped.
        resultCallback.invoke(object);
    }

    @Override
    public Object claimDelivery(int deliveryId, Continuation<? super Delivery> continuation) {
        // For example, deliveryId 42 gives "pool/42/claim".
        String path = "pool/" + deliveryId + "/claim";
        // The body sent is the JSON encoding of NetworkCalls.emptyJsonObject. The response is parsed
        // as a Delivery.
        JsonObject emptyBody = NetworkCalls.emptyJsonObject;
        Map<String, String> headers = MapsKt.emptyMap();
        KSerializer serializer = Delivery.Companion.serializer();
        String body = NetworkCalls.json.encodeToString(JsonObject.Companion.serializer(), emptyBody);
        // May return the coroutine suspension marker rather than a Delivery.
        return ((ApiClient)this.delegate).request(serializer, "POST", path, body, headers, true, continuation);
    }

    /**
     * Requires a Parcel delegate, as writeFloatValue does.
     */
    public void writeByteValue(byte b) {
        ((Parcel)this.delegate).writeByte(b);
    }

    public void writeFloatValue(float f) {
        ((Parcel)this.delegate).writeFloat(f);
    }

    @Override
    public Object endShift(Double latitude, Double longitude, Continuation<? super List<ShiftInfo>> continuation) {
        ShiftEndBody shiftEndBody = new ShiftEndBody(latitude, longitude);
        Map<String, String> headers = MapsKt.emptyMap();
        // Decodes the response as a JSON list of ShiftInfo, not as a single object.
        KSerializer serializer = BuiltinSerializersKt.ListSerializer(ShiftInfo.Companion.serializer());
        String body = NetworkCalls.json.encodeToString(ShiftEndBody.Companion.serializer(), shiftEndBody);
        return ((ApiClient)this.delegate).request(serializer, "POST", "shift/end", body, headers, true, continuation);
    }

    @Override
    public Object logout(String pushToken, Continuation<? super Unit> continuation) {
        LogoutBody logoutBody = new LogoutBody(pushToken);
        Map<String, String> headers = MapsKt.emptyMap();
        KSerializer serializer = JsonElement.Companion.serializer();
        String body = NetworkCalls.json.encodeToString(LogoutBody.Companion.serializer(), logoutBody);
        // The decoded JsonElement is awaited but never used.
        Object result = ((ApiClient)this.delegate).request(serializer, "POST", "auth/logout", body, headers, true, continuation);
        // The suspension marker must be passed up unchanged so that the caller suspends. Otherwise
        // the response is dropped and Unit is returned.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object fetchCurrentCourier(Continuation<? super Courier> continuation) {
        KSerializer serializer = Courier.Companion.serializer();
        Map<String, String> headers = MapsKt.emptyMap();
        // This GET sends a null body, so nothing is encoded.
        return ((ApiClient)this.delegate).request(serializer, "GET", "me", null, headers, true, continuation);
    }

    @Override
    public Object submitPendingAction(PendingAction pendingAction, Continuation<? super Delivery> continuation) {
        String action = pendingAction.kind.apiValue;
        // For example, deliveryId 17 with apiValue "picked-up" gives "deliveries/17/picked-up".
        String path = "deliveries/" + pendingAction.deliveryId + "/" + action;
        // The key comes from the stored action, so resubmitting the same PendingAction repeats it.
        // The map is immutable and holds only this header.
        Map headers = Collections.singletonMap("Idempotency-Key", pendingAction.idempotencyKey);
        KSerializer serializer = Delivery.Companion.serializer();
        // Only the action's body is encoded here, because its kind and deliveryId already form the
        // path.
        String body = NetworkCalls.json.encodeToString(ActionBody.Companion.serializer(), pendingAction.body);
        return ((ApiClient)this.delegate).request(serializer, "POST", path, body, headers, true, continuation);
    }

    @Override
    public Object startShift(String locationPermission, Double latitude, Double longitude, Continuation<? super ShiftInfo> continuation) {
        // The permission string and the coordinates travel together in one ShiftStartBody.
        ShiftStartBody shiftStartBody = new ShiftStartBody(locationPermission, latitude, longitude);
        Map<String, String> headers = MapsKt.emptyMap();
        KSerializer serializer = ShiftInfo.Companion.serializer();
        String body = NetworkCalls.json.encodeToString(ShiftStartBody.Companion.serializer(), shiftStartBody);
        return ((ApiClient)this.delegate).request(serializer, "POST", "shift/start", body, headers, true, continuation);
    }

    @Override
    public Object uploadLocation(LocationUploadBody locationUploadBody, Continuation<? super LocationUploadResult> continuation) {
        Map<String, String> headers = MapsKt.emptyMap();
        KSerializer serializer = LocationUploadResult.Companion.serializer();
        // The caller's body is encoded as given, with nothing added.
        String body = NetworkCalls.json.encodeToString(LocationUploadBody.Companion.serializer(), locationUploadBody);
        return ((ApiClient)this.delegate).request(serializer, "POST", "locations", body, headers, true, continuation);
    }
}
