package ru.hh.applicant.feature.profile.presentation.screens.edit_additional_language.model

/**
 * The additional language sheet as it shows: its fields, whether they may be changed (adding, or
 * editing once asked), whether the language may be deleted (an edited one) and saved (a language
 * with its level chosen).
 */
data class EditAdditionalLanguageBottomSheetUiState(
    val items: List<EditAdditionalLanguageItem>,
    val isEditMode: Boolean,
    val isDeleteVisible: Boolean,
    val isSaveEnabled: Boolean,
)
