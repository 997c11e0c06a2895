/*
 * ChatEffect carrying a Chat together with a list of pending MyMessage entries and a
 * ChatMessagesInfo draft.
 */
package app.chat.event

import chat.message.ChatMessagesInfo
import chat.message.MyMessage
import ru.hh.shared.core.chat.domain.chat.Chat

class ChatLoaded(val chat: Chat, val pendingMessages: List<MyMessage>, val draft: ChatMessagesInfo) :
    ChatEffect()
