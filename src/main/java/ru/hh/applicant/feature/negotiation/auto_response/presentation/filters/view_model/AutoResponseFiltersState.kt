/*
 * Holds the raw filter selections for auto-response, apart from their on-screen specs. Every field
 * has a default, so a no-argument instance gives empty values, false flags and a blank experience
 * id.
 */
package ru.hh.applicant.feature.negotiation.auto_response.presentation.filters.view_model

import filtermodel.District
import filtermodel.Salary
import ru.hh.shared.core.dictionaries.domain.model.Industry

data class AutoResponseFiltersState(
    val salary: Salary = Salary(),
    val onlyWithSalary: Boolean = false,
    val district: District = District(),
    val industries: List<Industry> = emptyList(),
    val experienceId: String = "",
    val hasAnyDistricts: Boolean = false
)
