package chat.message

import chat.attachment.AttachContent
import chatlink.ChatLink
import java.util.Date

/**
 * What every kind of chat message holds: its server id, date, text, the negotiation it belongs to,
 * its link, attachment and the assessments it offers.
 */
data class MessageData(
    val id: Long,
    val date: Date,
    val text: String,
    val negotiationId: String?,
    val link: ChatLink,
    val attachContent: AttachContent?,
    val assessments: List<MessageAssessment>,
    val hasTestResult: Boolean,
) {
    companion object {
        /**
         * An empty message dated now, for a chat that has no message to show.
         */
        fun create(): MessageData = MessageData(
            id = 0L,
            date = Date(),
            text = "",
            negotiationId = null,
            link = ChatLink.None,
            attachContent = null,
            assessments = emptyList(),
            hasTestResult = false,
        )
    }
}
