/*
 * A ChatMessage variant carrying MessageData and an owner that may be null.
 */
package chat.message

data class UnsupportedMessage(
    override val data: MessageData,
    val owner: MessageOwner?,
) : ChatMessage()
