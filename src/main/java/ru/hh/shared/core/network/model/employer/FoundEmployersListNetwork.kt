package ru.hh.shared.core.network.model.employer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One page of employers as the server lists them, with the paging numbers.
 */
@Serializable
data class FoundEmployersListNetwork(
    val items: List<FullEmployerNetwork> = emptyList(),
    val found: Int = 0,
    val page: Int = 0,
    val pages: Int = 0,
    @SerialName("per_page") val perPage: Int = 0,
)
