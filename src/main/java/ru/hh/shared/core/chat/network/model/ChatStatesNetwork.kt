package ru.hh.shared.core.chat.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * What the user may do in a chat now: write (or why not), be reminded of the response, send files.
 */
@Serializable
data class ChatStatesNetwork(
    @SerialName("write_message")
    val writeMessage: WriteMessage? = null,
    @SerialName("response_reminder")
    val responseReminder: ResponseReminder? = null,
    @SerialName("send_file")
    val sendFile: SendFile? = null,
) {
    @Serializable
    data class WriteMessage(
        @SerialName("can_write")
        val canWrite: Boolean? = null,
        @SerialName("blocked_reasons")
        val blockedReasons: List<String>? = null,
    )

    @Serializable
    data class ResponseReminder(
        @SerialName("is_active")
        val isActive: Boolean? = null,
    )

    @Serializable
    data class SendFile(
        @SerialName("can_send")
        val canSend: Boolean? = null,
    )
}
