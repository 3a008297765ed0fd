package app.courier.format

import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/** Clock times and elapsed times as the home and the shift screens show them. */
object TimeFormats {
    @JvmField val timeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")

    /** "14:05" in the device's time zone; null for a missing time. */
    @JvmStatic
    fun format(time: Instant?): String? = time?.atZone(ZoneId.systemDefault())?.format(timeFormatter)

    /** "12 dk" or "1 sa 5 dk" from [since] to [now]; null for a missing start. */
    @JvmStatic
    fun elapsed(since: Instant?, now: Instant): String? {
        if (since == null) return null
        val minutes = Duration.between(since, now).toMinutes()
        return if (minutes < 60) "$minutes dk" else "${minutes / 60} sa ${minutes % 60} dk"
    }
}
