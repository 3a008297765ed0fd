package app.courier.session;

/**
 * What starting a shift came to (CourierHost.start): ShiftStateConstants.ACTIVE (started), IDLE
 * (location permission needed), DONE (nothing to do), or ActionFailed.
 */
public abstract class ActionResult {
}
