package app.chat.event

/**
 * The chat took the id of its conversation on the messaging service.
 */
class ChatInfoUpdated(val mcsId: String) : ChatEffect()
