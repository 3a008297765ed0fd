package app.courier.flow

import androidx.compose.runtime.MutableState
import com.zalnonor.kurye.data.ActionBody
import kotlinx.coroutines.CoroutineScope
import com.zalnonor.kurye.domain.PaymentMethod

suspend fun CoroutineScope.submitDeliveredPayment(
    paidOnline: Boolean,
    amount: Int,
    amountChanged: Boolean,
    post: suspend (ActionBody) -> String,
    busy: MutableState<Boolean>,
    message: MutableState<String?>,
    method: MutableState<PaymentMethod>,
    amountDiffReason: MutableState<String>,
) {
    busy.value = true
    message.value = null
    // If not paidOnline, the code of the selected payment method is sent in place of "online".
    val paymentType = if (paidOnline) "online" else method.value.code
    // amount is in kuruş: whole part, then two-digit fraction
    val amountText = liraText(amount)
    val diffReason = if (amountChanged) amountDiffReason.value.trim() else null
    // The kuruş amount goes as text, e.g. 1234 → "12.34", 5 → "0.05". The trimmed amountDiffReason text is
    // sent only when amountChanged is true.
    try {
        message.value = post(ActionBody(null, null, null, paymentType, amountText, null, diffReason, null))
    } catch (e: Exception) {
        message.value = e.message
    } finally {
        busy.value = false
    }
}
