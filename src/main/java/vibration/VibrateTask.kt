package vibration

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import app.push.VibrationAlerter

/**
 * Starts the in-app alert for a package assigned while the app is in front: the pattern repeats
 * until [VibrationAlerter.silence] silences it.
 */
class VibrateTask(private val context: Context) : Runnable {
    override fun run() {
        VibrationAlerter.alertVisible.value = true
        context.getSystemService(Vibrator::class.java)?.vibrate(
            VibrationEffect.createWaveform(VibrationAlerter.vibrationPattern, 0),
            VibrationAlerter.audioAttributes,
        )
    }
}
