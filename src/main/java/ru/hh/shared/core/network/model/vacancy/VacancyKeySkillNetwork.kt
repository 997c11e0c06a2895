package ru.hh.shared.core.network.model.vacancy

import kotlinx.serialization.Serializable

/**
 * A key skill of a vacancy, as the API sends it.
 */
@Serializable
data class VacancyKeySkillNetwork(
    val name: String? = null,
)
