package app.courier.session

/** Kurye verisini yeniden senkronize eder. */
suspend fun refreshCourier(session: SessionManager) {
    // Only courier data is synced; deliveries and push registration are left alone.
    session.auth.sync()
}
