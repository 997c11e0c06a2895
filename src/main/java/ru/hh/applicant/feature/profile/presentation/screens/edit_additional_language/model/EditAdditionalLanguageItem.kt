package ru.hh.applicant.feature.profile.presentation.screens.edit_additional_language.model

import ru.hh.shared.core.ui.alrorix.component.suggestions.select.activator.SelectActivatorSpec

/** A field of the additional language sheet: how its select activator shows, and which field it is. */
data class EditAdditionalLanguageItem(
    val spec: SelectActivatorSpec,
    val type: EditAdditionalLanguageType,
)
