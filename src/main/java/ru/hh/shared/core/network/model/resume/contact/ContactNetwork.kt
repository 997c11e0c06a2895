package ru.hh.shared.core.network.model.resume.contact

import contactdeserialization.ContactValueNetworkPolymorphicSerializer
import kotlinx.serialization.Serializable

/**
 * One of a resume's contacts as the API sends it.
 */
@Serializable
data class ContactNetwork(
    val preferred: Boolean? = null,
    val comment: String? = null,
    @Serializable(with = ContactValueNetworkPolymorphicSerializer::class)
    val value: ContactValueNetwork? = null,
    val verified: Boolean? = null,
)
