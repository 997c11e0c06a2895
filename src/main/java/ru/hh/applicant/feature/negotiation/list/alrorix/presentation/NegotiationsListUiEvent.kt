package ru.hh.applicant.feature.negotiation.list.alrorix.presentation

import androidx.annotation.StringRes

/**
 * What the negotiation list's view model asks its screen to do once.
 */
sealed class NegotiationsListUiEvent {

    /** Open the alert that deletes the chosen negotiation. */
    object DeleteAlertEvent : NegotiationsListUiEvent()

    /** Open the alert that declines (withdraws) the chosen negotiation. */
    object DeclineAlertEvent : NegotiationsListUiEvent()

    data class ErrorSnackbarEvent(@StringRes val messageRes: Int) : NegotiationsListUiEvent()

    data class MessageSnackbarEvent(@StringRes val messageRes: Int) : NegotiationsListUiEvent()

    object ScrollToTopEvent : NegotiationsListUiEvent()
}
