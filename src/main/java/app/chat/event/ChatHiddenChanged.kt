/*
 * Effect that carries the chat's changed hidden flag as a Boolean.
 */
package app.chat.event

internal class ChatHiddenChanged(
    val isHidden: Boolean
) : ChatEffect()
