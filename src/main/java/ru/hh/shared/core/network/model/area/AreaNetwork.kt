package ru.hh.shared.core.network.model.area

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An area as the API gives it; the areas dictionary also gives its parent and, as a tree, the areas inside it.
 */
@Serializable
data class AreaNetwork(
    val id: String,
    val name: String? = null,
    @SerialName("parent_id")
    val parentId: String? = null,
    val areas: List<AreaNetwork> = emptyList(),
)
