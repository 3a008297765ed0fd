package app.courier.actions

/** What replaces the list: the menu's screens here, the shift markers and the delivery events. */
abstract class PendingState
