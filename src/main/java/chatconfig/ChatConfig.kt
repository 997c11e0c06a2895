package chatconfig

/**
 * The chat's settings: the longest message the input takes, and whether the input shows its header.
 */
data class ChatConfig(
    val messageMaxLength: Int,
    val isInputHeaderVisible: Boolean,
) {
    companion object {
        val default = ChatConfig(messageMaxLength = 4000, isInputHeaderVisible = false)
    }
}
