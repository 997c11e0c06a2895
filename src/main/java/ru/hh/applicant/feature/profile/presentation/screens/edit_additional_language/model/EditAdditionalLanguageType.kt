package ru.hh.applicant.feature.profile.presentation.screens.edit_additional_language.model

/** The additional language sheet's fields: the language and its level. */
enum class EditAdditionalLanguageType {
    EDIT_LANGUAGE,
    EDIT_LANGUAGE_LEVEL,
}
