package ru.hh.shared.core.network.model.vacancy.salary

import kotlinx.serialization.Serializable

/**
 * A vacancy's salary as the API sends it; every field may be missing.
 */
@Serializable
data class VacancySalaryNetwork(
    val from: Long? = null,
    val to: Long? = null,
    val gross: Boolean? = null,
    val currency: String? = null,
)
