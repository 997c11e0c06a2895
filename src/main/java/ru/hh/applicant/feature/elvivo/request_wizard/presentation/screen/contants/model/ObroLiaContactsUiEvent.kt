package ru.hh.applicant.feature.elvivo.request_wizard.presentation.screen.contants.model

/**
 * A contact the request wizard's contacts step found wrong, with the text to show under its field.
 */
sealed interface ObroLiaContactsUiEvent {
    data class PhoneError(val message: String) : ObroLiaContactsUiEvent

    data class EmailError(val message: String) : ObroLiaContactsUiEvent
}
