package app.network.client;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.collections.MapsKt;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import kotlinx.serialization.json.JsonNamingStrategy;
import kotlinx.serialization.json.JsonObject;

import okhttp3.Call;
import okhttp3.Response;

public abstract class NetworkCalls {
    public static final Json json;
    public static final JsonObject emptyJsonObject;

    static {
        // Every setting is first copied from the default configuration, then these are
        // overridden, so other defaults carry over unchanged.
        json = JsonKt.Json(Json.Default, builder -> {
            builder.setIgnoreUnknownKeys(true);
            builder.setExplicitNulls(false);
            builder.setCoerceInputValues(true);
            builder.setEncodeDefaults(true);
            builder.setNamingStrategy(JsonNamingStrategy.Builtins.getSnakeCase());
            return Unit.INSTANCE;
        });
        emptyJsonObject = new JsonObject(MapsKt.emptyMap());
    }

    /** Follows the suspend calling convention: the Response, or COROUTINE_SUSPENDED. */
    public static final Object executeSuspend(Call call, Continuation<? super Response> completion) {
        CancellableContinuationImpl<Response> continuation = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(completion), 1);
        continuation.initCancellability();
        // A call runs at most once: a second attempt throws before anything is queued.
        call.enqueue(new ContinuationCallback(continuation));
        // Cancelling the coroutine cancels the HTTP call.
        continuation.invokeOnCancellation(cause -> {
            call.cancel();
            return Unit.INSTANCE;
        });
        return continuation.getResult();
    }
}
