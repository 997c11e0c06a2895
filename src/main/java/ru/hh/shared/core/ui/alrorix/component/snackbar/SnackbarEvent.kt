package ru.hh.shared.core.ui.alrorix.component.snackbar

/**
 * What the user did with a host's snackbar, as its [SnackbarHostState.events] tell it.
 */
sealed interface SnackbarEvent {

    /**
     * The snackbar's action was tapped; [payload] is what its [SnackbarAction] carries.
     */
    data class ActionClick(val payload: Any?) : SnackbarEvent

    /**
     * The snackbar went (its time ran out or it was hidden) without its action; [payload] is its
     * appearance's.
     */
    data class Dismiss(val payload: Any?) : SnackbarEvent
}
