package ru.hh.shared.core.dictionaries.data.api.model

import kotlinx.serialization.Serializable

/**
 * A driver licence category a vacancy asks for, as the API sends it.
 */
@Serializable
data class VacancyDriverLicenseTypeNetwork(
    val id: String? = null,
)
