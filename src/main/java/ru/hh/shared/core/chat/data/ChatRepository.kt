package ru.hh.shared.core.chat.data

import io.reactivex.Single
import ru.hh.shared.core.chat.domain.chat.Chat
import ru.hh.shared.core.model.page.Page

/**
 * The chats the applicant takes part in.
 */
interface ChatRepository {

    /**
     * The title of the chat named [chatAlias]; empty when the chat has none.
     */
    fun getChatTitle(chatAlias: String): Single<String>

    /**
     * The page [page] (from 0) of the applicant's chats, the latest first.
     */
    fun getChats(page: Int): Single<Page<Chat>>
}
