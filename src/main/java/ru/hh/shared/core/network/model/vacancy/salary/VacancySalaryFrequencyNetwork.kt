/*
 * Serializable network salary frequency whose two fields default to null when absent.
 */
package ru.hh.shared.core.network.model.vacancy.salary

import kotlinx.serialization.Serializable

@Serializable
data class VacancySalaryFrequencyNetwork(
    val id: String? = null,
    val name: String? = null
)
