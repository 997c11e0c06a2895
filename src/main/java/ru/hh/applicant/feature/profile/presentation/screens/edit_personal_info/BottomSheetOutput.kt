package ru.hh.applicant.feature.profile.presentation.screens.edit_personal_info

/**
 * What the personal info sheet's view model asks of its sheet: to give way to the screen it opens
 * next, to close, or to tell a message or an error.
 */
sealed interface BottomSheetOutput {
    data object Close : BottomSheetOutput
    data object Exit : BottomSheetOutput
    data class ShowMessage(val message: Int) : BottomSheetOutput
    data class ShowError(val error: Throwable) : BottomSheetOutput
}
