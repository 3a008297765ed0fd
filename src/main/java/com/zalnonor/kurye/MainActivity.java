/*
 * Hosts the Compose UI and turns notification intents into requests to open a delivery. It handles
 * both the launching intent and later ones delivered to the running activity. On API 33 and later
 * it asks for the notification permission. While an alert is showing, the volume keys silence it
 * instead of changing the volume.
 */
package com.zalnonor.kurye;

import app.courier.session.AppServices;

import app.push.PushPayload;
import app.push.VibrationAlerter;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

import ui.AppComposables;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.activity.compose.ComponentActivityKt;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MainActivity extends ComponentActivity {
    public final ActivityResultLauncher<String> permissionLauncher;

    public MainActivity() {
        // The result is ignored, so neither a grant nor a denial triggers anything here.
        ActivityResultCallback<Boolean> callback = granted -> { };
        // Registering while the activity is being constructed meets the rule that
        // registerForActivityResult runs before the activity is started.
        this.permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), callback);
    }

    // Opens the delivery named by a notification intent, unless it was unassigned.
    public static void handleDeliveryIntent(Intent intent) {
        BaseBundle extras;
        String deliveryIdText;
        Integer parsedId;
        PushPayload pushPayload;
        // Each check short-circuits. Missing extras, a missing delivery_id, or text that is not an
        // integer, such as "12a", give no payload; "42" gives id 42.
        if (intent != null && (extras = intent.getExtras()) != null
                && (deliveryIdText = extras.getString("delivery_id")) != null
                && (parsedId = StringsKt.toIntOrNull(deliveryIdText)) != null) {
            pushPayload = new PushPayload(parsedId, extras.getString("type"));
        } else {
            pushPayload = null;
        }
        if (pushPayload == null) {
            return;
        }
        Integer id = pushPayload.deliveryId;
        // A null type does not equal the excluded value, so the delivery still opens. An id of 42
        // with type "delivery_unassigned" is dropped.
        if (id != null && !Intrinsics.areEqual(pushPayload.type, "delivery_unassigned")) {
            MutableStateFlow<Integer> openDeliveryRequest = AppServices.requireInstance().openDeliveryRequest;
            // As a StateFlow, the request does not re-emit when the same id is set again while it
            // is still the current value.
            openDeliveryRequest.setValue(id);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        SystemBarStyle statusBarStyle = SystemBarStyle.auto(0, 0);
        int lightScrim = EdgeToEdge.getDefaultLightScrim();
        int darkScrim = EdgeToEdge.getDefaultDarkScrim();
        SystemBarStyle navigationBarStyle = SystemBarStyle.auto(lightScrim, darkScrim);
        int sdk = Build.VERSION.SDK_INT;
        EdgeToEdge.enable(this, statusBarStyle, navigationBarStyle);
        super.onCreate(bundle);
        // Covers the intent that created the activity; onNewIntent covers the later ones.
        handleDeliveryIntent(getIntent());
        // POST_NOTIFICATIONS is a runtime permission only from API 33. The request repeats on each
        // creation until it is granted.
        if (sdk >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            this.permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
        }
        Function2 content = AppComposables.appContent;
        // Passing null means there is no parent composition; the shared composable is the whole
        // screen.
        ComponentActivityKt.setContent(this, null, content);
    }

    // Volume keys silence the alert while it is on.
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Returning true consumes the key, so the volume is not changed.
        if ((keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_MUTE) && VibrationAlerter.alertVisible.getValue().booleanValue()) {
            VibrationAlerter.silence(this);
            return true;
        }
        // Other keys, or any key while no alert is shown, keep their default handling.
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Intents that reach this existing activity go through the same parsing as the launch
        // intent.
        handleDeliveryIntent(intent);
    }
}
