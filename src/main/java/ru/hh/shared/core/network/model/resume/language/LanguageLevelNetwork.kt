package ru.hh.shared.core.network.model.resume.language

import kotlinx.serialization.Serializable

/**
 * A language level as the API sends and takes it.
 */
@Serializable
data class LanguageLevelNetwork(
    val id: String,
    val name: String? = null,
)
