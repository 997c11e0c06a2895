/*
 * A ChatMessage variant that pairs the shared MessageData with one MessageOwner.
 */
package chat.message

data class ParticipantJoinedMessage(
    override val data: MessageData,
    val owner: MessageOwner,
) : ChatMessage()
