package app.chat.event

/**
 * Carries only the local id and no message content.
 */
class LocalMessageCreated(val localId: String) :
    ChatEffect()
