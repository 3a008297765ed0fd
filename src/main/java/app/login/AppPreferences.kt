package app.login

import android.content.SharedPreferences

/** The app's plain settings, "kurye.settings"; KuryeApplication opens them first thing. */
object AppPreferences {
    lateinit var prefs: SharedPreferences
}
