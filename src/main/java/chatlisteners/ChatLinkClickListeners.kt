package chatlisteners

/**
 * Click callbacks for links inside message text: phone, e-mail and plain urls.
 */
data class ChatLinkClickListeners(
    val onPhoneClick: (phoneUrl: String, vacancyId: String) -> Unit,
    val onEmailClick: (url: String, vacancyId: String) -> Unit,
    val onUrlClick: (url: String, messageId: Long, negotiationId: String, fromPreview: Boolean, shouldCheckLinks: Boolean) -> Unit,
)
