package app.tracking

/**
 * Location permission as LocationTracker reads it: ALWAYS is precise (fine) location, WHEN_IN_USE
 * coarse only. The order is kept: ShiftScreens picks its title by ordinal (1 and 3).
 */
enum class PermissionState { NOT_DETERMINED, WHEN_IN_USE, ALWAYS, DENIED }
