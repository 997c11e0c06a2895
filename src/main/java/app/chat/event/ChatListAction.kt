package app.chat.event

/**
 * Asks the chat's feature about its message list: the load it starts with, loading again after an
 * error, and closing what the screen shows over the list.
 */
sealed class ChatListAction : ChatAction {
    class Load : ChatListAction()
    class Retry : ChatListAction()
    class Dismiss : ChatListAction()
}
