package com.zalnonor.kurye;

import activity.BarStyle;
import activity.BaseActivity;
import activity.EdgeToEdgeApi28;
import activity.EdgeToEdgeApi29;
import activity.EdgeToEdgeApi30;
import activity.EdgeToEdgeImpl;
import activity.ScrimColors;
import activity.SystemBarStyles;

import compat.ContextPermissions;

import composition.ComposableContent;

import content.ContentLayout;

import delivery.DeliveryRepository;

import intrinsics.KotlinIntrinsics;

import lambda.UnaryFunction;

import launcher.ResultLauncher;

import platform.ComposeHostView;

import app.push.PushPayload;
import app.push.VibrationAlerter;

import results.ResultCallback;

import savedstate.SavedStateOwners;

import session.SessionManagerCompanion;

import support.PermissionContract;

import text.StringNumbers;

import ui.AppComposables;

import android.content.Intent;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.lifecycle.K_2;

public final class MainActivity extends BaseActivity {
    /**
     * Registered in the constructor so the launcher exists before onCreate can launch it.
     */
    public final ResultLauncher permissionLauncher;

    public MainActivity() {
        ResultCallback callback = new ResultCallback(1);
        this.permissionLauncher = registerForResult(new PermissionContract(1), callback);
    }

    // Opens the delivery named by a notification intent, unless it was unassigned.
    public static void handleDeliveryIntent(Intent intent) {
        BaseBundle extras;
        String deliveryIdText;
        Integer parsedId;
        PushPayload pushPayload;
        // Does nothing for a null intent, missing extras, or a delivery_id that is absent or not
        // an integer.
        if (intent != null && (extras = intent.getExtras()) != null
                && (deliveryIdText = extras.getString("delivery_id")) != null
                && (parsedId = StringNumbers.toIntOrNull(deliveryIdText)) != null) {
            pushPayload = new PushPayload(parsedId, extras.getString("type"));
        } else {
            pushPayload = null;
        }
        if (pushPayload == null) {
            return;
        }
        Integer id = pushPayload.deliveryId;
        // A null type still opens the delivery. Only "delivery_unassigned" is skipped.
        if (id != null && !KotlinIntrinsics.areEqual(pushPayload.type, "delivery_unassigned")) {
            DeliveryRepository deliveryService = SessionManagerCompanion.requireInstance().deliveryService;
            deliveryService.showDelivery(null, id);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        EdgeToEdgeImpl edgeToEdge;
        UnaryFunction detectDarkMode = SystemBarStyles.detectDarkMode;
        // The status bar gets zero scrims and the navigation bar gets the light and dark scrims.
        // Dark mode is read once, here.
        BarStyle statusBarStyle = new BarStyle(0, 0, detectDarkMode);
        int lightScrim = ScrimColors.LIGHT;
        int darkScrim = ScrimColors.DARK;
        BarStyle navigationBarStyle = new BarStyle(lightScrim, darkScrim, detectDarkMode);
        View decorView = getWindow().getDecorView();
        Resources resources = decorView.getResources();
        boolean statusBarDark = ((Boolean) detectDarkMode.call(resources)).booleanValue();
        Resources navigationResources = decorView.getResources();
        boolean navigationBarDark = ((Boolean) detectDarkMode.call(navigationResources)).booleanValue();
        int sdk = Build.VERSION.SDK_INT;
        // Picks the newest implementation the running SDK supports, falling back to the base one
        // below 28.
        if (sdk >= 30) {
            edgeToEdge = new EdgeToEdgeApi30();
        } else if (sdk >= 29) {
            edgeToEdge = new EdgeToEdgeApi29();
        } else {
            edgeToEdge = sdk >= 28 ? new EdgeToEdgeApi28() : new EdgeToEdgeImpl();
        }
        Window window = getWindow();
        // Window styling is applied before super.onCreate and before any content is attached.
        edgeToEdge.setUp(statusBarStyle, navigationBarStyle, window, decorView, statusBarDark, navigationBarDark);
        edgeToEdge.adjustLayoutInDisplayCutoutMode(getWindow());
        super.onCreate(bundle);
        handleDeliveryIntent(getIntent());
        // POST_NOTIFICATIONS is a runtime permission only from API 33. A result other than 0 means
        // not granted, so the request repeats on each creation until granted.
        if (sdk >= 33 && ContextPermissions.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != 0) {
            this.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
        }
        ComposableContent content = AppComposables.appContent;
        View childAt = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeHostView existingView = childAt instanceof ComposeHostView ? (ComposeHostView) childAt : null;
        if (existingView != null) {
            existingView.setParentCompositionContext(null);
            existingView.setContent(content);
        } else {
            ComposeHostView composeView = new ComposeHostView(this);
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
            View decorView2 = getWindow().getDecorView();
            if (K_2.e(decorView2) == null) {
                K_2.h(decorView2, this);
            }
            // Each tree owner is attached only when none is found on the decor view, and before
            // setContentView.
            if (K_2.f(decorView2) == null) {
                decorView2.setTag(R.id.view_tree_view_model_store_owner, this);
            }
            if (SavedStateOwners.find(decorView2) == null) {
                decorView2.setTag(R.id.view_tree_saved_state_registry_owner, this);
            }
            setContentView(composeView, ContentLayout.DEFAULT_PARAMS);
        }
    }

    // Volume keys trigger the alert while it is enabled.
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Key codes 24, 25 and 164 are volume up, volume down and mute. Returning true consumes
        // the key, so the volume is not changed.
        if ((keyCode == 25 || keyCode == 24 || keyCode == 164) && ((Boolean) VibrationAlerter.state.enabled.getValue()).booleanValue()) {
            VibrationAlerter.alert(this);
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Intents delivered to the running activity get the same handling as the launch intent.
        handleDeliveryIntent(intent);
    }
}
