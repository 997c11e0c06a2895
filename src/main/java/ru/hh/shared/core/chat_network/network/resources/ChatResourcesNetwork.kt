package ru.hh.shared.core.chat_network.network.resources

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The vacancies, resumes and negotiations the chats name, each keyed by its id.
 */
@Serializable
data class ChatResourcesNetwork(
    @SerialName("vacancies")
    val vacancies: Map<String, VacancyNetwork>? = null,
    @SerialName("resumes")
    val resumes: Map<String, ResumeNetwork>? = null,
    @SerialName("negotiations")
    val negotiations: Map<String, NegotiationNetwork>? = null,
) {
    @Serializable
    data class VacancyNetwork(
        @SerialName("id")
        val id: String? = null,
        @SerialName("name")
        val name: String? = null,
        @SerialName("employer_name")
        val employerName: String? = null,
        @SerialName("archived")
        val archived: Boolean? = null,
    )

    @Serializable
    data class ResumeNetwork(
        @SerialName("id")
        val id: String? = null,
    )

    /** A negotiation: its state ("response", "invitation", "discard", "hidden") and its vacancy's and resume's ids. */
    @Serializable
    data class NegotiationNetwork(
        @SerialName("id")
        val id: String? = null,
        @SerialName("state")
        val state: String? = null,
        @SerialName("vacancy_id")
        val vacancyId: String? = null,
        @SerialName("resume_id")
        val resumeId: String? = null,
    )
}
