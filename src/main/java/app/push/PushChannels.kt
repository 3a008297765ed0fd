/*
 * Registers the new-package notification channel once, taking its vibration pattern and audio
 * attributes from VibrationAlerter so the system alert and the in-app vibration match.
 */
package app.push

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.net.Uri

/** Creates the "kurye_yeni_paket" channel as KuryeApplication does, unless it exists already. */
fun Context.createPushNotificationChannelIfNeeded() {
    val manager = getSystemService(NotificationManager::class.java) ?: return
    // An existing channel ends the call here and is left as it was, so repeated calls create
    // nothing and never change the sound or vibration it already has.
    if (manager.getNotificationChannel("kurye_yeni_paket") != null) return
    val channel = NotificationChannel("kurye_yeni_paket", "Yeni paket", NotificationManager.IMPORTANCE_HIGH)
    channel.description = "Size yeni paket atandığında uzun ve yüksek sesli uyarı (motorda duyulsun diye)."
    channel.setSound(Uri.parse("android.resource://$packageName/raw/yeni_paket"), VibrationAlerter.audioAttributes)
    channel.enableVibration(true)
    channel.vibrationPattern = VibrationAlerter.vibrationPattern
    channel.enableLights(true)
    channel.lightColor = 0xFFE8651A.toInt()
    channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
    manager.createNotificationChannel(channel)
}
