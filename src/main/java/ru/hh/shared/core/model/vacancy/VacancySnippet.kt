package ru.hh.shared.core.model.vacancy

import kotlinx.serialization.Serializable

/**
 * The short texts of a vacancy that a list shows: its requirements and responsibilities.
 */
@Serializable
data class VacancySnippet(
    val requirement: String? = null,
    val responsibility: String? = null,
) : java.io.Serializable {

    /**
     * Both texts are given.
     */
    val hasFullInformation: Boolean
        get() = !requirement.isNullOrBlank() && !responsibility.isNullOrBlank()

    companion object {
        private const val serialVersionUID = 1L

        val EMPTY = VacancySnippet()

        fun empty(): VacancySnippet = EMPTY
    }
}
