package ru.hh.applicant.feature.resume.core.network.model.error

import ru.hh.applicant.feature.resume.core.network.model.error.education.EducationErrors
import ru.hh.applicant.feature.resume.core.network.model.error.experience.ExperienceErrors
import ru.hh.applicant.feature.resume.core.network.model.error.position.PositionInfoErrors
import ru.hh.shared.core.conditions.FieldCondition

/**
 * The conditions that a resume's fields break, section by section; a null condition is a field
 * without error. [recommendation] is the error of the list of recommendations itself (too few of
 * them), [recommendationItems] those of its items; [experience] that of the work places' list,
 * [experienceItems] those of each work place, by its index.
 */
data class FullResumeInfoErrors(
    val positionInfo: PositionInfoErrors = PositionInfoErrors(),
    val education: EducationErrors = EducationErrors(),
    val recommendation: FieldCondition? = null,
    val recommendationItems: List<RecommendationErrors> = emptyList(),
    val experience: FieldCondition? = null,
    val experienceItems: List<ExperienceErrors?> = emptyList(),
) {
    companion object {
        val EMPTY = FullResumeInfoErrors()
    }
}
