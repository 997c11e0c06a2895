package app.chat.event

/**
 * Action keyed by a Long messageId, unlike the String ids in ChatNews.
 */
internal class TestResultRequest(
    val messageId: Long
) : ChatAction
