package ru.hh.applicant.feature.resume.core.network.model.error

import ru.hh.applicant.feature.resume.core.network.model.error.education.EducationErrors
import ru.hh.applicant.feature.resume.core.network.model.error.position.PositionInfoErrors
import ru.hh.shared.core.conditions.FieldCondition

/**
 * The conditions that a resume's fields break, section by section; a null condition is a field
 * without error. [recommendation] is the error of the list of recommendations itself (too few of
 * them), [recommendationItems] those of its items.
 */
data class FullResumeInfoErrors(
    val positionInfo: PositionInfoErrors = PositionInfoErrors(),
    val education: EducationErrors = EducationErrors(),
    val recommendation: FieldCondition? = null,
    val recommendationItems: List<RecommendationErrors> = emptyList(),
) {
    companion object {
        val EMPTY = FullResumeInfoErrors()
    }
}
