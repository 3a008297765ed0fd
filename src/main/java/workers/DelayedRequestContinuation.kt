package workers

internal suspend fun d4.u_2.animateToTarget(animatable: m.d_2, target: Z.c_2) {
    // The spec comes from the receiver, not from the caller.
    animatable.b(target, animationSpec)
}
