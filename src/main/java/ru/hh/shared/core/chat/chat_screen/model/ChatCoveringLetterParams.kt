/*
 * Serializable holder grouping message id, vacancy id, image URL and position for a covering
 * letter.
 */
package ru.hh.shared.core.chat.chat_screen.model

import java.io.Serializable

data class ChatCoveringLetterParams(
    val messageId: String,
    val vacancyId: String,
    val imageUrl: String,
    val position: String
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
