package ru.hh.shared.core.network.model.vacancy.salary

import kotlinx.serialization.Serializable

/**
 * A vacancy's salary range as the API sends it, with what it is paid for and how often; every
 * field may be missing.
 */
@Serializable
data class VacancySalaryRangeNetwork(
    val from: Long? = null,
    val to: Long? = null,
    val gross: Boolean? = null,
    val currency: String? = null,
    val mode: VacancySalaryModeNetwork? = null,
    val frequency: VacancySalaryFrequencyNetwork? = null,
)
