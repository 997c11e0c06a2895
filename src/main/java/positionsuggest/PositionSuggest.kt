package positionsuggest

import ru.hh.applicant.core.model.suggest_result.position.ProfessionalRoleItem
import suggest.SuggestDataItem

/**
 * An entry of the position suggest list: a suggested position with its professional roles, or the
 * typed text itself (no roles).
 */
data class PositionSuggest(
    override val text: String,
    private val roles: List<ProfessionalRoleItem> = emptyList(),
) : SuggestDataItem {

    fun professionalRoles(): List<ProfessionalRoleItem> = roles
}
