package ru.hh.applicant.feature.resume.core.network.model.error.position

import ru.hh.shared.core.conditions.FieldCondition

/**
 * The errors of the position the resume seeks: its title and the salary asked.
 */
data class PositionInfoErrors(
    val title: FieldCondition? = null,
    val salary: SalaryErrors = SalaryErrors(),
)
