package workers

import app.login.H5

internal suspend fun app.courier.F_2.detectPresses(owner: PressGestureOwner, handler: PressHandler) {
    // handler is wrapped once and shared by every awaitPress call.
    val callback = u.k0_2(3, handler)
    H5.b(this) { awaitPress(callback) }
}
