package ru.hh.shared.core.network.model.resume.contact

import kotlinx.serialization.Serializable

/**
 * One of a resume's contacts as the API sends it.
 */
@Serializable
data class ContactNetwork(
    val preferred: Boolean? = null,
    val comment: String? = null,
)
