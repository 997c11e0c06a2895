/*
 * ChatEffect carrying a list of ChatMessage values, which may be empty.
 */
package app.chat.event

import chat.message.ChatMessage

class MessagesLoaded(val messages: List<ChatMessage>) :
    ChatEffect()
