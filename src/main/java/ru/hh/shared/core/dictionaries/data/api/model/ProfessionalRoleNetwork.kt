package ru.hh.shared.core.dictionaries.data.api.model

import kotlinx.serialization.Serializable

/**
 * A professional role of the dictionary: its id and name.
 */
@Serializable
data class ProfessionalRoleNetwork(
    val id: String? = null,
    val name: String? = null,
)
