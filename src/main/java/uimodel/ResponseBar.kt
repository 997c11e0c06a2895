package uimodel

/**
 * The vacancy's response bar: its status line ([responseBarContent]), the response button and the chat button, each
 * absent when the vacancy offers none.
 */
data class ResponseBar(
    val responseBarContent: ResponseBarContent,
    val responseButton: ResponseButton?,
    val chatButton: ResponseButton?,
)
