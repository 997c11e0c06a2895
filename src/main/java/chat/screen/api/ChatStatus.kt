/*
 * Reports synchronously whether chat is currently available.
 */
package chat.screen.api

interface ChatStatus {
    fun isChatAvailable(): Boolean
}
