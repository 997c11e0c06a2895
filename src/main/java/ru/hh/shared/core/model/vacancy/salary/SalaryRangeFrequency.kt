package ru.hh.shared.core.model.vacancy.salary

import kotlinx.serialization.Serializable

/**
 * How often a salary is paid (daily, twice a month...), by id and name.
 */
@Serializable
data class SalaryRangeFrequency(
    val id: String,
    val name: String,
) : java.io.Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
