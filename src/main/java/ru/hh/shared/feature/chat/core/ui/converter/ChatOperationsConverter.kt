package ru.hh.shared.feature.chat.core.ui.converter

import ru.hh.shared.core.chat.domain.chat.ChatOperation
import ru.hh.shared.feature.chat.core.ui.menu.ChatMenuAction
import toothpick.InjectConstructor

/**
 * The old menu's item for an operation the server allows on the chat.
 */
@InjectConstructor
class ChatOperationsConverter {
    fun convert(operation: ChatOperation): ChatMenuAction = when (operation) {
        ChatOperation.QUIT -> ChatMenuAction.QuitFromChat
        ChatOperation.NOTIFY_ADMIN -> ChatMenuAction.NotifyAdmin
        ChatOperation.RATE_SUPPORT -> ChatMenuAction.RateSupport
    }
}
