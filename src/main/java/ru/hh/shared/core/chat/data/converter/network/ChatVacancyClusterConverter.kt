package ru.hh.shared.core.chat.data.converter.network

import ru.hh.shared.core.chat_network.network.resources.ChatResourcesNetwork
import ru.hh.shared.core.model.request.RequestDataModel
import ru.hh.shared.core.model.vacancy.ChatVacancy
import ru.hh.shared.core.utils.kotlin.converter.ConvertException
import toothpick.InjectConstructor

@InjectConstructor
class ChatVacancyClusterConverter {

    /**
     * The vacancy a cluster of the chat search stands for, with the request it came with; one without an id throws
     * ConvertException.
     */
    fun convert(item: ChatResourcesNetwork.VacancyNetwork, requestDataModel: RequestDataModel): ChatVacancy = ChatVacancy(
        id = item.id ?: throw ConvertException("'vacancy.id' must not be null"),
        name = item.name.orEmpty(),
        employerName = item.employerName.orEmpty(),
        isArchived = item.archived ?: false,
        requestData = requestDataModel,
    )
}
