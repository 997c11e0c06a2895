package ru.hh.applicant.feature.resume.core.network.model.error.education

import ru.hh.shared.core.conditions.FieldCondition

/**
 * The errors of one course or test taken: its name and the year.
 */
data class AttestationFieldError(
    val name: FieldCondition? = null,
    val year: FieldCondition? = null,
)
