/*
 * Prepares process-wide state when the app starts, before any screen opens. It sets up the
 * settings store and runs a one-time environment migration. It then opens secure storage, falling
 * back to plain preferences, and builds the shared SessionManager. Its scope and api feed the
 * location uploader and the push registrar. The order matters: the stores come first, then the
 * tracker's context and settings, then the session, then the queue and uploader, and only then
 * prepare(). Notification channels are created next, and tracking resumes only if a shift was open
 * and the user is logged in.
 */
package com.zalnonor.kurye;

import app.maps.compose.MapCallbackSwitch;

import app.network.client.CacheFileFilter;
import app.network.client.Environment;
import app.network.client.EnvironmentResolver;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

import app.login.AppPreferences;
import app.login.AuthPrefs;
import app.login.LocalFileStore;
import app.login.PrefKeys;

import app.courier.CourierSession;

import app.push.PushRegistrar;
import app.push.VibrationAlerter;

import kotlinx.coroutines.CoroutineScope;

import security.EncryptedPrefs;

import app.courier.session.RunnableTask;
import app.courier.session.SessionManager;

import app.tracking.LocationTracker;
import app.tracking.LocationUploader;

import ui.AppLifecycleObserver;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.security.crypto.MasterKey;

import com.zalnonor.kurye.core.location.LocationBuffer;

import java.io.File;

public final class KuryeApplication extends Application {
    @Override
    public void onCreate() {
        Object securePrefs;
        super.onCreate();
        // Must be assigned before the migration below, which reads and edits this store.
        AppPreferences.prefs = getSharedPreferences("kurye.settings", Context.MODE_PRIVATE);
        File filesDir = getFilesDir();
        // One-time migration of the stored environment; drops data left over from staging.
        if (!AppPreferences.prefs.getBoolean("kurye.environment.migratedV2", false)) {
            String storedEnvironment = AppPreferences.prefs.getString("kurye.environment", null);
            // areEqual tolerates null, so a missing stored value simply counts as not staging.
            boolean wasStaging = Intrinsics.areEqual(storedEnvironment, "STAGING");
            SharedPreferences.Editor editor = AppPreferences.prefs.edit();
            // A null result leaves the stored string untouched. A match is written back using the
            // enum's own name, so the stored value takes the constant's canonical spelling.
            Environment environment = EnvironmentResolver.findEnvironment(storedEnvironment);
            if (environment != null) {
                editor.putString("kurye.environment", environment.name());
            }
            if (wasStaging) {
                editor.remove("kurye.shiftOpen.STAGING");
                try {
                    // A failed delete only returns false and is not checked; the catch keeps any
                    // exception from stopping the migration before its flag is set.
                    new File(filesDir, "location-queue.json").delete();
                    new File(filesDir, "action-queue.json").delete();
                } catch (Throwable ignored) {
                }
            }
            try {
                // listFiles returns null when the directory cannot be read, hence the null check;
                // each file the filter accepts is deleted.
                File[] files = filesDir.listFiles(new CacheFileFilter());
                if (files != null) {
                    for (File file : files) {
                        file.delete();
                    }
                }
            } catch (Throwable ignored) {
            }
            // The flag, the environment rewrite and the key removal all go out in this one apply,
            // which writes asynchronously. The file deletions above have already happened whatever
            // the outcome here.
            editor.putBoolean("kurye.environment.migratedV2", true).apply();
        }
        try {
            MasterKey.Builder keyBuilder = new MasterKey.Builder(this);
            keyBuilder.setKeyScheme(MasterKey.KeyScheme.AES256_GCM);
            // A thrown error becomes a Kotlin failure value, which is not SharedPreferences, so it
            // is caught by the type check below just like any other non-preferences result.
            securePrefs = EncryptedPrefs.create(this, keyBuilder.build());
        } catch (Throwable error) {
            securePrefs = ResultKt.createFailure(error);
        }
        // Plain preferences stand in when encrypted storage cannot be opened.
        if (!(securePrefs instanceof SharedPreferences)) {
            securePrefs = getSharedPreferences("kurye.secure.fallback", Context.MODE_PRIVATE);
        }
        AuthPrefs.prefs = (SharedPreferences) securePrefs;
        // Removes a leftover staging token from whichever store was chosen above.
        if (AuthPrefs.prefs.contains("token.STAGING")) {
            AuthPrefs.prefs.edit().remove("token.STAGING").apply();
        }
        LocalFileStore.dir = getFilesDir();
        // The session's first sync reads the location permission at once, so the tracker has its
        // context and settings before the session is built.
        LocationTracker.context = getApplicationContext();
        LocationTracker.prefs = getSharedPreferences("kurye.settings", Context.MODE_PRIVATE);
        SessionManager.Companion companion = SessionManager.Companion;
        SessionManager sessionManagerInstance = SessionManager.instance;
        // Lazily creates the singleton. The second read inside the lock reuses an instance another
        // thread may have created while this one waited.
        if (sessionManagerInstance == null) {
            synchronized (companion) {
                sessionManagerInstance = SessionManager.instance;
                if (sessionManagerInstance == null) {
                    Context applicationContext = getApplicationContext();
                    sessionManagerInstance = new SessionManager(applicationContext);
                    SessionManager.instance = sessionManagerInstance;
                }
            }
        }
        CoroutineScope trackerScope = sessionManagerInstance.scope;
        CourierSession trackerApi = sessionManagerInstance.api;
        File queueFile = new File(LocalFileStore.dir, "location-queue.json");
        // The queue is backed by the same file name that the staging migration deletes.
        LocationBuffer queue = LocationTracker.queue = new LocationBuffer(queueFile);
        MapCallbackSwitch uploadHandler = new MapCallbackSwitch(11);
        LocationTracker.uploader = new LocationUploader(queue, trackerApi, trackerScope, uploadHandler);
        // The tracker's interval is stored in seconds; for example, 30 becomes 30000 ms, and the
        // 1000L literal makes the product a long.
        LocationTracker.INSTANCE.getUploader().intervalMillis = LocationTracker.getIntervalSeconds() * 1000L;
        LocationTracker.INSTANCE.getUploader().intervalHandler = new MapCallbackSwitch(14);
        // Runs only after the queue, uploader and its interval are in place.
        LocationTracker.prepare();
        CoroutineScope pushScope = sessionManagerInstance.scope;
        CourierSession pushApi = sessionManagerInstance.api;
        Context applicationContext = getApplicationContext();
        PushRegistrar.appContext = applicationContext;
        PushRegistrar.scope = pushScope;
        PushRegistrar.api = pushApi;
        NotificationManager notificationManager = applicationContext.getSystemService(NotificationManager.class);
        // Channels must exist before notifications are posted on
        // them, and recreating an existing one keeps settings the user changed.
        NotificationChannel ordersChannel = new NotificationChannel("orders", "Paketler", NotificationManager.IMPORTANCE_HIGH);
        ordersChannel.setDescription("Geri al\u0131nan ve iptal edilen paketler; vardiya hat\u0131rlatmalar\u0131.");
        notificationManager.createNotificationChannel(ordersChannel);
        NotificationChannel newPackageChannel = new NotificationChannel("kurye_yeni_paket", "Yeni paket", NotificationManager.IMPORTANCE_HIGH);
        newPackageChannel.setDescription("Size yeni paket atand\u0131\u011f\u0131nda uzun ve y\u00fcksek sesli uyar\u0131 (motorda duyulsun diye).");
        Context pushContext = PushRegistrar.appContext;
        // Points at the raw resource yeni_paket inside this app's own package, so the channel
        // plays the app's bundled sound with the alerter's audio attributes.
        Uri uri = Uri.parse("android.resource://" + pushContext.getPackageName() + "/raw/yeni_paket");
        newPackageChannel.setSound(uri, VibrationAlerter.audioAttributes);
        newPackageChannel.enableVibration(true);
        newPackageChannel.setVibrationPattern(VibrationAlerter.vibrationPattern);
        newPackageChannel.enableLights(true);
        newPackageChannel.setLightColor(-1546982);
        newPackageChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        notificationManager.createNotificationChannel(newPackageChannel);
        LocationTracker.INSTANCE.getUploader().offShiftHandler = new RunnableTask(sessionManagerInstance, 0);
        // Resumes tracking after a restart only when the stored shift-open flag is set and a login
        // exists; either one alone is not enough.
        if (LocationTracker.getPrefs().getBoolean(PrefKeys.shiftOpenKey(), false) && AuthPrefs.isLoggedIn()) {
            LocationTracker.startTracking();
        }
        // Runs only after the registrar's context, scope and api were assigned above.
        PushRegistrar.retryPendingRegistration(false);
        // The observer receives process-wide foreground and background events and shares the same
        // session instance.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppLifecycleObserver(sessionManagerInstance));
    }
}
