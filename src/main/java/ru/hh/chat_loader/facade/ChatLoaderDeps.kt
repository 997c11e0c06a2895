package ru.hh.chat_loader.facade

import io.reactivex.Single
import location.optional.Optional
import negotiation.NegotiationItem
import ru.hh.shared.core.model.chat.ChatInfo
import ru.hh.shared.core.model.page.Page

/**
 * What the chat loader gets from the app: the negotiations on a vacancy, the chat of a
 * negotiation, and the opening of that chat.
 */
interface ChatLoaderDeps {

    fun loadVacancyPage(vacancyId: String): Single<Page<NegotiationItem>>

    /**
     * Empty when the negotiation has no chat.
     */
    fun loadChatInfo(negotiationId: String): Single<Optional<ChatInfo>>

    fun openChatFromInfo(chatInfo: ChatInfo)
}
