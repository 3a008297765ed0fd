package app.courier.flow

import androidx.compose.runtime.MutableState
import com.zalnonor.kurye.data.ActionBody
import kotlinx.coroutines.CoroutineScope
import com.zalnonor.kurye.domain.PaymentMethod
import kotlin.math.abs

suspend fun CoroutineScope.updateCourierLocation(
    available: Boolean,
    lat: Int,
    order: Boolean,
    post: suspend (ActionBody) -> String,
    busy: MutableState<Boolean>,
    message: MutableState<String?>,
    status: MutableState<PaymentMethod>,
    geo2: MutableState<String>,
) {
    busy.value = true
    message.value = null
    // When not available, the code of the selected payment method is sent in place of "online".
    val availability = if (available) "online" else status.value.code
    // value is in hundredths: whole part, then two-digit fraction
    val latText = "${if (lat < 0) "-" else ""}${abs(lat / 100)}.${abs(lat % 100).toString().padStart(2, '0')}"
    val lngValue = if (order) geo2.value.trim() else null
    // The latitude text goes in amount, e.g. 1234 → "12.34", 5 → "0.05". The trimmed geo2 text is
    // sent only when order is true.
    try {
        message.value = post(ActionBody(null, null, null, availability, latText, null, lngValue, null))
    } catch (e: Exception) {
        message.value = e.message
    } finally {
        busy.value = false
    }
}
