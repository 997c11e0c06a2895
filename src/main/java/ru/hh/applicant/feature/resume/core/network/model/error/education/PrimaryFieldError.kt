package ru.hh.applicant.feature.resume.core.network.model.error.education

import ru.hh.shared.core.conditions.FieldCondition

/**
 * The errors of one institution the applicant graduated from: its name and the year.
 */
data class PrimaryFieldError(
    val name: FieldCondition? = null,
    val year: FieldCondition? = null,
)
