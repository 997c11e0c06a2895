/*
 * Builds a domain Chat from a chat-with-resources response. It converts the participants and
 * resources, then hands them to ChatConverter.toChat together with the raw chat and its states. A
 * missing participants map or chat throws ConvertException. Missing resources fall back to
 * ChatResources.empty().
 */
package ru.hh.shared.core.chat.data.converter.network

import resources.ChatResources
import ru.hh.shared.core.chat.domain.chat.Chat
import ru.hh.shared.core.chat.network.model.ChatWithResourcesNetwork
import ru.hh.shared.core.chat_network.converter.ChatResourcesConverter
import ru.hh.shared.core.chat_network.converter.ParticipantConverter
import ru.hh.shared.core.model.request.RequestDataModel
import ru.hh.shared.core.utils.kotlin.converter.ConvertException
import toothpick.InjectConstructor

@InjectConstructor
class ChatResultConverter(
    private val chatConverter: ChatConverter,
    private val chatResourcesConverter: ChatResourcesConverter,
    private val participantConverter: ParticipantConverter
) {

    fun convertChat(
        item: ChatWithResourcesNetwork,
        requestDataModel: RequestDataModel
    ): Chat {
        return chatConverter.toChat(
            activeParticipantsById = item.participants
                ?.map { (accountId, participant) -> participantConverter.convert(accountId, participant) }
                ?.associateBy { it.id }
                ?: throw ConvertException("'participants' must not be null"),
            resources = item.resources?.let { chatResourcesConverter.convert(it, requestDataModel) }
                ?: ChatResources.empty(),
            networkItem = item.chat ?: throw ConvertException("'chat' must not be null"),
            chatStates = item.states
        )
    }
}
