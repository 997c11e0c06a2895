package ru.hh.shared.feature.chat.list

import chat.action.ChatAction
import chatlist.ChatListDeps
import chatlist.ChatListState
import io.reactivex.Observable
import ru.hh.applicant.feature.chat.chat_list.facade.ChatListDependencies
import ru.hh.shared.core.chat.domain.QuitChatEvent
import ru.hh.shared.core.chat.domain.chat.ChatType
import ru.hh.shared.core.web_socket.WebSocketClient
import ru.hh.shared.core.web_socket.WebSocketConverter

/**
 * The host's [ChatListDeps] under the name the chat list asks for: each callback goes to the host's member that does
 * the same, as the applicant mediator pairs them (search: the sign-in of the zero screen, negotiations: support,
 * refresh: the app's settings, close: home). The host keeps no chat state of its own for the list.
 */
internal class ChatListHostDependencies(private val deps: ChatListDeps) : ChatListDependencies {

    override fun openSearch() = deps.openAuthFromZeroScreen()

    override fun openNegotiations() = deps.showTechSupport()

    override fun openChat(chatId: String, negotiationId: String?, chatType: ChatType) =
        deps.openChat(chatId, negotiationId, chatType)

    override fun close() = deps.openHome()

    override fun refresh() = deps.openIntentSettings()

    override fun openWebSocket(converter: WebSocketConverter<ChatAction>): WebSocketClient =
        deps.createWebSocketFeature(converter)

    override fun isActive(): Boolean = deps.hasLoggedUser()

    override fun hasUnreadMessages(): Boolean = false

    override fun getChatState(): ChatListState = ChatListState()

    override fun observeMessages(): Observable<ChatListState> = Observable.empty()

    override fun observeHasLoggedUser(): Observable<Boolean> = deps.observeHasLoggedUser()

    override fun observeQuitEvents(): Observable<QuitChatEvent> = deps.getQuitChatEvents()
}
