package ru.hh.shared.core.model.vacancy

import kotlinx.serialization.Serializable

/**
 * The part-time options of a vacancy, as dictionary ids: working days, time intervals and time
 * modes, and whether temporary work is accepted.
 */
@Serializable
data class VacancyPartTimeJob(
    val workingDays: List<String> = emptyList(),
    val workingTimeIntervals: List<String> = emptyList(),
    val workingTimeModes: List<String> = emptyList(),
    val acceptTemporary: Boolean = false,
) : java.io.Serializable {
    companion object {
        private const val serialVersionUID = 1L

        val EMPTY = VacancyPartTimeJob()
    }
}
