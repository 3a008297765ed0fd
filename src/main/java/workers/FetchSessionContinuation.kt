package workers

import app.login.H5

internal suspend fun app.courier.F_2.detectSelectionGestures(mouseObserver: MouseGestureObserver, touchObserver: u.g0_2) {
    // Read once before any gesture and reused for all of them.
    val configuration = s0.f_2.s(this).x
    // Shared by every gesture of this pointer input.
    val mouseState = A4.i_2(configuration)
    H5.b(this) {
        handleGesture(mouseObserver, mouseState, touchObserver)
    }
}
