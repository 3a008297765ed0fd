package app.courier.session;

/**
 * What a queued delivery action came to (DeliveryRepository.enqueueAction):
 * PendingSyncState.ACCEPTED (sent), PENDING (kept in the queue) or Rejected.
 */
public abstract class ShiftResult {
}
