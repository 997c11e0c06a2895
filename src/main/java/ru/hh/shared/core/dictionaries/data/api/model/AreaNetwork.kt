package ru.hh.shared.core.dictionaries.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An area of the API's areas dictionary (a country, region, city or district), with the areas it
 * holds.
 */
@Serializable
data class AreaNetwork(
    val id: String,
    val name: String? = null,
    @SerialName("parent_id")
    val parentId: String? = null,
    val areas: List<AreaNetwork> = emptyList(),
)
