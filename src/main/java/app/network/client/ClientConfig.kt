package app.network.client

import android.os.Build

/** The app's own version, as the server and the update screen know it. */
object ClientConfig {
    @JvmField val appVersion = "1.0.4"
}

/** The device the app runs on, for the server picker's footer. */
object BuildInfo {
    @JvmField val deviceName: String = listOf(Build.MANUFACTURER, Build.MODEL).joinToString(" ")
    @JvmField val osVersion: String = Build.VERSION.RELEASE ?: ""
}
