package app.chat.event

/**
 * Asks the chat to take the id of its conversation on the messaging service.
 */
class ChatInfoRequest(val mcsId: String) : ChatAction
