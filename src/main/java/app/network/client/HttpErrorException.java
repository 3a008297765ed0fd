/*
 * Carries a failed HTTP response: its status, the parsed error payload if there is one, and an
 * optional retry delay.
 */
package app.network.client;

import com.zalnonor.kurye.core.net.ApiErrorPayload;

public final class HttpErrorException extends ApiException {
    public final int statusCode;
    public final ApiErrorPayload payload;
    public final Double retryAfter;

    public HttpErrorException(int statusCode, ApiErrorPayload payload, Double retryAfter) {
        // The exception message is the payload's message, or null without a payload.
        super(payload != null ? payload.message : null);
        this.statusCode = statusCode;
        this.payload = payload;
        this.retryAfter = retryAfter;
    }
}
