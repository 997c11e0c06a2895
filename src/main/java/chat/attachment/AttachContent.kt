package chat.attachment

/**
 * A file or picture attached to a chat message, known by the id of its upload.
 */
sealed class AttachContent {
    abstract val uploadId: String
    abstract val name: String

    data class File(
        override val uploadId: String,
        override val name: String,
        val url: String,
        val size: String,
    ) : AttachContent()

    data class Picture(
        override val uploadId: String,
        override val name: String,
        val url: String,
        val width: Int,
        val height: Int,
    ) : AttachContent()
}
