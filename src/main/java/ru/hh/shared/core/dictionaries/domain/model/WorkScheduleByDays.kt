package ru.hh.shared.core.dictionaries.domain.model

import kotlinx.serialization.Serializable

/**
 * A schedule by days of the dictionary (five days a week, two on two off...).
 */
@Serializable
data class WorkScheduleByDays(
    val id: String,
    val name: String,
) : java.io.Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
