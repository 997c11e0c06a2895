package ru.hh.shared.core.model.chat

/**
 * The chats the applicant picks one from when a vacancy has several.
 */
data class ChatSelectionParams(
    val chats: List<ChatInfo>,
) : java.io.Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
