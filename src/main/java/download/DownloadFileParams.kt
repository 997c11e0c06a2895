package download

/**
 * A file of a chat to download: the chat, the file's id and hash, and its extension.
 */
data class DownloadFileParams(
    val chatId: String,
    val fileId: String,
    val fileHash: String,
    val fileExtension: String,
)
