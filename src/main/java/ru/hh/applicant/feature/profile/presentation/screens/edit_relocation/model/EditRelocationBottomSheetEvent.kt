package ru.hh.applicant.feature.profile.presentation.screens.edit_relocation.model

/**
 * What the relocation sheet shows once: the relocation saved, the save failed, or the question
 * before leaving with changes.
 */
sealed interface EditRelocationBottomSheetEvent {
    object Saved : EditRelocationBottomSheetEvent
    object ShowError : EditRelocationBottomSheetEvent
    object ShowAlert : EditRelocationBottomSheetEvent
}
