package ru.hh.shared.core.chat_network.network.search_cluster

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.hh.shared.core.chat_network.network.resources.ChatResourcesNetwork
import ru.hh.shared.core.network.model.negotiation.AssessmentNetwork

/**
 * The clusters of a chat search: the assessments and the vacancies its chats can be narrowed to.
 */
@Serializable
data class ChatSearchClustersNetwork(
    @SerialName("clusters")
    val clusters: Clusters? = null,
) {
    @Serializable
    data class Clusters(
        @SerialName("assessments")
        val assessments: List<AssessmentNetwork>? = null,
        @SerialName("vacancies")
        val vacancyClusters: List<ChatResourcesNetwork.VacancyNetwork>? = null,
    )
}
