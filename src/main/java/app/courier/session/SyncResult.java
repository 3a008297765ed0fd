package app.courier.session;

/**
 * What ending a shift came to (CourierHost.end): ShiftEnded, HasActiveDeliveries or SyncFailed.
 */
public abstract class SyncResult {
}
