package ru.hh.applicant.feature.profile.presentation.screens.edit_additional_language.model

/**
 * What the additional language sheet's view model asks of its sheet: to close after a button
 * ([Close]) or because the feature asks to ([Dismiss]).
 */
sealed interface EditAdditionalLanguageBottomSheetEvent {
    data object Close : EditAdditionalLanguageBottomSheetEvent
    data object Dismiss : EditAdditionalLanguageBottomSheetEvent
}
