package app.courier.session;

/**
 * Two stateless markers; only identity tells ENDED apart from PAUSED.
 */
public final class PendingSyncState extends ShiftResult {
   public static final PendingSyncState ENDED = new PendingSyncState();
   public static final PendingSyncState PAUSED = new PendingSyncState();
}
