/*
 * Actions the chat list asks of its host, for navigation, closing and refreshing, plus chat
 * connection handling inherited from ChatConnectionManager.
 */
package ru.hh.applicant.feature.chat.chat_list.facade

import app.chat.quit.ChatConnectionManager
import ru.hh.shared.core.chat.domain.chat.ChatType

interface ChatListDependencies : ChatConnectionManager {
    fun openSearch()
    fun openNegotiations()
    fun openChat(chatId: String, negotiationId: String?, chatType: ChatType)
    fun close()
    fun refresh()
}
