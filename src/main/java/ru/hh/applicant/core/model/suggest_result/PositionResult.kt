package ru.hh.applicant.core.model.suggest_result

import java.io.Serializable
import ru.hh.applicant.core.model.suggest_result.position.ProfessionalRoleItem

/**
 * The position chosen in the position suggestions, its professional roles, and where it was
 * chosen.
 */
data class PositionResult(
    val title: String,
    val professionalRoles: List<ProfessionalRoleItem> = emptyList(),
    val resultSource: ResultSource = ResultSource.FROM_SUGGESTIONS,
) : Serializable {

    enum class ResultSource {
        FROM_POPULAR,
        FROM_SUGGESTIONS,
        FROM_USER_INPUT
    }
}
