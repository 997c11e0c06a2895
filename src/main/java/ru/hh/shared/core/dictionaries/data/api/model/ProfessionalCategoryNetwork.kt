package ru.hh.shared.core.dictionaries.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A category of the professional roles dictionary: its id, name and roles.
 */
@Serializable
data class ProfessionalCategoryNetwork(
    val id: String? = null,
    val name: String? = null,
    val roles: List<Role>? = null,
) {

    /** A role of the category; [isDefault] marks the roles the category offers first. */
    @Serializable
    data class Role(
        val id: String? = null,
        val name: String? = null,
        @SerialName("is_default") val isDefault: Boolean? = null,
    )
}
