package app.chat.event

/**
 * Deletes the response (topic) the chat belongs to.
 */
class DeleteTopicAction(val topicId: String) : ChatAction
