package workers

/** Reports for every event seen in the initial pass whether it is not a mouse event. */
internal suspend fun app.courier.D_2.reportTouchInput(onChange: (Boolean) -> Unit): Nothing {
    // Never returns normally. It ends only by cancellation or when b throws.
    while (true) {
        val event = b(m0.j_2.Initial)
        onChange(!isMouseEvent(event))
    }
}
