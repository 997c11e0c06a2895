package ru.hh.shared.core.dictionaries.data.api.model

import kotlinx.serialization.Serializable

/**
 * A dictionary entry of the API: its id and shown name.
 */
@Serializable
data class BrandingNetwork(
    val id: String,
    val name: String? = null,
)
