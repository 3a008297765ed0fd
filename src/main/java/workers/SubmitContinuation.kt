package workers

import H.V0_2
import H.Y0_2

internal suspend fun d4.u_2.animateStateChanges(source: Y0_2, animatable: m.d_2) {
    val producer = u.y_2(7, source)
    val updates = f3.c_2(V0_2(producer, null))
    // The receiver is handed to the collector together with animatable.
    updates.j(C.h_2(animatable, this, 3))
}
