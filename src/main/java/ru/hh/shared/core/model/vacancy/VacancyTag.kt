package ru.hh.shared.core.model.vacancy

import kotlinx.serialization.Serializable

/**
 * A mark a vacancy card shows beside the vacancy (for example that the employer takes resumes
 * without all fields filled), by id and its text.
 */
@Serializable
data class VacancyTag(
    val id: String,
    val name: String,
) : java.io.Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
