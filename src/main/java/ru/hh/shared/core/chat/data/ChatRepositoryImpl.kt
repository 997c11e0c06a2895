package ru.hh.shared.core.chat.data

import chat.negotiation.ChatNegotiation
import io.reactivex.Single
import ru.hh.shared.core.chat.domain.chat.Chat
import ru.hh.shared.core.chat.domain.chat.ChatType
import ru.hh.shared.core.model.page.Page
import ru.hh.shared.core.chat.network.api.ChatNetworkApi
import toothpick.InjectConstructor

@InjectConstructor
class ChatRepositoryImpl(
    private val api: ChatNetworkApi,
) : ChatRepository {

    override fun getChatTitle(chatAlias: String): Single<String> =
        api.getChat(chatAlias).map { chat -> chat.title.orEmpty() }

    override fun getChats(page: Int): Single<Page<Chat>> =
        api.getChats(page).map { network ->
            Page(
                objects = network.items.map { item ->
                    Chat(
                        id = item.id,
                        unreadMessagesCount = item.unreadCount,
                        chatType = ChatType.fromValue(item.type),
                        displayTitle = item.title.orEmpty(),
                        displaySubtitle = item.subtitle.orEmpty(),
                        lastMessageText = item.lastMessage.orEmpty(),
                        lastMessageTime = item.lastMessageTime,
                        negotiation = item.negotiationId?.let { ChatNegotiation.EMPTY.copy(id = it) },
                    )
                },
                found = network.found,
                perPage = network.perPage,
                pages = network.pages,
                page = network.page,
            )
        }
}
