/*
 * Action asking to set the chat's hidden flag to the given value.
 */
package app.chat.event

internal class ChatHiddenRequest(
    val isHidden: Boolean
) : ChatAction
