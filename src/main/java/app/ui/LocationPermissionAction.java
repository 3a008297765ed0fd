/*
 * Decides what one action does about location permission by reading two Compose state holders each
 * time it is invoked. With ALWAYS permission it runs onGranted. When opening settings is allowed
 * and the rationale flag is true, it opens this app's system details screen. Otherwise it asks for
 * fine and coarse location through the launcher.
 */
package app.ui;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.MutableState;

import app.tracking.PermissionState;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class LocationPermissionAction implements Function0 {
    public final Function0 onGranted;
    public final boolean openSettingsAllowed;
    public final Context context;
    public final ActivityResultLauncher permissionLauncher;
    public final MutableState permissionState;
    public final MutableState showRationale;

    public LocationPermissionAction(Function0 onGranted, boolean openSettingsAllowed, Context context,
            ActivityResultLauncher permissionLauncher, MutableState permissionState, MutableState showRationale) {
        this.onGranted = onGranted;
        this.openSettingsAllowed = openSettingsAllowed;
        this.context = context;
        this.permissionLauncher = permissionLauncher;
        this.permissionState = permissionState;
        this.showRationale = showRationale;
    }

    @Override
    public final Object invoke() {
        // The state is read on every invoke rather than captured, so the branch taken follows the
        // latest permission value.
        if ((PermissionState) permissionState.getValue() == PermissionState.ALWAYS) {
            onGranted.invoke();
        } else if (openSettingsAllowed && (Boolean) showRationale.getValue()) {
            Context context = this.context;
            Intrinsics.checkNotNullParameter(context, "context");
            // Any failure to start the settings activity is caught and dropped, so the action then
            // has no visible effect.
            try {
                // 268435456 is FLAG_ACTIVITY_NEW_TASK
                context.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                        Uri.fromParts("package", context.getPackageName(), null)).addFlags(268435456));
            } catch (Throwable ignored) {
            }
        } else {
            // Both permissions are passed in a single launch call.
            String[] permissions = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
            permissionLauncher.launch(permissions);
        }
        return Unit.INSTANCE;
    }
}
