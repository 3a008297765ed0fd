package com.zalnonor.kurye.core.push;

import S3.i_2;

import U0.h_2;
import U0.p_2;

import V0.a_2;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.lifecycle.C_2;
import androidx.lifecycle.o_2;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.zalnonor.kurye.MainActivity;

import d3.j_2;
import d3.r_2;

import d4.w_2;

import g4.u_2;

import java.util.Map;
import java.util.Set;

import l3.c_2;

import app.push.PushPayload;
import app.push.PushPayloadParser;
import app.push.PushRegistrar;
import app.push.RegisterSyncAction;
import app.push.VibrationAlerter;

import vibration.VibrateTask;

/**
 * Handles incoming push messages and token refreshes. It relies on PushRegistrar's context,
 * preferences, event stream and coroutine scope.
 */
public final class KuryeMessagingService extends FirebaseMessagingService {
    /**
     * The steps run in a fixed order: cancellation, then vibration, then an optional notification.
     * The parsed payload is always emitted to PushRegistrar.events at the end, even when no
     * notification is posted.
     */
    @Override
    public final void c(r_2 remoteMessage) {
        // touches the registrar so that it is initialized
        PushRegistrar pushRegistrar = PushRegistrar.INSTANCE;
        PushPayloadParser parser = PushPayload.Companion;
        Map data = remoteMessage.a();
        i_2.d(data, "getData(...)");
        parser.getClass();
        PushPayload payload = PushPayloadParser.parse(data);
        // Foreground means the compared lifecycle state is at least STARTED. For assignments this
        // chooses between the vibration task and the insistent flag.
        boolean inForeground = C_2.m.j.c.compareTo(o_2.STARTED) >= 0;
        String type = payload.type;
        Integer orderId = payload.orderId;
        // Only an unassigned or cancelled message that carries an order id cancels anything. The
        // same message can still post its own notification below if it has a title.
        if ((i_2.a(type, "delivery_unassigned") || i_2.a(type, "delivery_cancelled")) && orderId != null) {
            PushRegistrar.cancelNotification(orderId);
        }
        // Assignments vibrate here only in foreground. In background the posted notification is
        // made insistent instead.
        if (i_2.a(type, "delivery_assigned") && inForeground) {
            // touches the alerter so that it is initialized
            long[] pattern = VibrationAlerter.pattern;
            Context context = PushRegistrar.appContext;
            // PushRegistrar.appContext must be set before any message arrives. When it is null the
            // handler stops with an exception and no event is emitted.
            if (context == null) {
                i_2.i("context");
                throw null;
            }
            Context applicationContext = context.getApplicationContext();
            VibrationAlerter.handler.post(new VibrateTask(applicationContext, 3));
        }
        // g is filled in from the extras only while it is still null, so the later read before the
        // body reuses the same object.
        if (remoteMessage.g == null) {
            Bundle extras = remoteMessage.e;
            if (c_2.r(extras)) {
                c_2 params = new c_2(extras);
                remoteMessage.g = new j_2(params);
            }
        }
        j_2 notification = remoteMessage.g;
        showNotification:
        {
            String title;
            // The title comes from the notification part, then the "title" data key. Only
            // assignments fall back to a fixed text; any other type without a title posts nothing
            // but still emits its event.
            if (notification == null || (title = (String) notification.a_3) == null) {
                title = (String) ((j.f_2) remoteMessage.a()).get("title");
                if (title == null) {
                    if (!i_2.a(type, "delivery_assigned")) {
                        break showNotification;
                    }
                    title = "Yeni paket";
                }
            }
            if (remoteMessage.g == null) {
                Bundle extras = remoteMessage.e;
                if (c_2.r(extras)) {
                    c_2 params = new c_2(extras);
                    remoteMessage.g = new j_2(params);
                }
            }
            j_2 bodyNotification = remoteMessage.g;
            String body;
            // The body may stay null, and the notification is still built with it.
            if (bodyNotification == null || (body = (String) bodyNotification.b) == null) {
                body = (String) ((j.f_2) remoteMessage.a()).get("body");
            }
            // From API 33, a denied notification permission skips posting, but the event below is
            // still emitted.
            if (Build.VERSION.SDK_INT >= 33) {
                Context permissionContext = PushRegistrar.appContext;
                if (permissionContext == null) {
                    i_2.i("context");
                    throw null;
                }
                if (a_2.a(permissionContext, "android.permission.POST_NOTIFICATIONS") != 0) {
                    break showNotification;
                }
            }
            Context intentContext = PushRegistrar.appContext;
            if (intentContext == null) {
                i_2.i("context");
                throw null;
            }
            Intent intent = new Intent(intentContext, MainActivity.class);
            // FLAG_ACTIVITY_SINGLE_TOP | FLAG_ACTIVITY_CLEAR_TOP
            intent.setFlags(603979776);
            Map extrasData = remoteMessage.a();
            i_2.d(extrasData, "getData(...)");
            // Every data entry becomes a string extra, so the opened activity sees the same keys
            // as the message.
            for (Map.Entry entry : (Set<Map.Entry>) ((j.f_2) extrasData).entrySet()) {
                intent.putExtra((String) entry.getKey(), (String) entry.getValue());
            }
            // The PendingIntent below uses the order id as its request code, or 0 without one.
            // With FLAG_UPDATE_CURRENT, messages sharing a code share one PendingIntent and the
            // latest extras win.
            Context activityContext = PushRegistrar.appContext;
            if (activityContext == null) {
                i_2.i("context");
                throw null;
            }
            // FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE
            PendingIntent activity = PendingIntent.getActivity(activityContext, orderId != null ? orderId.intValue() : 0, intent, 201326592);
            Context builderContext = PushRegistrar.appContext;
            if (builderContext == null) {
                i_2.i("context");
                throw null;
            }
            String channelId = i_2.a(type, "delivery_assigned") ? "kurye_yeni_paket" : "orders";
            h_2 builder = new h_2(builderContext, channelId);
            builder.u.icon = 2131099675;
            builder.e = h_2.b(title);
            builder.f = h_2.b(body);
            builder.c(16, true);
            builder.g = activity;
            if (!i_2.a(type, "delivery_assigned")) {
                builder.j = 1;
                try {
                    Context notifyContext = PushRegistrar.appContext;
                    if (notifyContext == null) {
                        i_2.i("context");
                        throw null;
                    }
                    // The id is the current time truncated to int, so each non-assignment
                    // notification gets its own entry instead of replacing the last. Failures are
                    // caught so the event is still emitted.
                    new p_2(notifyContext).a(null, (int) System.currentTimeMillis(), builder.a());
                } catch (Throwable th) {
                    E3.a_2.b(th);
                }
            } else {
                builder.j = 2;
                builder.q = 1;
                builder.n = "msg";
                if (inForeground) {
                    builder.v = true;
                }
                Notification built = builder.a();
                i_2.d(built, "build(...)");
                if (!inForeground) {
                    // FLAG_INSISTENT
                    built.flags |= 4;
                }
                try {
                    Context notifyContext = PushRegistrar.appContext;
                    if (notifyContext == null) {
                        i_2.i("context");
                        throw null;
                    }
                    // A repeated assignment for the same order replaces its earlier notification,
                    // since tag and id are the same. Assignments without an order id all share id
                    // 0.
                    new p_2(notifyContext).a("yeni_paket", orderId != null ? orderId.intValue() : 0, built);
                } catch (Throwable th) {
                    E3.a_2.b(th);
                }
            }
        }
        u_2 events = PushRegistrar.events;
        PushPayloadParser eventParser = PushPayload.Companion;
        Map eventData = remoteMessage.a();
        i_2.d(eventData, "getData(...)");
        eventParser.getClass();
        events.q(PushPayloadParser.parse(eventData));
    }

    /**
     * Saves the refreshed token in preferences, then launches RegisterSyncAction on
     * PushRegistrar.scope. An unset scope throws after the token has already been saved.
     */
    @Override
    public final void d(String token) {
        i_2.e(token, "token");
        // touches the registrar so that it is initialized
        PushRegistrar pushRegistrar = PushRegistrar.INSTANCE;
        // apply writes to disk asynchronously, but the new value is readable from these
        // preferences at once.
        PushRegistrar.prefs().edit().putString("kurye.push.fcmToken", token).apply();
        i4.c_2 scope = PushRegistrar.scope;
        if (scope == null) {
            i_2.i("scope");
            throw null;
        }
        w_2.r(scope, null, null, new RegisterSyncAction(2, null), 3);
    }
}
