package ru.hh.shared.core.chat.data

import io.reactivex.Single
import ru.hh.shared.core.chat.network.api.ChatNetworkApi
import toothpick.InjectConstructor

@InjectConstructor
class ChatRepositoryImpl(
    private val api: ChatNetworkApi,
) : ChatRepository {

    override fun getChatTitle(chatAlias: String): Single<String> =
        api.getChat(chatAlias).map { chat -> chat.title.orEmpty() }
}
