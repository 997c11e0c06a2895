package app.position.profile

/**
 * One-off alert events; a data object gives fixed equality and a readable toString.
 */
internal sealed interface PositionAlertEvent {
    data object ShowAlertForbiddenError : PositionAlertEvent
}
