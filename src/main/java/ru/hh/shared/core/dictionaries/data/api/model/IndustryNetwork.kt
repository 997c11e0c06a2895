package ru.hh.shared.core.dictionaries.data.api.model

import kotlinx.serialization.Serializable

/**
 * An industry of the API's dictionary with its sub-industries.
 */
@Serializable
data class IndustryNetwork(
    val id: String,
    val name: String? = null,
    val industries: List<IndustryNetwork>? = null,
)
