/*
 * Orders chat messages by data.date using compareValues, so earlier dates come first.
 */
package ru.hh.shared.core.chat.chat_screen.presentation.converter.messages

import chat.message.ChatMessage
import java.util.Comparator

internal class MessageDateComparator : Comparator<ChatMessage> {
    override fun compare(o1: ChatMessage, o2: ChatMessage) = compareValues(o1.data.date, o2.data.date)
}
