// Stand-in for Play services' SmsRetrieverClient (com.google.android.gms:play-services-auth-api-phone). The real
// one has Play services watch the phone's incoming SMS; here a run delivers the SMS with receiveSms(...), and a
// listener started by startSmsUserConsent takes the first one from the expected sender within five minutes.
package com.google.android.gms.auth.api.phone;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SmsRetrieverClient {
    private static final long LISTEN_MS = 5 * 60 * 1000L;

    // The one listener waiting for a message, or null.
    private static Listener listener;

    private final Context context;

    SmsRetrieverClient(Context context) {
        this.context = context;
    }

    /** Listens for one SMS; senderPhoneNumber null accepts any sender. A newer call replaces an older one. */
    public Task<Void> startSmsUserConsent(String senderPhoneNumber) {
        synchronized (SmsRetrieverClient.class) {
            listener = new Listener(context, senderPhoneNumber, SystemClock.elapsedRealtime() + LISTEN_MS);
        }
        return Tasks.forResult(null);
    }

    /**
     * An SMS arrives. A listener that waits for it broadcasts SMS_RETRIEVED_ACTION with SUCCESS and the consent
     * intent, and stops; false when nobody was listening for it.
     */
    public static boolean receiveSms(String sender, String message) {
        Listener taken;
        synchronized (SmsRetrieverClient.class) {
            taken = listener;
            if (taken == null || SystemClock.elapsedRealtime() > taken.deadline
                    || (taken.sender != null && !taken.sender.equals(sender))) {
                return false;
            }
            listener = null;
        }
        Intent consent = new Intent(taken.context, UserConsentActivity.class)
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message);
        Intent retrieved = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .setPackage(taken.context.getPackageName())
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent);
        // The app's receiver asks its sender for SEND_PERMISSION, which Play services holds; naming it here
        // lets this in-process sender reach that receiver.
        taken.context.sendBroadcast(retrieved, SmsRetriever.SEND_PERMISSION);
        return true;
    }

    private static final class Listener {
        final Context context;
        final String sender;
        final long deadline;

        Listener(Context context, String sender, long deadline) {
            this.context = context;
            this.sender = sender;
            this.deadline = deadline;
        }
    }
}
