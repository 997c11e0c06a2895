/*
 * An insider interview's id and link, both optional, as the server sends them.
 */
package ru.hh.shared.core.network.model.employer

import kotlinx.serialization.Serializable

@Serializable
data class InsiderInterviewNetwork(
    val id: String? = null,
    val url: String? = null,
)
