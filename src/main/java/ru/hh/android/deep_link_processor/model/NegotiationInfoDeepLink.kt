/*
 * Opens the chat tab and then the chat tied to a response. A known chat id opens the chat
 * directly; without one, a loader finds the chat by response id.
 */
package ru.hh.android.deep_link_processor.model

import chatnav.ChatScreen
import ru.hh.applicant.feature.home.home.navigation.HomeNavigationTarget
import ru.hh.chat_loader.presentation.model.ChatLoaderParams
import ru.hh.shared.core.chat.domain.chat.ChatParams
import ru.hh.shared.core.deeplinks.DeepLink
import ru.hh.shared.core.deeplinks.DeepLinkNavigationCommand
import ru.hh.shared.core.deeplinks.LabeledDeepLink
import ru.hh.shared.core.push.common.hhtm.PushHhtmContext

/**
 * Детали отклика
 * Открытие чата с детальным экраном
 */
class NegotiationInfoDeepLink(
    private val negotiationId: String,
    private val chatId: String?
) :
    DeepLink, LabeledDeepLink {

    /**
     * Any non-null chatId, blank included, opens ChatByParams with the push context and ignores
     * negotiationId. A null chatId sends negotiationId to the loader.
     */
    override fun commands(): List<DeepLinkNavigationCommand> {
        return listOf(
            DeepLinkNavigationCommand(HomeNavigationTarget.ChatTab),
            DeepLinkNavigationCommand(
                if (chatId != null) {
                    ChatScreen.ChatByParams(ChatParams(chatId, null, PushHhtmContext.PUSH))
                } else {
                    ChatScreen.ChatLoader(ChatLoaderParams.LoadByNegotiation(negotiationId))
                }
            )
        )
    }

    /**
     * This label is shared with NegotiationInfoByResumeDeepLink.
     */
    override val label: String = "negotiation_info"
}
