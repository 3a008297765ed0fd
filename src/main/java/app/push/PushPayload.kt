package app.push

/** What a push message is about: the delivery it names and its type ("delivery_assigned", …). */
data class PushPayload(val deliveryId: Int?, val type: String?)
