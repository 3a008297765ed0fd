package app.courier.actions;

/**
 * These are four distinct instances with no equals override. They compare by identity, so each
 * marker differs from the other three.
 */
public final class ShiftEventMarker extends PendingState {
    public static final ShiftEventMarker startMarker;
    public static final ShiftEventMarker endMarker;
    public static final ShiftEventMarker scanMarker;
    public static final ShiftEventMarker claimMarker;

    static {
        ShiftEventMarker start = new ShiftEventMarker();
        startMarker = start;
        ShiftEventMarker end = new ShiftEventMarker();
        endMarker = end;
        ShiftEventMarker scan = new ShiftEventMarker();
        scanMarker = scan;
        ShiftEventMarker claim = new ShiftEventMarker();
        claimMarker = claim;
    }
}
