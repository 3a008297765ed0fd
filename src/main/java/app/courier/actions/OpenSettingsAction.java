/*
 * Side-effect callbacks that need a Context, chosen by kind. Kinds 0 and 1 open this app's system
 * details settings, kind 2 opens an external web page, and any other kind silences vibration
 * alerts. Failures to start an activity are swallowed, so a tap with no matching handler does
 * nothing.
 */
package app.courier.actions;

import app.push.VibrationAlerter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenSettingsAction implements Function0 {
    public final int kind;
    public final Context context;

    public OpenSettingsAction(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Context context = this.context;
        switch (this.kind) {
            case 0:
                try {
                    // NEW_TASK lets the intent start even when the Context is not an Activity.
                    context.startActivity(
                            new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null))
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    );
                } catch (Throwable ignored) {
                }

                return unit;

            case 1:
                try {
                    context.startActivity(
                            new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null))
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    );
                } catch (Throwable ignored) {
                }

                return unit;

            case 2:
                try {
                    // Unlike the settings intents, this adds no NEW_TASK flag.
                    context.startActivity(
                            new Intent(Intent.ACTION_VIEW, Uri.parse("https://courier-app.example/kurye-aydinlatma-metni"))
                    );
                } catch (Throwable ignored) {
                }

                return unit;

            default:
                VibrationAlerter.silence(context);
                return unit;
        }
    }
}
