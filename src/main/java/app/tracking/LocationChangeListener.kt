package app.tracking

/** Told by LocationTracker.setLocationInterval when the server changes the interval. */
fun interface LocationChangeListener {
    fun onIntervalChanged()
}
