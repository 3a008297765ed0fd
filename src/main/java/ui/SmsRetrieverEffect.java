package ui;

import H.J_2;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import w.u_2;

/**
 * DisposableEffect body. When disabled it returns EmptyEffect. When enabled it registers an SMS
 * receiver and returns an SmsDisposable holding it.
 */
public final class SmsRetrieverEffect implements R3.c_2 {
    public final boolean enabled;
    public final Context context;
    public final d.i_2 launcher;

    public SmsRetrieverEffect(boolean enabled, Context context, d.i_2 launcher) {
        this.enabled = enabled;
        this.context = context;
        this.launcher = launcher;
    }

    @Override
    public final Object i(Object input) {
        J_2 effectScope = (J_2) input;
        S3.i_2.e(effectScope, "$this$DisposableEffect");
        Object result;
        if (!enabled) {
            result = new EmptyEffect(0);
        } else {
            d.i_2 launcher = this.launcher;
            SmsReceiver receiver = new SmsReceiver(launcher);
            // The permission argument lets only senders holding the SEND permission deliver to
            // this receiver.
            IntentFilter filter = new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
            int sdkInt = Build.VERSION.SDK_INT;
            Context context = this.context;
            // From API 33 registerReceiver takes an export flag. 2 is RECEIVER_EXPORTED, so the
            // broadcast from another app can arrive. Older versions get 0.
            if (sdkInt >= 33) {
                context.registerReceiver(receiver, filter, "com.google.android.gms.auth.api.phone.permission.SEND", null, 2);
            } else {
                context.registerReceiver(receiver, filter, "com.google.android.gms.auth.api.phone.permission.SEND", null, 0);
            }
            // Starts listening for the verification SMS; failures are swallowed.
            try {
                N1.a_2 options = N1.b_2.a;
                N1.e_2 settings = N1.e_2.b;
                u_2 api = I1.a_2.i;
                a2.b_2 client = new a2.b_2(context, api, options, settings);
                O1.o_2 builder = O1.o_2.b();
                builder.d = new U2.e_2(client);
                builder.a = new M1.c_2[]{a2.c_2.a};
                builder.c = 1568;
                client.c(1, builder.a());
            } catch (Throwable e) {
                E3.a_2.b(e);
            }
            // The receiver reaches SmsDisposable even when starting the listener failed, so
            // teardown still gets it.
            result = new SmsDisposable(effectScope, context, receiver);
        }
        return result;
    }
}
