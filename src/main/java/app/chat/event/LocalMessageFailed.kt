package app.chat.event

/** The user's message [localId] could not be sent: [failureMessage] says why. */
class LocalMessageFailed(val localId: String, val failureMessage: String) : ChatEffect()
