package ru.hh.shared.core.model.language

import kotlinx.serialization.Serializable

/**
 * A level of a language of the dictionary (A1 to C2, native "l1"), by id and name.
 */
@Serializable
data class LanguageLevel(
    val id: String,
    val name: String,
) : java.io.Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
