package rolesuggest

import ru.hh.shared.core.dictionaries.domain.model.ProfessionalRole

/**
 * The professional roles picked in the professional roles suggest.
 */
data class ProfessionalRolesResult(
    val professionalRoles: List<ProfessionalRole>,
)
