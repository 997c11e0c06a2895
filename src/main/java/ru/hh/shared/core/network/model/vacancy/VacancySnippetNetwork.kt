/*
 * Requirement and responsibility texts of a vacancy snippet, null when absent.
 */
package ru.hh.shared.core.network.model.vacancy

import kotlinx.serialization.Serializable

@Serializable
data class VacancySnippetNetwork(
    val requirement: String? = null,
    val responsibility: String? = null,
)
