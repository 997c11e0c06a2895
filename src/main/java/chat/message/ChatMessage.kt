package chat.message

/**
 * A message of a chat's timeline; every kind carries the common [data].
 */
sealed class ChatMessage {
    abstract val data: MessageData
}
