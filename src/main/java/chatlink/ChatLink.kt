package chatlink

/**
 * The link of a message: none, a plain url, or a url with its loaded preview.
 */
sealed class ChatLink {
    data object None : ChatLink()

    data class ChatLinkPlain(val url: String) : ChatLink()

    data class ChatLinkPreview(val preview: linkpreview.ChatLinkPreview) : ChatLink()
}
