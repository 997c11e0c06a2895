package ru.hh.shared.core.model.language

import kotlinx.serialization.Serializable

/**
 * A language someone speaks (or a vacancy asks for) and at which level.
 */
@Serializable
data class LanguageItem(
    val id: String,
    val name: String,
    val level: LanguageLevel,
) : java.io.Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
