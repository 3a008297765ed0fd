package workers

/** Sends one gesture either to the mouse handler or to the touch handler, based on its first down event. */
internal suspend fun app.courier.D_2.handleGesture(
    mouseObserver: MouseGestureObserver,
    mouseState: A4.i_2,
    touchObserver: u.g0_2,
) {
    val down = awaitDown()
    // Mouse path only when a button of mask 0x21 is down and no change reports b().
    if (isMouseEvent(down) && (down.c and 0x21) != 0 && down.a.none { it.b() }) {
        handleMouseGesture(mouseObserver, mouseState, down)
    } else if (!isMouseEvent(down)) {
        handleTouchGesture(touchObserver, down)
    }
}
