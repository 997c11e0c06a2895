/*
 * Where a message sits within a consecutive group of chat bubbles.
 */
package ru.hh.shared.core.chat.chat_screen.presentation.model

enum class ChatMessagePositionInGroup {
    FIRST,
    MIDDLE,
    LAST
}
