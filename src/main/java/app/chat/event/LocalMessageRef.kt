package app.chat.event

/**
 * Refers to a message only by its local String id.
 */
class LocalMessageRef(val messageLocalId: String) : ChatAction
