/*
 * Opens the chat tab and then the chat for a response. The chat is opened directly when its id is
 * known; otherwise a chat loader finds it by resume and vacancy.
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

class NegotiationInfoByResumeDeepLink(
    private val resumeId: String,
    private val vacancyId: String,
    private val chatId: String?
) :
    DeepLink, LabeledDeepLink {

    /**
     * Any non-null chatId, even a blank one, opens the chat directly with the push context, and
     * resumeId and vacancyId go unused. When chatId is null, the loader receives the resume and
     * vacancy ids instead.
     */
    override fun commands(): List<DeepLinkNavigationCommand> {
        return listOf(
            DeepLinkNavigationCommand(HomeNavigationTarget.ChatTab),
            DeepLinkNavigationCommand(
                if (chatId != null) {
                    ChatScreen.ChatByParams(
                        ChatParams(
                            chatId,
                            null,
                            PushHhtmContext.PUSH
                        )
                    )
                } else {
                    ChatScreen.ChatLoader(
                        ChatLoaderParams.LoadByResumeVacancy(
                            resumeId = resumeId,
                            vacancyId = vacancyId
                        )
                    )
                }
            )
        )
    }

    /**
     * This label is the same as the one in NegotiationInfoDeepLink, so the two link types cannot
     * be told apart by label.
     */
    override val label: String = "negotiation_info"
}
