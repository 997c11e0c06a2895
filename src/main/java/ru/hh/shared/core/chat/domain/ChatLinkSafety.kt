package ru.hh.shared.core.chat.domain

/**
 * Whether a link sent in a chat is safe to open: [url] is the link itself; an unsafe one may come with the server's
 * [title] and [description] of the danger and a link to act on it.
 */
data class ChatLinkSafety(
    val status: Status,
    val url: String,
    val title: String? = null,
    val description: String? = null,
    val actionLink: ActionLink? = null,
) {

    enum class Status { SAFE, UNSAFE }

    data class ActionLink(
        val title: String,
        val actionUrl: String,
    )
}
