package security

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

/** The secure store of the login tokens, encrypted under the app's master key. */
object EncryptedPrefs {
    @JvmStatic
    fun create(context: Context, masterKey: MasterKey): SharedPreferences = EncryptedSharedPreferences.create(
        context,
        "kurye.secure",
        masterKey,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
    )
}
