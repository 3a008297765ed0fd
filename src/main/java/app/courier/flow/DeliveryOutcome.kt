package app.courier.flow

import com.zalnonor.kurye.data.ActionBody
import com.zalnonor.kurye.domain.PaymentMethod
import kotlin.math.abs

/**
 * What DeliveredDialog hands on: the method (null for an online order), the amount in kuruş and the
 * reason for a difference (null when the amount is the expected one).
 */
data class DeliveryOutcome(val method: PaymentMethod?, val amount: Int, val reason: String?)

// The DELIVERED body, as SubmitDeliveredPayment.kt builds it: "online" or the method's code, and the
// amount as "12.34".
fun DeliveryOutcome.toActionBody() = ActionBody(
    null, null, null,
    method?.code ?: "online",
    liraText(amount),
    null, reason, null,
)

/** An amount in kuruş as the API's text: 1234 gives "12.34", -5 gives "-0.05". */
fun liraText(amount: Int) = "${if (amount < 0) "-" else ""}${abs(amount / 100)}.${abs(amount % 100).toString().padStart(2, '0')}"
