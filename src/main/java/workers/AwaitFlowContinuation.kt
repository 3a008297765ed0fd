package workers

internal suspend fun app.courier.F_2.observeTouchInput(onChange: (Boolean) -> Unit) {
    // The block never returns normally, because reportTouchInput loops forever.
    D0 { reportTouchInput(onChange) }
}
