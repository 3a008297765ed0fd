/*
 * Receives Firebase push traffic for the courier app. Each message is parsed into a PushPayload.
 * It may cancel an earlier notification or start an in-app vibration. It may post a system
 * notification built from its notification block or its data map. It is then parsed again and
 * emitted on PushRegistrar.events. A new token is saved in PushRegistrar's preferences, and a
 * RegisterSyncAction is launched on PushRegistrar's scope. Both handlers need
 * PushRegistrar.appContext and PushRegistrar.scope set beforehand; a null value throws the
 * uninitialized-property exception.
 */
package com.zalnonor.kurye.core.push;

import android.Manifest;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.zalnonor.kurye.MainActivity;
import com.zalnonor.kurye.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableSharedFlow;

import java.util.Map;

import app.push.PushPayload;
import app.push.PushRegistrar;
import app.push.RegisterSyncAction;
import app.push.VibrationAlerter;

import vibration.VibrateTask;

public final class KuryeMessagingService extends FirebaseMessagingService {
    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        // touches the registrar so that it is initialized
        PushRegistrar pushRegistrar = PushRegistrar.INSTANCE;
        PushPayload.Companion parser = PushPayload.Companion;
        Map<String, String> data = remoteMessage.getData();
        PushPayload payload = parser.parse(data);
        // True when the process lifecycle is at least STARTED, that is when some activity of the
        // app is visible; it decides vibration, silence and insistence below.
        boolean inForeground = ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
        String type = payload.type;
        Integer orderId = payload.deliveryId;
        // An unassigned or cancelled delivery removes the order's earlier notification; without a
        // deliveryId nothing is cancelled.
        if (("delivery_unassigned".equals(type) || "delivery_cancelled".equals(type)) && orderId != null) {
            PushRegistrar.cancelNotification(orderId);
        }
        // Only an assignment received in the foreground vibrates here, on VibrationAlerter.handler
        // with the application context; the notification posted for it further down is then made
        // silent.
        if ("delivery_assigned".equals(type) && inForeground) {
            Context context = PushRegistrar.appContext;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            Context applicationContext = context.getApplicationContext();
            VibrationAlerter.handler.post(new VibrateTask(applicationContext));
        }
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        // Breaking out of this block skips only the system notification; the event emission after
        // it still runs.
        showNotification:
        {
            String title;
            // The title comes from the notification block, then from the data key "title". If both
            // are missing, a delivery_assigned message gets a fixed default and any other type
            // posts nothing.
            if (notification == null || (title = notification.getTitle()) == null) {
                title = remoteMessage.getData().get("title");
                if (title == null) {
                    if (!"delivery_assigned".equals(type)) {
                        break showNotification;
                    }
                    title = "Yeni paket";
                }
            }
            RemoteMessage.Notification bodyNotification = remoteMessage.getNotification();
            String body;
            // The body falls back to the data key "body" and may stay null.
            if (bodyNotification == null || (body = bodyNotification.getBody()) == null) {
                body = remoteMessage.getData().get("body");
            }
            // From Android 13, a missing POST_NOTIFICATIONS grant skips the notification without
            // any error.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Context permissionContext = PushRegistrar.appContext;
                if (permissionContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                if (ContextCompat.checkSelfPermission(permissionContext, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                    break showNotification;
                }
            }
            Context intentContext = PushRegistrar.appContext;
            if (intentContext == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            Intent intent = new Intent(intentContext, MainActivity.class);
            // Tapping reuses a MainActivity already at the top, or clears the activities above it,
            // instead of stacking a new one; every data entry travels along as a string extra.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Map<String, String> extrasData = remoteMessage.getData();
            for (Map.Entry<String, String> entry : extrasData.entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
            Context activityContext = PushRegistrar.appContext;
            if (activityContext == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            // The request code is the order id, or 0 when absent. PendingIntents compare intents
            // without their extras, so two messages for the same order share one PendingIntent,
            // and FLAG_UPDATE_CURRENT replaces its extras with the newer message's data.
            PendingIntent activity = PendingIntent.getActivity(activityContext, orderId != null ? orderId.intValue() : 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            Context builderContext = PushRegistrar.appContext;
            if (builderContext == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            // Assignments go to their own channel; every other type uses "orders".
            String channelId = "delivery_assigned".equals(type) ? "kurye_yeni_paket" : "orders";
            NotificationCompat.Builder builder = new NotificationCompat.Builder(builderContext, channelId);
            builder.setSmallIcon(R.drawable.ic_notification);
            builder.setContentTitle(title);
            builder.setContentText(body);
            builder.setAutoCancel(true);
            builder.setContentIntent(activity);
            if (!"delivery_assigned".equals(type)) {
                builder.setPriority(NotificationCompat.PRIORITY_HIGH);
                try {
                    Context notifyContext = PushRegistrar.appContext;
                    if (notifyContext == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    // The id is the current time truncated to int, with no tag, so these
                    // notifications pile up instead of replacing each other; any exception from
                    // posting is swallowed.
                    NotificationManagerCompat.from(notifyContext).notify(null, (int) System.currentTimeMillis(), builder.build());
                } catch (Throwable th) {
                }
            } else {
                builder.setPriority(NotificationCompat.PRIORITY_MAX);
                builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
                builder.setCategory(NotificationCompat.CATEGORY_MESSAGE);
                // In the foreground the app's own vibration alerts instead.
                if (inForeground) {
                    builder.setSilent(true);
                }
                Notification built = builder.build();
                if (!inForeground) {
                    // Only in the background is the alert insistent, repeating its sound until the
                    // user reacts; in the foreground it was made silent above.
                    built.flags |= Notification.FLAG_INSISTENT;
                }
                try {
                    Context notifyContext = PushRegistrar.appContext;
                    if (notifyContext == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    // Tag plus order id form the key, so a second assignment for the same order
                    // replaces the first notification, and assignments without an id all share id
                    // 0.
                    NotificationManagerCompat.from(notifyContext).notify("yeni_paket", orderId != null ? orderId.intValue() : 0, built);
                } catch (Throwable th) {
                    // As above, a failed post does not stop the event below.
                }
            }
        }
        // Runs for every message, even when no notification was posted. tryEmit does not suspend
        // and its boolean result is ignored, so an event that cannot be buffered is dropped.
        MutableSharedFlow<PushPayload> events = PushRegistrar.events;
        PushPayload.Companion eventParser = PushPayload.Companion;
        Map<String, String> eventData = remoteMessage.getData();
        events.tryEmit(eventParser.parse(eventData));
    }

    @Override
    public final void onNewToken(String token) {
        // touches the registrar so that it is initialized
        PushRegistrar pushRegistrar = PushRegistrar.INSTANCE;
        // apply() updates the in-memory preferences at once and writes them to disk in the
        // background.
        PushRegistrar.prefs().edit().putString("kurye.push.fcmToken", token).apply();
        CoroutineScope scope = PushRegistrar.scope;
        if (scope == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scope");
            throw null;
        }
        // Fire-and-forget: onNewToken returns at once while the registration sync runs on
        // PushRegistrar's scope.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (coroutineScope, continuation) -> new RegisterSyncAction().invoke(continuation));
    }
}
