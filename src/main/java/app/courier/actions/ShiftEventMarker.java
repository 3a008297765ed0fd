/*
 * Four fixed PendingState singletons for flows that carry no delivery. Callers select a flow by
 * reference to one of these fields.
 */
package app.courier.actions;

public final class ShiftEventMarker extends PendingState {
    public static final ShiftEventMarker endShift;
    public static final ShiftEventMarker privacyNotice;
    public static final ShiftEventMarker locationPermission;
    public static final ShiftEventMarker shiftSummary;

    static {
        // Each field gets its own instance, so the four markers are distinct objects even though
        // they carry no data.
        ShiftEventMarker start = new ShiftEventMarker();
        endShift = start;
        ShiftEventMarker end = new ShiftEventMarker();
        privacyNotice = end;
        ShiftEventMarker scan = new ShiftEventMarker();
        locationPermission = scan;
        ShiftEventMarker claim = new ShiftEventMarker();
        shiftSummary = claim;
    }
}
