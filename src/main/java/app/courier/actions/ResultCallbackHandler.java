/*
 * Handles a one-argument result by updating one captured MutableState, the behaviour chosen by
 * kind. The kinds store a shift-summary marker, format a phone number, or read a code out of an
 * SMS retriever result. Others record that location permission was asked, or store a payment
 * method or text exactly as given. Every branch returns Unit, and the argument is only cast and
 * null-checked in the branches that read it.
 */
package app.courier.actions;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.compose.runtime.MutableState;

import app.login.PhoneFormatter;
import app.tracking.LocationTracker;
import ui.OtpPatterns;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.zalnonor.kurye.domain.PaymentMethod;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.MatchResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultCallbackHandler implements Function1 {
    // Selects which of the merged lambda bodies runs.
    public final int kind;
    public final MutableState stateHolder;

    public ResultCallbackHandler(MutableState stateHolder, int kind) {
        this.kind = kind;
        this.stateHolder = stateHolder;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.stateHolder;
        switch (this.kind) {
            case 0:
                mutableState.setValue(ShiftEventMarker.shiftSummary);
                return unit;
            case 1: {
                // The Kotlin null check throws for a null text before PhoneFormatter sees it.
                String phone = (String) arg;
                Intrinsics.checkNotNullParameter(phone, "it");
                String normalized = PhoneFormatter.normalize(phone);
                // Inserts a space before the 4th, 7th and 9th character.
                StringBuilder formatted = new StringBuilder();
                int count = 0;
                for (int index = 0; index < normalized.length(); index++) {
                    char c = normalized.charAt(index);
                    // Example: normalized 5551234567 becomes 555 123 45 67; characters past the
                    // ninth get no further spaces.
                    if (count == 3 || count == 6 || count == 8) {
                        formatted.append(' ');
                    }
                    formatted.append(c);
                    count++;
                }
                mutableState.setValue(formatted.toString());
                return unit;
            }
            case 2: {
                ActivityResult activityResult = (ActivityResult) arg;
                Intrinsics.checkNotNullParameter(activityResult, "result");
                // Only a successful result is read; a cancelled or failed result, missing data or
                // a missing message leaves the state untouched.
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    Intent data = activityResult.getData();
                    if (data != null) {
                        String stringExtra = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE);
                        if (stringExtra != null) {
                            // Takes the first group of the code pattern from the SMS text.
                            MatchResult match = OtpPatterns.sms.find(stringExtra, 0);
                            if (match != null) {
                                List groups = match.getGroupValues();
                                Intrinsics.checkNotNull(groups);
                                // Index 1 is the first capture group, while index 0 would be the
                                // whole match; the state must hold a Function1, which receives the
                                // code.
                                String code = (String) groups.get(1);
                                ((Function1) mutableState.getValue()).invoke(code);
                            }
                        }
                    }
                }
                return unit;
            }
            case 3: {
                // The contents of the permission map are ignored; any result marks the request as
                // asked.
                Intrinsics.checkNotNullParameter((Map) arg, "it");
                // The asked flag is saved with apply, then the state is set to true, and then the
                // tracker refreshes its permission state, in that order.
                LocationTracker.getPrefs().edit().putBoolean("kurye.location.asked", true).apply();
                mutableState.setValue(Boolean.TRUE);
                LocationTracker.refreshPermissionState();
                return unit;
            }
            case 4: {
                // The payment chips hand over the chosen PaymentMethod. Kinds 5, 6 and the default
                // take text the same way: the argument is stored as given.
                PaymentMethod method = (PaymentMethod) arg;
                Intrinsics.checkNotNullParameter(method, "it");
                // The null check above rejects a null method before anything is stored.
                mutableState.setValue(method);
                return unit;
            }
            case 5: {
                String text = (String) arg;
                Intrinsics.checkNotNullParameter(text, "it");
                mutableState.setValue(text);
                return unit;
            }
            case 6: {
                String text = (String) arg;
                Intrinsics.checkNotNullParameter(text, "it");
                mutableState.setValue(text);
                return unit;
            }
            default: {
                String text = (String) arg;
                Intrinsics.checkNotNullParameter(text, "it");
                mutableState.setValue(text);
                return unit;
            }
        }
    }
}
