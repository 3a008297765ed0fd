/*
 * Defines the base error for API calls and turns each failure into facts callers act on: an error
 * code, an HTTP status, a message for the user, whether to retry and whether the session is gone.
 * Every method tests the concrete subtype with instanceof, so only HttpErrorException yields a
 * code or status, while NetworkException, HttpErrorException, ParseException and
 * UnauthenticatedException each get their own message branch. The texts for unknown hosts and for
 * 403 depend on the environment stored in AppPreferences, so those preferences must be set up
 * before such a message is built.
 */
package app.network.client;

import app.login.AppPreferences;

import android.content.SharedPreferences;

import com.zalnonor.kurye.core.net.ApiErrorPayload;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class ApiException extends Exception {
    /**
     * Returns the code from an HTTP error's payload, or null for any other subtype or when the
     * response had no parsed payload.
     */
    public final String getErrorCode() {
        ApiErrorPayload payload;
        HttpErrorException httpErrorException = this instanceof HttpErrorException ? (HttpErrorException) this : null;
        if (httpErrorException == null || (payload = httpErrorException.payload) == null) {
            return null;
        }
        return payload.code;
    }

    /**
     * Boxes the status only for HTTP errors; every other subtype gives null, which isUnauthorized
     * relies on.
     */
    public final Integer getStatusCode() {
        HttpErrorException httpErrorException = this instanceof HttpErrorException ? (HttpErrorException) this : null;
        if (httpErrorException != null) {
            return Integer.valueOf(httpErrorException.statusCode);
        }
        return null;
    }

    /**
     * Maps each subtype to a Turkish text. Any other subtype, or an UnauthenticatedException other
     * than the shared instance, throws NoWhenBranchMatchedException.
     */
    public final String getUserMessage() {
        String userMessage;
        if (this instanceof NetworkException) {
            IOException cause = ((NetworkException) this).cause;
            // An unknown host gets a message naming the server the app is pointed at, since the
            // cause differs per environment.
            if (cause instanceof UnknownHostException) {
                SharedPreferences prefs = AppPreferences.prefs;
                if (prefs == null) {
                    // Reading the preferences before they are set throws rather than carrying on
                    // with a default.
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                // A missing value, an unknown name or a hidden environment falls back to
                // PRODUCTION. For example, a stored "STAGING" resolves to TEST, and stays TEST
                // only if TEST is selectable and the selector is unlocked.
                Environment environment = EnvironmentResolver.findEnvironment(prefs.getString("kurye.environment", null));
                if (environment == null || !EnvironmentResolver.selectableEnvironments().contains(environment)) {
                    environment = Environment.PRODUCTION;
                } else if (environment != Environment.PRODUCTION) {
                    prefs = AppPreferences.prefs;
                    if (prefs == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("prefs");
                        throw null;
                    }
                    // other environments only count while the selector is unlocked
                    if (!prefs.getBoolean("kurye.environmentSelectorUnlocked", false)) {
                        environment = Environment.PRODUCTION;
                    }
                }
                if (environment == Environment.TEST) {
                    userMessage = "Test sunucusuna (" + StringsKt.substringAfter(Environment.TEST.baseUrl, "://", Environment.TEST.baseUrl)
                            + ") ulaşılamadı. Ev Wi-Fi'ına bağlı mısınız?";
                } else if (environment == Environment.HOTSPOT) {
                    userMessage = "Yerel sunucuya (" + StringsKt.substringAfter(Environment.HOTSPOT.baseUrl, "://", Environment.HOTSPOT.baseUrl)
                            + ") ulaşılamadı. Mac bu telefonun hotspot'una bağlı mı?";
                } else {
                    userMessage = "İnternet bağlantısı yok.";
                }
            } else {
                // Any other I/O failure is split into timeouts and everything else.
                userMessage = cause instanceof SocketTimeoutException ? "Sunucu yanıt vermedi. Tekrar deneyin." : "Sunucuya ulaşılamadı. Tekrar deneyin.";
            }
        } else if (this instanceof HttpErrorException) {
            HttpErrorException httpErrorException = (HttpErrorException) this;
            ApiErrorPayload payload = httpErrorException.payload;
            if (payload != null) {
                String payloadMessage = payload.message;
                // A blank or missing server message skips the payload entirely and falls through
                // to the status-code texts below.
                if (!StringsKt.isBlank(payloadMessage)) {
                    // prefer the first error of the first field in sorted key order
                    Map fields = payload.fields;
                    if (fields != null) {
                        Set keys = fields.keySet();
                        if (keys != null) {
                            List sortedKeys;
                            if (keys.size() <= 1) {
                                sortedKeys = CollectionsKt.toList(keys);
                            } else {
                                // Sorting makes the choice independent of the map's iteration
                                // order. Example: fields {phone: [x], email: [y]} sort to email,
                                // phone, so y is returned.
                                Comparable[] array = (Comparable[]) keys.toArray(new Comparable[0]);
                                Arrays.sort(array);
                                sortedKeys = ArraysKt.asList(array);
                            }
                            String firstKey = (String) CollectionsKt.firstOrNull(sortedKeys);
                            if (firstKey != null) {
                                List errors = (List) fields.get(firstKey);
                                String firstError = errors != null ? (String) CollectionsKt.firstOrNull(errors) : null;
                                // Only the first key is tried; an empty list or a blank first
                                // error there returns the payload message without looking at later
                                // fields.
                                if (firstError != null && !StringsKt.isBlank(firstError)) {
                                    return firstError;
                                }
                            }
                        }
                    }
                    return payloadMessage;
                }
            }
            int statusCode = httpErrorException.statusCode;
            // 429 and 5xx are checked before the 403 test, and any other code, such as 404, gets
            // the generic text with the number appended.
            if (statusCode == 429) {
                userMessage = "Çok fazla istek. Biraz bekleyip tekrar deneyin.";
            } else if (statusCode >= 500) {
                userMessage = "Sunucuda bir sorun var. Birazdan tekrar deneyin.";
            } else {
                if (statusCode == 403) {
                    SharedPreferences prefs = AppPreferences.prefs;
                    if (prefs == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("prefs");
                        throw null;
                    }
                    Environment environment = EnvironmentResolver.findEnvironment(prefs.getString("kurye.environment", null));
                    if (environment == null || !EnvironmentResolver.selectableEnvironments().contains(environment)) {
                        environment = Environment.PRODUCTION;
                    } else if (environment != Environment.PRODUCTION) {
                        prefs = AppPreferences.prefs;
                        if (prefs == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("prefs");
                            throw null;
                        }
                        if (!prefs.getBoolean("kurye.environmentSelectorUnlocked", false)) {
                            environment = Environment.PRODUCTION;
                        }
                    }
                    // A 403 gets its own text only when a non-production environment is in effect;
                    // in production it falls through to the generic text.
                    if (environment != Environment.PRODUCTION) {
                        return "Test sunucusu isteği reddetti (403).";
                    }
                }
                userMessage = "İstek tamamlanamadı (" + statusCode + ").";
            }
        } else if (this instanceof ParseException) {
            userMessage = "Sunucu cevabı okunamadı.";
        } else {
            if (!this.equals(UnauthenticatedException.UNAUTHENTICATED)) {
                throw new NoWhenBranchMatchedException();
            }
            userMessage = "Oturum gerekli. Lütfen giriş yapın.";
        }
        return userMessage;
    }

    /**
     * Network failures are always retryable; HTTP errors retry on the IDEMPOTENCY_IN_PROGRESS
     * code, 408, 429 or any 5xx; parse and authentication errors never do.
     */
    public final boolean isRetryable() {
        if (this instanceof NetworkException) {
            return true;
        }
        if (this instanceof HttpErrorException) {
            HttpErrorException httpErrorException = (HttpErrorException) this;
            ApiErrorPayload apiErrorPayload = httpErrorException.payload;
            if (Intrinsics.areEqual(apiErrorPayload != null ? apiErrorPayload.code : null, "IDEMPOTENCY_IN_PROGRESS") || httpErrorException.statusCode >= 500 || httpErrorException.statusCode == 408 || httpErrorException.statusCode == 429) {
                return true;
            }
        }
        return false;
    }

    /**
     * True for any UnauthenticatedException, not only the shared instance, and for an HTTP 401.
     */
    public final boolean isUnauthorized() {
        Integer statusCode;
        return (this instanceof UnauthenticatedException) || ((statusCode = getStatusCode()) != null && statusCode.intValue() == 401);
    }

    /**
     * This message is separate from getUserMessage, which builds its text from the subtype's own
     * fields.
     */
    public ApiException(String message) {
        super(message);
    }
}
