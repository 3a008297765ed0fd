/*
 * Setup block of a DisposableEffect. When enabled, it registers an SmsReceiver for the
 * SmsRetriever retrieved-SMS broadcast and starts the SMS user-consent request. The receiver
 * carries the ActivityResultLauncher, and the returned SmsDisposable is given the effect scope,
 * context and receiver. When disabled, it returns an EmptyEffect and registers nothing.
 */
package ui;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.DisposableEffectScope;

import com.google.android.gms.auth.api.phone.SmsRetriever;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SmsRetrieverEffect implements Function1 {
    public final boolean enabled;
    public final Context context;
    public final ActivityResultLauncher launcher;

    public SmsRetrieverEffect(boolean enabled, Context context, ActivityResultLauncher launcher) {
        this.enabled = enabled;
        this.context = context;
        this.launcher = launcher;
    }

    @Override
    public final Object invoke(Object input) {
        DisposableEffectScope effectScope = (DisposableEffectScope) input;
        Intrinsics.checkNotNullParameter(effectScope, "$this$DisposableEffect");
        Object result;
        // When disabled, there is no receiver and no consent request, but a disposable is still
        // returned because DisposableEffect requires one.
        if (!enabled) {
            result = new EmptyEffect(0);
        } else {
            ActivityResultLauncher launcher = this.launcher;
            SmsReceiver receiver = new SmsReceiver(launcher);
            IntentFilter filter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
            int sdkInt = Build.VERSION.SDK_INT;
            Context context = this.context;
            // From API 33 the receiver is registered with RECEIVER_EXPORTED, and older versions
            // pass no flag. In both cases, SEND_PERMISSION limits which senders can deliver the
            // broadcast.
            if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(receiver, filter, SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED);
            } else {
                context.registerReceiver(receiver, filter, SmsRetriever.SEND_PERMISSION, null, 0);
            }
            // Starts listening for the verification SMS; failures are swallowed.
            try {
                // A null sender lets consent cover a message from any number.
                SmsRetriever.getClient(context).startSmsUserConsent(null);
            } catch (Throwable ignored) {
            }
            // The receiver is registered before this object is built, so the same receiver
            // instance is the one handed over.
            result = new SmsDisposable(effectScope, context, receiver);
        }
        return result;
    }
}
