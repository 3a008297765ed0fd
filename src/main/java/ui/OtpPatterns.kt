package ui

/** The login code in an SMS: group 1 is the first run of four to six digits that stands alone. */
object OtpPatterns {
    @JvmField
    val sms = Regex("(?<!\\d)(\\d{4,6})(?!\\d)")
}
