package app.chat.event

/**
 * The test result of the message [messageId] is being loaded.
 */
class TestResultLoadStarted(val messageId: Long) : ChatEffect()
