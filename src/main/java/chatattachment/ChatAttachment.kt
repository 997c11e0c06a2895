package chatattachment

/**
 * A file or picture attached to a chat message, as the message row shows it.
 */
sealed class ChatAttachment {

    data class ImageAttachment(
        val url: String,
        val previewUrl: String,
    ) : ChatAttachment()

    data class FileAttachment(
        val fileId: String,
        val fileHash: String,
        val name: String,
    ) : ChatAttachment()
}
