package ru.hh.shared.core.network.model.resume

import kotlinx.serialization.Serializable

/**
 * The applicant's gender as the API sends it: an id and its name.
 */
@Serializable
data class GenderNetwork(
    val id: String? = null,
    val name: String? = null,
)
