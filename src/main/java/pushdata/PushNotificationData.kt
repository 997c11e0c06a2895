package pushdata

/**
 * A push as the app reads it: its text, what it is about (an autosearch, a response, a resume
 * view) and the link it opens, with the link's mode.
 */
data class PushNotificationData(
    val title: String?,
    val message: String?,
    val type: String?,
    val autosearchId: String?,
    val responseId: String?,
    val resumeId: String?,
    val action: String?,
    val linkUrl: String?,
    val linkMode: String?,
)
