package app.push

/** What a push message (or the notification intent it opens) says: which delivery, and what happened to it. */
data class PushPayload(@JvmField val deliveryId: Int?, @JvmField val type: String?) {
    companion object {
        /** Reads the data keys as MainActivity reads the intent extras; an id that is not a number is null. */
        fun parse(data: Map<String, String>): PushPayload =
            PushPayload(data["delivery_id"]?.toIntOrNull(), data["type"])
    }
}
