/*
 * ChatEffect wrapping one ChatMessage from chat.message, not the chat.message2 type.
 */
package app.chat.event

import chat.message.ChatMessage

class MessageReceived(val message: ChatMessage) : ChatEffect()
