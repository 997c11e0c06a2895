package ru.hh.shared.feature.suggestions.role.presentation.professional_role.model

import ru.hh.shared.core.dictionaries.domain.model.ProfessionalCategory

/**
 * What the role step opens with: the category whose roles it shows and the resume they are picked
 * for, if any.
 */
data class SuggestProfessionalRoleParams(
    val category: ProfessionalCategory,
    val resumeId: String?,
)
