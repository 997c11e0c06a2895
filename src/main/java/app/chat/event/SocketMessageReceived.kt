/*
 * ChatAction wrapping one SocketMessage from the chat socket package.
 */
package app.chat.event

import chat.socket.SocketMessage

class SocketMessageReceived(val socketMessage: SocketMessage) :
    ChatAction
