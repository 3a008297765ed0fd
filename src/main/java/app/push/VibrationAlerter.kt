package app.push

import android.content.Context
import android.media.AudioAttributes
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The new-package alert: the pattern and audio attributes the "kurye_yeni_paket" channel and the
 * in-app vibration share, and whether the in-app alert is on (the "Sesi sustur" banner shows then).
 */
object VibrationAlerter {
    @JvmField val vibrationPattern = longArrayOf(0, 800, 400, 800, 400, 800, 400, 1500)

    @JvmField val audioAttributes: AudioAttributes = AudioAttributes.Builder()
        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
        .build()

    @JvmField val handler = Handler(Looper.getMainLooper())

    @JvmField val alertVisible = MutableStateFlow(false)

    /** Silences the alert: the banner's button and the volume keys call this. */
    @JvmStatic fun silence(context: Context) {
        context.getSystemService(Vibrator::class.java)?.cancel()
        alertVisible.value = false
    }
}
