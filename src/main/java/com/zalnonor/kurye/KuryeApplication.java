package com.zalnonor.kurye;

import callbacks.TickHandler;

import app.network.client.CacheFileFilter;
import app.network.client.Environment;
import app.network.client.EnvironmentResolver;

import handlers.UploadHandler;

import intrinsics.KotlinIntrinsics;

import keystore.MasterKeyBuilder;

import app.login.AppPreferences;
import app.login.AuthPrefs;
import app.login.LocalFileStore;
import app.login.PrefKeys;

import network.ApiClient;

import outcome.Failures;
import outcome.Outcomes;

import app.push.PushRegistrar;
import app.push.VibrationAlerter;

import scope.AppScope;

import security.EncryptedPrefs;

import app.courier.session.RunnableTask;
import app.courier.session.SessionManager;
import session.SessionManagerCompanion;

import support.KeySchemes;

import app.tracking.LocationTracker;
import app.tracking.LocationUploader;

import ui.AppLifecycleObserver;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.security.keystore.KeyGenParameterSpec;

import androidx.lifecycle.C_2;

import com.zalnonor.kurye.core.location.LocationBuffer;

import java.io.File;

public final class KuryeApplication extends Application {
    @Override
    public void onCreate() {
        Object securePrefs;
        super.onCreate();
        // Must be assigned before the migration below, which reads and edits this store. Mode 0
        // keeps the file private to the app.
        AppPreferences.prefs = getSharedPreferences("kurye.settings", 0);
        File filesDir = getFilesDir();
        // One-time migration of the stored environment; drops data left over from staging.
        if (!AppPreferences.prefs.getBoolean("kurye.environment.migratedV2", false)) {
            // A missing or unrecognized stored environment leaves the key untouched.
            String string = AppPreferences.prefs.getString("kurye.environment", null);
            boolean wasStaging = KotlinIntrinsics.areEqual(string, "STAGING");
            SharedPreferences.Editor editor = AppPreferences.prefs.edit();
            Environment environment = EnvironmentResolver.findEnvironment(string);
            if (environment != null) {
                editor.putString("kurye.environment", environment.name());
            }
            if (wasStaging) {
                editor.remove("kurye.shiftOpen.STAGING");
                try {
                    // Queued locations and actions from staging are discarded. A failed delete is
                    // caught and does not stop the migration.
                    new File(filesDir, "location-queue.json").delete();
                    new File(filesDir, "action-queue.json").delete();
                } catch (Throwable error) {
                    Failures.create(error);
                }
            }
            try {
                // Cache files are cleared whatever the previous environment was. A null listing is
                // skipped.
                File[] files = filesDir.listFiles(new CacheFileFilter());
                if (files != null) {
                    for (File file : files) {
                        file.delete();
                    }
                }
            } catch (Throwable error) {
                Failures.create(error);
            }
            // The flag goes in the same edit as the other changes, so they are applied together.
            // apply() writes asynchronously.
            editor.putBoolean("kurye.environment.migratedV2", true).apply();
        }
        try {
            MasterKeyBuilder keyBuilder = new MasterKeyBuilder(this);
            if (KeySchemes.ordinal(1) != 0) {
                throw new IllegalArgumentException("Unsupported scheme: ".concat("AES256_GCM"));
            }
            // A key scheme cannot be combined with a key spec already set on the builder.
            if ((KeyGenParameterSpec) keyBuilder.keyGenSpec != null) {
                throw new IllegalArgumentException("KeyScheme set after setting a KeyGenParamSpec");
            }
            keyBuilder.keyScheme = 1;
            securePrefs = EncryptedPrefs.create(this, keyBuilder.build());
        } catch (Throwable error) {
            securePrefs = Failures.create(error);
        }
        // Plain preferences stand in when encrypted storage cannot be opened.
        if (Outcomes.exceptionOrNull(securePrefs) != null) {
            securePrefs = getSharedPreferences("kurye.secure.fallback", 0);
        }
        AuthPrefs.prefs = (SharedPreferences) securePrefs;
        // Checked on every launch, independently of the migration flag.
        if (AuthPrefs.prefs.contains("token.STAGING")) {
            AuthPrefs.prefs.edit().remove("token.STAGING").apply();
        }
        LocalFileStore.dir = getFilesDir();
        SessionManagerCompanion companion = SessionManager.Companion;
        SessionManager sessionManagerInstance = SessionManager.instance;
        // Double-checked locking on the companion, so only one SessionManager is created even
        // under concurrent initialization.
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
        AppScope trackerScope = sessionManagerInstance.scope;
        ApiClient trackerApi = sessionManagerInstance.api;
        LocationTracker.context = getApplicationContext();
        LocationTracker.prefs = getSharedPreferences("kurye.settings", 0);
        File queueFile = new File(LocalFileStore.dir, "location-queue.json");
        // This is the same file the staging migration deletes.
        LocationBuffer queue = LocationTracker.queue = new LocationBuffer(queueFile);
        UploadHandler uploadHandler = new UploadHandler(11);
        LocationTracker.uploader = new LocationUploader(queue, trackerApi, trackerScope, uploadHandler);
        // The 1000L literal makes the product a long, so a large interval cannot overflow int.
        LocationTracker.getTicker().intervalMillis = LocationTracker.getIntervalSeconds() * 1000L;
        LocationTracker.getTicker().tickHandler = new TickHandler(14);
        // Runs only after the queue, uploader and ticker interval are in place.
        LocationTracker.prepare();
        AppScope pushScope = sessionManagerInstance.scope;
        ApiClient pushApi = sessionManagerInstance.api;
        Context applicationContext = getApplicationContext();
        PushRegistrar.context = applicationContext;
        PushRegistrar.scope = pushScope;
        PushRegistrar.api = pushApi;
        NotificationManager notificationManager = applicationContext.getSystemService(NotificationManager.class);
        // Importance 4 is IMPORTANCE_HIGH. Channels must exist before notifications are posted on
        // them, and recreating an existing one keeps settings the user changed.
        NotificationChannel ordersChannel = new NotificationChannel("orders", "Paketler", 4);
        ordersChannel.setDescription("Geri al\u0131nan ve iptal edilen paketler; vardiya hat\u0131rlatmalar\u0131.");
        notificationManager.createNotificationChannel(ordersChannel);
        NotificationChannel newPackageChannel = new NotificationChannel("kurye_yeni_paket", "Yeni paket", 4);
        newPackageChannel.setDescription("Size yeni paket atand\u0131\u011f\u0131nda uzun ve y\u00fcksek sesli uyar\u0131 (motorda duyulsun diye).");
        Context pushContext = PushRegistrar.context;
        // Refers to the raw resource yeni_paket in this app's own package.
        Uri uri = Uri.parse("android.resource://" + pushContext.getPackageName() + "/raw/yeni_paket");
        newPackageChannel.setSound(uri, VibrationAlerter.audioAttributes);
        newPackageChannel.enableVibration(true);
        newPackageChannel.setVibrationPattern(VibrationAlerter.vibrationPattern);
        newPackageChannel.enableLights(true);
        newPackageChannel.setLightColor(-1546982);
        newPackageChannel.setLockscreenVisibility(1);
        notificationManager.createNotificationChannel(newPackageChannel);
        LocationTracker.getTicker().tickTask = new RunnableTask(sessionManagerInstance, 0);
        // Tracking resumes only when a shift was left open and the user is still logged in.
        if (LocationTracker.getPrefs().getBoolean(PrefKeys.shiftOpenKey(), false) && AuthPrefs.isLoggedIn()) {
            LocationTracker.startTracking();
        }
        PushRegistrar.retryPendingRegistration(false);
        C_2.m.j.a(new AppLifecycleObserver(sessionManagerInstance));
    }
}
