/*
 * ChatEffect linking a Long message id to a test result URL string.
 */
package app.chat.event

class TestResultAttached(val messageId: Long, val testResultUrl: String) : ChatEffect()
