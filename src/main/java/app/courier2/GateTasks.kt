package app.courier2

import androidx.compose.runtime.MutableState
import app.courier.session.CourierAuth
import app.login.ErrorMessages
import kotlinx.coroutines.CoroutineScope

// The coroutines the gate screens start (LaunchedEffect and their buttons' launch).

/** Profil ekranı açılınca profili yükler. */
class ProfileLoadEffect(private val auth: CourierAuth) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = auth.sync()
}

/** Profil yüklenemediğinde "Tekrar dene". */
class ProfileRetryTask(private val auth: CourierAuth) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = auth.sync()
}

/** Onay ekranından "Çıkış yap": sunucudan çıkış, ardından yerel oturum silinir. */
class ConsentLogoutTask(private val auth: CourierAuth) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = auth.signOut()
}

/** Profil ekranından "Çıkış yap". */
class ProfileLogoutTask(private val auth: CourierAuth) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = auth.signOut()
}

/** "Onaylıyorum": onayı gönderir; hata olursa [error]'a yazar. */
class SubmitConsentTask(
    private val auth: CourierAuth,
    private val submitting: MutableState<Boolean>,
    private val error: MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        submitting.value = true
        error.value = null
        try {
            auth.submitConsent()
        } catch (e: Exception) {
            error.value = ErrorMessages.messageFor(e)
        } finally {
            submitting.value = false
        }
    }
}
