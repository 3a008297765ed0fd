// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (com.google.firebase:firebase-messaging): the
// service the app extends to receive push messages. On a device Play services starts it with an intent that
// carries the message; here a run builds that intent with messageIntent(...) and starts the app's service with
// it (under Robolectric: Robolectric.buildService(ServiceClass, intent).create().startCommand(0, 1)).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.Map;

public class FirebaseMessagingService extends Service {
    /** The action the app's service is declared for in the manifest. */
    public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";

    /**
     * The intent that hands one message to the app's service: data holds the sender's pairs, title and body
     * the notification part (both null for a data-only message).
     */
    public static Intent messageIntent(Context context, Map<String, String> data, String title, String body) {
        Bundle extras = new Bundle();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            extras.putString(entry.getKey(), entry.getValue());
        }
        if (title != null) {
            extras.putString(RemoteMessage.TITLE, title);
        }
        if (body != null) {
            extras.putString(RemoteMessage.BODY, body);
        }
        return new Intent(ACTION_MESSAGING_EVENT).setPackage(context.getPackageName()).putExtras(extras);
    }

    // Handled on the thread that starts the service, which keeps runs in step; the real one uses a worker thread.
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_MESSAGING_EVENT.equals(intent.getAction())) {
            Bundle extras = intent.getExtras();
            onMessageReceived(new RemoteMessage(extras != null ? extras : new Bundle()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    // The stand-in's token never changes after FirebaseMessaging.getToken() makes it, so nothing calls this.
    public void onNewToken(String token) {
    }
}
