/*
 * Shows an ErrorState in the app's dialog; dismissing it calls onDismiss.
 */
@file:JvmName("ErrorScreens")

package app.login

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.courier2.ErrorState
import app.courier2.TextStyles
import app.courier2.localPalette

/** Hata penceresi: başlık, açıklama ve "Tamam". */
@Composable
fun ErrorDialog(error: ErrorState, onDismiss: () -> Unit) {
    AppDialog(error.title, null, false, true, {}, onDismiss, "Tamam") {
        // The palette keeps colours as packed Longs, so toULong turns the secondary colour back
        // into a Compose Color.
        Text(error.message, color = Color(localPalette.current.secondary.toULong()), style = TextStyles.labelLarge)
    }
}
