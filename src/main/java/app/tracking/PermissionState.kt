package app.tracking

/** The location permission as the server and the screens see it. */
enum class PermissionState(val apiValue: String) {
    NOT_DETERMINED("not_determined"),
    WHEN_IN_USE("when_in_use"),
    ALWAYS("always"),
    DENIED("denied"),
}
