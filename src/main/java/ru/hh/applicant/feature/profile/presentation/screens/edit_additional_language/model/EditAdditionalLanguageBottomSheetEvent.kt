package ru.hh.applicant.feature.profile.presentation.screens.edit_additional_language.model

/**
 * What the additional language sheet's view model asks of its sheet: to close after a button
 * ([AutoResponseListState]) or because the feature asks to ([Dismiss]).
 */
sealed interface EditAdditionalLanguageBottomSheetEvent {
    data object AutoResponseListState : EditAdditionalLanguageBottomSheetEvent
    data object Dismiss : EditAdditionalLanguageBottomSheetEvent
}
