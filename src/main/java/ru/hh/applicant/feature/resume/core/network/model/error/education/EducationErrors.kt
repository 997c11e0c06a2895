package ru.hh.applicant.feature.resume.core.network.model.error.education

import ru.hh.shared.core.conditions.FieldCondition

/**
 * The errors of the education lists: [primary] and [attestation] of a list itself (too few
 * entries), the field lists those of its entries.
 */
data class EducationErrors(
    val primary: FieldCondition? = null,
    val primaryFields: List<PrimaryFieldError> = emptyList(),
    val attestation: FieldCondition? = null,
    val attestationFields: List<AttestationFieldError> = emptyList(),
)
