package app.tracking

/** Told when the server changes the recording interval, so location updates can be re-requested. */
fun interface LocationChangeListener {
    fun onIntervalChanged()
}
