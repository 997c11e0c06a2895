package ru.hh.shared.core.dictionaries.domain.model

import kotlinx.serialization.Serializable

/**
 * The branding template of a vacancy, by id and name.
 */
@Serializable
data class Branding(
    val id: String,
    val name: String,
) : java.io.Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
