package ru.hh.applicant.feature.negotiation.core.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NegotiationNetwork(
    val id: String,
    @SerialName("resume_id")
    val resumeId: String? = null,
    @SerialName("chat_id")
    val chatId: String? = null,
    val vacancy: NegotiationVacancyNetwork? = null,
    @SerialName("created_at")
    val createdAt: String? = null,
)

/**
 * The vacancy a response was sent to.
 */
@Serializable
data class NegotiationVacancyNetwork(
    val id: String? = null,
)

@Serializable
data class NegotiationListNetwork(
    val items: List<NegotiationNetwork> = emptyList(),
    val found: Int = 0,
    @SerialName("per_page")
    val perPage: Int = 0,
    val pages: Int = 0,
    val page: Int = 0,
)

/**
 * A new response: the vacancy and the resume sent to it.
 */
@Serializable
data class NegotiationCreateNetwork(
    @SerialName("vacancy_id")
    val vacancyId: String,
    @SerialName("resume_id")
    val resumeId: String? = null,
)
