/*
 * Connects the chat loader feature to the negotiation repository and root navigation. Both load
 * methods hand the repository's Single results through unchanged, and openChatFromInfo turns a
 * loaded ChatInfo into a chat screen.
 */
package ru.hh.android._mediator.chat

import chatnav.ChatScreen
import io.reactivex.Single
import negotiation.NegotiationItem
import location.optional.Optional as Optional
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.feature.negotiation.core.network.repository.NegotiationRepository
import ru.hh.chat_loader.facade.ChatLoaderDeps
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import ru.hh.shared.core.chat.domain.chat.ChatParams
import ru.hh.shared.core.model.chat.ChatInfo
import ru.hh.shared.core.model.page.Page
import toothpick.InjectConstructor

@InjectConstructor
class ChatLoaderDepsImpl(
    private val negotiationRepository: NegotiationRepository,
    private val rootNavigationDispatcher: RootNavigationDispatcher,
) : ChatLoaderDeps {

    override fun loadVacancyPage(vacancyId: String): Single<Page<NegotiationItem>> {
        return negotiationRepository.loadVacancyPage(vacancyId)
    }

    override fun loadChatInfo(negotiationId: String): Single<Optional<ChatInfo>> {
        return negotiationRepository.loadChatInfo(negotiationId)
    }

    override fun openChatFromInfo(chatInfo: ChatInfo) {
        // Opens the chat through replaceScreen rather than navigate. The chat is addressed by
        // chatInfo.id alone, with no negotiation id and the default hhtm context.
        rootNavigationDispatcher.replaceScreen(
            ChatScreen.ChatByParams(
                ChatParams(
                    chatIdOrAlias = chatInfo.id,
                    negotiationId = null,
                    hhtmFrom = BaseHhtmContext.default()
                )
            )
        )
    }
}
