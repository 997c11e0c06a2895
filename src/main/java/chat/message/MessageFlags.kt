package chat.message

/**
 * The flags the server sets on a message, by name.
 */
data class MessageFlags(
    val names: Set<String> = emptySet(),
)
