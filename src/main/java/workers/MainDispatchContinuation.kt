package workers

import p.Q0_2

internal suspend fun app.courier.D_2.awaitPress(callback: u.k0_2) {
    val down = Q0_2.d(this, m0.j_2.Main)
    // Nothing is reported when d returns null. callback.g must hold a PressHandler, or the cast
    // throws.
    if (down != null) {
        (callback.g as PressHandler).onPress()
    }
}
