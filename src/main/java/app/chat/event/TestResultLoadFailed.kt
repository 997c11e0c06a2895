/*
 * ChatEffect carrying a Long message id and the Throwable from a failed load.
 */
package app.chat.event

class TestResultLoadFailed(val messageId: Long, val error: Throwable) :
    ChatEffect()
