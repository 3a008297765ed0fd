/*
 * Bridges an OkHttp callback to a suspended coroutine: the call's failure or response resumes the
 * waiting continuation, unless the coroutine was already cancelled. The continuation is created
 * and registered by the suspending wrapper before the call is queued.
 */
package app.network.client;

import java.io.IOException;

import kotlin.ResultKt;
import kotlinx.coroutines.CancellableContinuationImpl;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class ContinuationCallback implements Callback {
    public final CancellableContinuationImpl<Response> continuation;

    public ContinuationCallback(CancellableContinuationImpl<Response> continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        CancellableContinuationImpl<Response> continuation = this.continuation;
        // a cancelled coroutine is not resumed again
        if (!continuation.isCancelled()) {
            // The IOException is wrapped as a failure result, so the suspended caller sees it
            // thrown.
            continuation.resumeWith(ResultKt.createFailure(e));
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        CancellableContinuationImpl<Response> continuation = this.continuation;
        // Unlike onFailure, this resumes only while the coroutine is active.
        if (continuation.isActive()) {
            continuation.resumeWith(response);
        }
    }
}
