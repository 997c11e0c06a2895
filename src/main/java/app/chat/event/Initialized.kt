package app.chat.event

/**
 * Payload-free effect; receivers react to its type alone, not any data.
 */
internal class Initialized : ChatEffect()
