package ru.hh.applicant.feature.resume.core.network.model.error.experience

import ru.hh.shared.core.conditions.FieldCondition

/**
 * The conditions that one work place of a resume breaks, field by field; null is a field without error.
 */
data class ExperienceErrors(
    val start: FieldCondition? = null,
    val end: FieldCondition? = null,
    val company: FieldCondition? = null,
    val position: FieldCondition? = null,
    val description: FieldCondition? = null,
)
