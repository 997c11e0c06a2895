package ru.hh.shared.core.chat.data

import io.reactivex.Single

/**
 * The chats the applicant takes part in.
 */
interface ChatRepository {

    /**
     * The title of the chat named [chatAlias]; empty when the chat has none.
     */
    fun getChatTitle(chatAlias: String): Single<String>
}
