package app.login

import android.content.SharedPreferences
import com.zalnonor.kurye.domain.Courier
import kotlin.reflect.typeOf
import kotlinx.serialization.serializer
import util.Environments

/** The secure store (encrypted prefs, or the plain fallback): one login token per environment. */
object AuthPrefs {
    lateinit var prefs: SharedPreferences

    @JvmStatic
    fun tokenKey(): String = "token." + Environments.current().name

    @JvmStatic
    fun isLoggedIn(): Boolean = prefs.getString(tokenKey(), null) != null

    /** The logged-in courier's id, from the cached profile; null before it is known. */
    @JvmStatic
    fun currentUserId(): String? =
        if (isLoggedIn()) (LocalFileStore.read("me.json", serializer(typeOf<Courier>())) as Courier?)?.id?.toString() else null
}
