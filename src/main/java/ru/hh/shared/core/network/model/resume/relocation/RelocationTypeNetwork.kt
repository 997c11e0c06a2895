/*
 * A relocation type; decoding fails if id is absent.
 */
package ru.hh.shared.core.network.model.resume.relocation

import kotlinx.serialization.Serializable

@Serializable
data class RelocationTypeNetwork(
    val id: String,
    val name: String? = null,
)
