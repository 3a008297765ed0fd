package app.tracking

/**
 * The location permission as the server and the screens see it. Screens key a title on the
 * ordinal (1: precise location needed, 3: permission off), so the order is part of the contract.
 */
enum class PermissionState(val apiValue: String) {
    NOT_DETERMINED("not_determined"),
    WHEN_IN_USE("when_in_use"),
    ALWAYS("always"),
    DENIED("denied"),
}
