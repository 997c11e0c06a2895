/*
 * Defines what a chat analytics tracker must provide: the hhtm context plus reports for opened
 * topics, negotiations and vacancies, shown messages and vacancies, message actions and buttons,
 * write attempts and send clicks. trackTopicOpened has an empty default body, so only implementors
 * that override it report anything.
 */
package ru.hh.shared.core.chat.chat_screen.analytics

import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import ru.hh.shared.core.chat.domain.ChatWriteBlockedReason
import ru.hh.shared.core.chat.domain.chat.ChatType
import ru.hh.shared.core.chat.domain.message.MessageActionButton

interface TelriVo {
    fun getHhtmContext(): BaseHhtmContext

    // Not tracked by default
    fun trackTopicOpened(topicId: String) {}

    fun trackNegotiationOpened(negotiationId: String)

    fun trackMessageAction(chatId: String, messageId: Long)

    fun trackMessageEvent(chatId: String, messageId: Long)

    fun trackVacancyOpened(vacancyId: String)

    fun trackMessageButtons(
        chatId: String,
        messageId: String,
        hasTextButtons: Boolean,
        hasLinkButtons: Boolean,
        hasEventButtons: Boolean
    )

    fun trackVacancyShown(vacancyId: String)

    fun trackMessageShown(chatId: String, messageId: Long)

    /**
     * isAllowWriteMessage is nullable here while ChatWriteMessageStateAnalyticsConverter takes a
     * plain Boolean, so an implementor using that converter has to resolve null first.
     */
    fun trackWriteAttempt(
        chatId: String,
        chatType: ChatType,
        hhtmFrom: BaseHhtmContext,
        isAllowWriteMessage: Boolean?,
        writeBlockedReason: ChatWriteBlockedReason?
    )

    fun trackButtonClick(chatId: String, messageId: Long, messageActionButton: MessageActionButton)

    /**
     * messageId may be null and errorStatusText defaults to null, so callers can leave out both.
     */
    fun sendMessageButtonClick(
        chatId: String,
        messageId: Long?,
        messageStatus: String,
        errorStatusText: String? = null
    )
}
