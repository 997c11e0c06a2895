package chatlist

/**
 * The chat list that a chat connection holds at a moment; [app.chat.quit.ChatConnectionManager]
 * gives the current one and each new one.
 */
class ChatListState
