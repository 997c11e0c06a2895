/*
 * Snackbar events: show one with the given text, or report its dismissal.
 */
package uistate

sealed class SnackEvent {
    data class ShowSnack(val message: String) : SnackEvent()
    object Dismissed : SnackEvent()
}
