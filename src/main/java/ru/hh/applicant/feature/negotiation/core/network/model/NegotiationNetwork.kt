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
    val state: NegotiationStateNetwork? = null,
    @SerialName("has_updates")
    val hasUpdates: Boolean = false,
)

/**
 * A response's state on the server: its id ("response", "invitation", "discard"...).
 */
@Serializable
data class NegotiationStateNetwork(
    val id: String,
)

/**
 * The vacancy a response was sent to: its name, page, area and employer when the list holds them.
 */
@Serializable
data class NegotiationVacancyNetwork(
    val id: String? = null,
    val name: String? = null,
    val url: String? = null,
    val area: NegotiationNamedNetwork? = null,
    val employer: NegotiationNamedNetwork? = null,
)

/**
 * An area or employer of a response's vacancy: its id and name.
 */
@Serializable
data class NegotiationNamedNetwork(
    val id: String? = null,
    val name: String? = null,
)

@Serializable
data class NegotiationListNetwork(
    val items: List<NegotiationNetwork> = emptyList(),
    val found: Int = 0,
    @SerialName("per_page")
    val perPage: Int = 0,
    val pages: Int = 0,
    val page: Int = 0,
    /** The applicant's job search status, when asked for with the list. */
    @SerialName("job_search_status")
    val jobSearchStatus: NegotiationNamedNetwork? = null,
)

/**
 * A new response: the vacancy, the resume sent to it and the cover letter, if any.
 */
@Serializable
data class NegotiationCreateNetwork(
    @SerialName("vacancy_id")
    val vacancyId: String,
    @SerialName("resume_id")
    val resumeId: String? = null,
    val message: String? = null,
)
