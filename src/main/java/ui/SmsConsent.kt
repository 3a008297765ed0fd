@file:JvmName("SmsConsent")

package ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import app.courier.actions.ResultCallbackHandler
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * SMS kodunu kullanıcının onayıyla okur: [enabled] iken gelen SMS için onay ekranını açar ve
 * mesajdaki kodu [onCode]'a verir.
 */
@Composable
fun SmsCodeListener(enabled: Boolean, onCode: (String) -> Unit) {
    val context = LocalContext.current
    // The consent result may come after a recomposition; it reaches the latest callback.
    val currentOnCode = rememberUpdatedState(onCode)
    val handler = remember { ResultCallbackHandler(currentOnCode as MutableState<*>, 2) }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        handler.invoke(it)
    }
    DisposableEffect(enabled) {
        SmsRetrieverEffect(enabled, context, launcher).invoke(this) as DisposableEffectResult
    }
}

/** SMS beklenmediğinde bırakılacak bir şey yok. */
class EmptyEffect(private val kind: Int) : DisposableEffectResult {
    override fun dispose() {}
}

/** SMS geldiğinde Play services'in onay ekranını başlatır. */
class SmsReceiver(private val launcher: ActivityResultLauncher<Intent>) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
        @Suppress("DEPRECATION")
        val status = intent.extras?.get(SmsRetriever.EXTRA_STATUS) as? Status ?: return
        if (status.statusCode != CommonStatusCodes.SUCCESS) return
        @Suppress("DEPRECATION")
        val consent = intent.getParcelableExtra<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT) ?: return
        runCatching { launcher.launch(consent) }
    }
}

/** Ekran kapanınca ya da kod beklenmez olunca alıcıyı kaldırır. */
class SmsDisposable(
    private val scope: DisposableEffectScope,
    private val context: Context,
    private val receiver: BroadcastReceiver,
) : DisposableEffectResult {
    override fun dispose() {
        runCatching { context.unregisterReceiver(receiver) }
    }
}
