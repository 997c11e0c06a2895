/*
 * Opens the chat named by the required chatId parameter with the push context and can first switch
 * to the chat list tab. All parameters are read in the constructor, so a link without chatId fails
 * when the object is built, not when commands() runs.
 */
package ru.hh.android.deep_link_processor.model

import chatnav.ChatScreen
import java.net.URI
import ru.hh.applicant.feature.home.home.navigation.HomeNavigationTarget
import ru.hh.shared.core.chat.domain.chat.ChatParams
import ru.hh.shared.core.chat.domain.chat.ChatType
import ru.hh.shared.core.deeplinks.DeepLink
import ru.hh.shared.core.deeplinks.DeepLinkNavigationCommand
import ru.hh.shared.core.deeplinks.queryParameter
import ru.hh.shared.core.push.common.hhtm.PushHhtmContext

class ChatIdDeepLink(uri: URI) : DeepLink {

    /**
     * requireNotNull throws IllegalArgumentException with this message when chatId is absent; an
     * empty or blank value passes.
     */
    private val chatId: String = requireNotNull(uri.queryParameter("chatId")) { "В диплинке чата нет chatId" }
    /**
     * String.toBoolean() is true only for "true", in any letter case. Any other text, or a missing
     * parameter, gives false.
     */
    private val switchToChatList: Boolean = uri.queryParameter("switchToChatList")?.toBoolean() ?: false
    private val chatType = uri.queryParameter("chatType")

    override fun commands(): List<DeepLinkNavigationCommand> {

        val chatScreen = ChatScreen.ChatByParams(
            ChatParams(
                chatId,
                null,
                PushHhtmContext.PUSH,
                chatType = ChatType.fromValue(chatType)
            )
        )

        // With switchToChatList false, listOfNotNull drops the null entry and only the chat
        // command is left. With it true, the chat tab comes first and the chat second.
        return listOfNotNull(
            if (switchToChatList) DeepLinkNavigationCommand(HomeNavigationTarget.ChatTab) else null,
            DeepLinkNavigationCommand(chatScreen)
        )
    }

    companion object
}
