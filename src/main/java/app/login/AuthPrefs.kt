package app.login

import android.content.SharedPreferences
import util.Environments

/** The secure store (encrypted prefs, or the plain fallback): one login token per environment. */
object AuthPrefs {
    lateinit var prefs: SharedPreferences

    @JvmStatic
    fun tokenKey(): String = "token." + Environments.current().name

    @JvmStatic
    fun isLoggedIn(): Boolean = prefs.getString(tokenKey(), null) != null
}
