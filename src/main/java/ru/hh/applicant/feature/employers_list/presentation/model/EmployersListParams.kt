package ru.hh.applicant.feature.employers_list.presentation.model

import java.io.Serializable
import ru.hh.applicant.feature.employers_list.domain.model.EmployerSortType

/**
 * The employers to list: those whose name holds [text] in [regionIds], at most [maxEmployers] of
 * them (all when null), only those with open vacancies when [onlyWithVacancies], in [sortType] order.
 */
data class EmployersListParams(
    val text: String,
    val regionIds: List<String>,
    val maxEmployers: Int? = null,
    val onlyWithVacancies: Boolean = false,
    val sortType: EmployerSortType,
) : Serializable
