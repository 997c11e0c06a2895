package ru.hh.applicant.feature.profile.presentation.screens.edit_additional_language

/** Whether the additional language sheet adds a language to the profile or edits one it holds. */
enum class EditAdditionalLanguageBottomSheetType {
    ADD,
    EDIT,
}
