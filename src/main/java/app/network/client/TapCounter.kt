package app.network.client

import android.os.SystemClock

/** Gizli sunucu seçicisi: art arda yedi dokunuşta bir kez açılır. */
class TapCounter {
    private var count = 0
    private var lastTap = 0L

    /** Dokunuşu sayar; yedincisinde true döner ve sayım baştan başlar. */
    fun register(): Boolean {
        val now = SystemClock.elapsedRealtime()
        // A pause longer than the window starts the count again.
        if (now - lastTap > WINDOW_MS) count = 0
        lastTap = now
        count++
        if (count < TAPS) return false
        count = 0
        return true
    }

    companion object {
        private const val TAPS = 7
        private const val WINDOW_MS = 1500L

        @JvmStatic
        fun registerTap(counter: TapCounter): Boolean = counter.register()
    }
}
