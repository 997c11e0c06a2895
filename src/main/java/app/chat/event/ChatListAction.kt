package app.chat.event

/**
 * Asks the chat's feature about its message list: the load it starts with, the error the screen
 * shows, and closing what the screen shows over the list.
 */
sealed class ChatListAction : ChatAction {
    class Load : ChatListAction()
    class Error : ChatListAction()
    class Dismiss : ChatListAction()
}
