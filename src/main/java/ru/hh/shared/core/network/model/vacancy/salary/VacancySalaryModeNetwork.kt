package ru.hh.shared.core.network.model.vacancy.salary

import kotlinx.serialization.Serializable

/**
 * What a salary range is paid for, as the API sends it; either field may be missing.
 */
@Serializable
data class VacancySalaryModeNetwork(
    val id: String? = null,
    val name: String? = null
)
