/*
 * Converts a search-clusters response into ChatSearchClusters. Assessments are mapped through
 * AssessmentConverter, and vacancy clusters through ChatVacancyClusterConverter, which also gets
 * the request data.
 */
package ru.hh.shared.core.chat.data.converter.network

import ru.hh.shared.core.chat.domain.cluster.ChatSearchClusters
import ru.hh.shared.core.chat_network.network.search_cluster.ChatSearchClustersNetwork
import ru.hh.shared.core.model.request.RequestDataModel
import ru.hh.shared.core.network.model.negotiation.AssessmentConverter
import toothpick.InjectConstructor

@InjectConstructor
class ChatSearchClustersConverter(
    private val assessmentConverter: AssessmentConverter,
    private val chatVacancyClusterConverter: ChatVacancyClusterConverter
) {

    fun convertClusters(
        item: ChatSearchClustersNetwork,
        requestDataModel: RequestDataModel
    ): ChatSearchClusters {
        return ChatSearchClusters(
            assessments = item.clusters?.assessments.orEmpty().map { assessmentConverter.convert(it) },
            vacancies = item.clusters?.vacancyClusters.orEmpty().map { chatVacancyClusterConverter.convert(it, requestDataModel) }
        )
    }
}
