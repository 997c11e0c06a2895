package ru.hh.shared.core.model.vacancy.salary

import kotlinx.serialization.Serializable

/**
 * What a salary range is paid for (a month, a shift, an hour...), by id and name.
 */
@Serializable
data class SalaryRangeMode(
    val id: String,
    val name: String,
) : java.io.Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
