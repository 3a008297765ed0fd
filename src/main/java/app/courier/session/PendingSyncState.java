package app.courier.session;

/**
 * Two stateless markers; only identity tells ACCEPTED (sent) apart from PENDING (still queued).
 */
public final class PendingSyncState extends ShiftResult {
   public static final PendingSyncState ACCEPTED = new PendingSyncState();
   public static final PendingSyncState PENDING = new PendingSyncState();
}
