/*
 * Same shape as ParticipantJoinedMessage, MessageData plus one MessageOwner, but a distinct
 * ChatMessage type.
 */
package chat.message

data class ParticipantLeftMessage(
    override val data: MessageData,
    val owner: MessageOwner,
) : ChatMessage()
