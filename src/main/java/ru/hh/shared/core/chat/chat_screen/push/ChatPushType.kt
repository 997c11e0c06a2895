package ru.hh.shared.core.chat.chat_screen.push

/**
 * The chat pushes the app shows, by the notification id the server sends with them.
 */
enum class ChatPushType(val notificationId: String) {
    NEW_MESSAGE("chat_new_message"),
}
