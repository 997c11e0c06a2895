/*
 * Chosen position text with its professional roles and the requestCode it answers. It also records
 * whether the choice came from popular items, suggestions or typed input, and defaults to
 * suggestions.
 */
package ru.hh.applicant.feature.suggestions.position.facade

import ru.hh.applicant.core.model.suggest_result.position.ProfessionalRoleItem

data class PositionSuggestResult(
    val requestCode: Int,
    val text: String,
    val professionalRoles: List<ProfessionalRoleItem>,
    val resultSource: ResultSource = ResultSource.FROM_SUGGESTIONS
) {
    enum class ResultSource {
        FROM_POPULAR,
        FROM_SUGGESTIONS,
        FROM_USER_INPUT
    }
}
