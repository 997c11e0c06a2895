package ru.hh.shared.core.network.model.vacancy

import kotlinx.serialization.Serializable

/**
 * The employer's test attached to a vacancy, and whether answering it is required to respond.
 */
@Serializable
data class VacancyTestNetwork(
    val id: String? = null,
    val required: Boolean? = null,
)
