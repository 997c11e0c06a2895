/*
 * ChatAction pairing a string message id with a URL string.
 */
package app.chat.event

class MessageUrl(val messageId: String, val url: String) :
    ChatAction
