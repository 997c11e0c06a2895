package ru.hh.shared.core.network.model.resume.access

import kotlinx.serialization.Serializable

/**
 * Who may see a resume, as the API sends it: the access type's id and name.
 */
@Serializable
data class AccessNetwork(
    val type: Type? = null,
) {
    @Serializable
    data class Type(
        val id: String? = null,
        val name: String? = null,
    )
}
