package suggestion

import ru.hh.applicant.core.model.suggest_result.position.ProfessionalRoleItem

/**
 * One suggestion of a search: its text and, for a position, the professional roles it belongs to.
 */
data class SuggestionItem(
    val text: String,
    val professionalRoles: List<ProfessionalRoleItem> = emptyList(),
)
