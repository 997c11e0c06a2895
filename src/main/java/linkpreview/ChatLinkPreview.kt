package linkpreview

/**
 * The preview of a link loaded from the server: its url, image, title and description.
 */
data class ChatLinkPreview(
    val url: String,
    val imageUrl: String?,
    val title: String?,
    val description: String?,
)
