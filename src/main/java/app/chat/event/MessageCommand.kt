/*
 * Sealed ChatAction family, so a when over MessageCommand can be exhaustive across its five
 * variants, each carrying a different kind of payload.
 */
package app.chat.event

import chat.message2.ChatMessage
import uriresult.UriResult

sealed interface MessageCommand : ChatAction {
    /**
     * Ties a local string id to a remote Long id for one message.
     */
    class MessageIds(val messageLocalId: String, val messageRemoteId: Long) :
        MessageCommand

    class LetterMessage(val messageLocalId: String, val letter: String) : MessageCommand

    class QuickReplyCommand(val quickReply: ChatMessage) : MessageCommand

    class CustomMessageCommand(val customMessage: String? = null) : MessageCommand

    class ActionCommand(val actionType: UriResult) : MessageCommand

}
