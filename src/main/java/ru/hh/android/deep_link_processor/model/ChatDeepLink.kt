/*
 * Reads the chat_id, chat_type and chat_alias query parameters once, at construction, and turns
 * them into commands that open the chat tab and, when the parameters name a chat, that chat.
 * commands() checks chat_id first and goes to chatFromId; only when chat_id is missing does it use
 * chatFromAlias. Both paths use the DEEPLINK context, and nothing changes after construction, so
 * every call builds its list from the same values.
 */
package ru.hh.android.deep_link_processor.model

import chatnav.ChatScreen
import java.net.URI
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.feature.home.home.navigation.HomeNavigationTarget
import ru.hh.shared.core.chat.domain.chat.ChatParams
import ru.hh.shared.core.chat.domain.chat.ChatType
import ru.hh.shared.core.deeplinks.DeepLinkNavigationCommand
import ru.hh.shared.core.deeplinks.LabeledDeepLink
import ru.hh.shared.core.deeplinks.queryParameter

/** Deeplink на экран чата **/
class ChatDeepLink(uri: URI) : LabeledDeepLink {
    private val uri = uri
    /**
     * Null and blank are handled differently: a null chat_id lets chat_alias be tried, but a blank
     * one still takes the id path, which yields no chat screen and skips the alias, so
     * "?chat_id=&chat_alias=x" gives only the chat tab.
     */
    private val chatId: String? = uri.queryParameter("chat_id")
    private val chatType: String? = uri.queryParameter("chat_type")
    private val chatAlias: String? = uri.queryParameter("chat_alias")

    override val label = "chat_deeplink"

    /**
     * A blank alias yields null. "support" is matched ignoring case and opens the chat by context.
     * Any other alias is passed on with its original case, so "Support" gives ChatByContext and
     * "Sales" gives ChatByAlias("Sales").
     */
    private fun chatFromAlias(chatAlias: String): ChatScreen? {
        return chatAlias.takeIf { it.isNotBlank() }?.let { chatAlias ->
            when (chatAlias.lowercase()) {
                "support" -> ChatScreen.ChatByContext(HhtmContext.DEEPLINK)
                else -> ChatScreen.ChatByAlias(chatAlias)
            }
        }
    }

    /**
     * A blank id yields null. chatType may be null here and is handed to ChatType.fromValue
     * unchanged.
     */
    private fun chatFromId(chatId: String, chatType: String?): ChatScreen? {
        return if (chatId.isNotBlank()) {
            val chatParams = ChatParams(
                chatId,
                null,
                HhtmContext.DEEPLINK,
                chatType = ChatType.fromValue(chatType),
            )
            ChatScreen.ChatByParams(chatParams)
        } else null
    }

    override fun commands(): List<DeepLinkNavigationCommand> {
        // chat_id has priority; chat_alias is used only when chat_id is absent
        val chatScreen = if (chatId != null) {
            chatFromId(chatId = chatId, chatType = chatType)
        } else {
            chatAlias?.let {
                chatFromAlias(chatAlias = it)
            }
        }

        // The chat tab command is always present and always first. The chat screen is appended
        // only when one was resolved, so the list holds one or two commands.
        return listOfNotNull(
            DeepLinkNavigationCommand(target = HomeNavigationTarget.ChatTab),
            chatScreen?.let { DeepLinkNavigationCommand(it) })
    }
}
