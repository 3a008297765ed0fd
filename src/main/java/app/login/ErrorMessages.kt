package app.login

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.courier2.TextStyles
import app.courier2.localPalette
import app.network.client.ApiException

/** Hataların kullanıcıya gösterilen metni. */
object ErrorMessages {
    /** ApiException kendi metnini verir; başka bir hata için genel metin. */
    @JvmStatic
    fun messageFor(e: Throwable): String =
        (e as? ApiException)?.getUserMessage() ?: "Bir hata oluştu. Tekrar deneyin."

    /** Hata satırı; [message] yoksa hiçbir şey çizmez. */
    @JvmStatic
    @Composable
    fun ErrorBanner(message: String?) {
        if (message != null) {
            Text(message, color = Color(localPalette.current.red.toULong()), style = TextStyles.labelLarge)
        }
    }
}
