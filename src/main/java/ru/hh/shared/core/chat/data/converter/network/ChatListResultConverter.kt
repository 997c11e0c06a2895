/*
 * Converts a chat list response into a Page of domain chats. Participants and resources are
 * converted once per response and shared by every ChatConverter.toChat call, and the page counters
 * are copied from the chats block. A ConvertException from any single chat aborts the whole page.
 */
package ru.hh.shared.core.chat.data.converter.network

import ru.hh.shared.core.chat.domain.chat.Chat
import ru.hh.shared.core.chat.network.model.ChatListWithResourcesNetwork
import ru.hh.shared.core.chat_network.converter.ChatResourcesConverter
import ru.hh.shared.core.chat_network.converter.ParticipantConverter
import ru.hh.shared.core.model.page.Page
import ru.hh.shared.core.model.request.RequestDataModel
import ru.hh.shared.core.utils.kotlin.converter.ConvertException
import toothpick.InjectConstructor

@InjectConstructor
class ChatListResultConverter(
    private val chatConverter: ChatConverter,
    private val chatResourcesConverter: ChatResourcesConverter,
    private val participantConverter: ParticipantConverter,
) {
    fun toChatPage(
        networkItem: ChatListWithResourcesNetwork,
        requestDataModel: RequestDataModel
    ): Page<Chat> {
        // Participants are keyed by their converted id; if two entries share an id, associateBy
        // keeps the later one.
        val chatParticipantsById = networkItem.participants?.map { (key, value) ->
            participantConverter.convert(key, value)
        }?.associateBy { it.id } ?: throw ConvertException("'participants' must not be null")

        val chatResources = chatResourcesConverter.convert(
            networkItem.resources ?: throw ConvertException("'resources' must not be null"),
            requestDataModel
        )

        val chatListResult = networkItem.chats ?: throw ConvertException("'chats' must not be null")

        // chatStates is null for list items, so each chat gets false for canWriteMessage, response
        // reminder and file sending. A null items list gives a page with no objects, but the
        // counters are still required.
        val chats = chatListResult.items?.map { chat ->
            chatConverter.toChat(
                networkItem = chat,
                activeParticipantsById = chatParticipantsById,
                resources = chatResources,
                chatStates = null
            )
        } ?: emptyList()
        return Page(
            objects = chats,
            found = chatListResult.found?.toInt() ?: throw ConvertException("'found' must not be null"),
            perPage = chatListResult.perPage?.toInt() ?: throw ConvertException("'per_page' must not be null"),
            pages = chatListResult.pages?.toInt() ?: throw ConvertException("'pages' must not be null"),
            page = chatListResult.page?.toInt() ?: throw ConvertException("'page' must not be null"),
        )
    }
}
