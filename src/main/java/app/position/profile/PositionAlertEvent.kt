/*
 * Sealed alert event type, with a case for a forbidden error.
 */
package app.position.profile

sealed interface PositionAlertEvent {
    data object ShowAlertForbiddenError : PositionAlertEvent
}
