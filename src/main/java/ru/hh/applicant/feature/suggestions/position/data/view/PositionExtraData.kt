/*
 * Serializable holder that passes forbidden positions as suggest extras; its fixed
 * serialVersionUID is set explicitly, not computed from the class shape.
 */
package ru.hh.applicant.feature.suggestions.position.data.view

import java.io.Serializable
import ru.hh.applicant.core.model.suggest_params.ForbiddenPosition

data class PositionExtraData(
    val forbiddenPositions: List<ForbiddenPosition>
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
