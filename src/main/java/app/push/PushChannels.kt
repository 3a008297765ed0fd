package app.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context

/**
 * The new-package channel, made here when it does not exist yet; KuryeApplication makes it, with
 * its sound and vibration, at every start.
 */
fun Context.createPushNotificationChannelIfNeeded() {
    val manager = getSystemService(NotificationManager::class.java) ?: return
    if (manager.getNotificationChannel("kurye_yeni_paket") == null) {
        manager.createNotificationChannel(NotificationChannel("kurye_yeni_paket", "Yeni paket", NotificationManager.IMPORTANCE_HIGH))
    }
}
