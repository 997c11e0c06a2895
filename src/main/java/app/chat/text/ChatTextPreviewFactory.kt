/*
 * Turns a message's text plus its negotiation state into a chat-cell text preview.
 */
package app.chat.text

import chat.negotiation.NegotiationState
import ru.hh.shared.core.chat.alrorix.chat_cell.ChatCellSpec

interface ChatTextPreviewFactory {
    fun createPreview(messageText: String, negotiationState: NegotiationState): ChatCellSpec.TextPreview
}
