/*
 * Defines chat events as a sealed hierarchy, so a when over them can be exhaustive. Every event
 * names its chat by chatId.
 */
package chat.action

import action.Action

sealed class ChatAction : Action() {
    abstract val chatId: String

    companion object

    /**
     * messageId is private but still part of equals, hashCode and toString.
     */
    data class NewMessage(
        override val chatId: String,
        private val messageId: Long
    ) : ChatAction()

    data class EditedMessage(
        override val chatId: String,
        val messageId: Long
    ) : ChatAction()

    data class ReloadChat(
        override val chatId: String
    ) : ChatAction()
}
