/*
 * A resume's relocation choice: its type and the areas, read from the JSON key "area" and empty
 * when absent.
 */
package ru.hh.shared.core.network.model.resume.relocation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.hh.shared.core.network.model.area.AreaNetwork

@Serializable
data class RelocationNetwork(
    val type: RelocationTypeNetwork,
    @SerialName("area")
    val relocation: List<AreaNetwork> = emptyList(),
)
