package ru.hh.shared.feature.suggestions.role.domain.mvi

import ru.hh.shared.core.dictionaries.domain.model.ProfessionalRole

/**
 * The roles picked in [feature], in the order picked; ids that no loaded category holds are left out.
 */
fun selectedProfessionalRoles(feature: SuggestProfessionalRoleFeature): List<ProfessionalRole> {
    val state = feature.state
    val roles = state.categories.flatMap { it.roles }.associateBy { it.id }
    return state.selectedRoleIds.mapNotNull { roles[it] }
}
