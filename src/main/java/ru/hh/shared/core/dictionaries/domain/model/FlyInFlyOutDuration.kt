package ru.hh.shared.core.dictionaries.domain.model

import kotlinx.serialization.Serializable

/**
 * A length of a fly-in fly-out shift of the dictionary.
 */
@Serializable
data class FlyInFlyOutDuration(
    val id: String,
    val name: String,
) : java.io.Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
