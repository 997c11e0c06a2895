package ru.hh.shared.core.network.model.resume.language

import kotlinx.serialization.Serializable

/**
 * A language with the level it is spoken at, as the API sends and takes it.
 */
@Serializable
data class LanguageWithLevelNetwork(
    val id: String,
    val name: String? = null,
    val level: LanguageLevelNetwork? = null,
)
