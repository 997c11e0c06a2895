package ru.hh.applicant.feature.resume.core.network.model.error.position

import ru.hh.shared.core.conditions.FieldCondition

/**
 * The errors of the salary asked: its amount and its currency.
 */
data class SalaryErrors(
    val amount: FieldCondition? = null,
    val currency: FieldCondition? = null,
)
