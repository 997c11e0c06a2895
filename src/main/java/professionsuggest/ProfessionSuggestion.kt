package professionsuggest

import ru.hh.applicant.core.model.suggest_result.position.ProfessionalRoleItem

/**
 * A position the server suggests for a typed text, with its professional roles.
 */
data class ProfessionSuggestion(
    val id: String,
    val text: String,
    val professionalRoles: List<ProfessionalRoleItem>,
)
