package app.ui;

import E3.z;

import H.d0_2;

import app.tracking.PermissionState;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Checks in this order: already ALWAYS runs onGranted; if settings may be opened and the rationale
 * flag is set, opens this app's settings page; otherwise asks for fine and coarse location.
 */
public final class LocationPermissionAction implements R3.a_2 {
    public final R3.a_2 onGranted;
    public final boolean openSettingsAllowed;
    public final Context context;
    public final d.i_2 permissionLauncher;
    public final d0_2 permissionState;
    public final d0_2 showRationale;

    public LocationPermissionAction(R3.a_2 onGranted, boolean openSettingsAllowed, Context context,
            d.i_2 permissionLauncher, d0_2 permissionState, d0_2 showRationale) {
        this.onGranted = onGranted;
        this.openSettingsAllowed = openSettingsAllowed;
        this.context = context;
        this.permissionLauncher = permissionLauncher;
        this.permissionState = permissionState;
        this.showRationale = showRationale;
    }

    @Override
    public final Object a() {
        if ((PermissionState) permissionState.getValue() == PermissionState.ALWAYS) {
            onGranted.a();
        } else if (openSettingsAllowed && (Boolean) showRationale.getValue()) {
            Context context = this.context;
            S3.i_2.e(context, "context");
            // Opening settings can fail, so the error is caught and the action still returns
            // normally.
            try {
                // 268435456 is FLAG_ACTIVITY_NEW_TASK
                context.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                        Uri.fromParts("package", context.getPackageName(), null)).addFlags(268435456));
            } catch (Throwable error) {
                E3.a_2.b(error);
            }
        } else {
            String[] permissions = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
            permissionLauncher.a(permissions);
        }
        return z.a;
    }
}
