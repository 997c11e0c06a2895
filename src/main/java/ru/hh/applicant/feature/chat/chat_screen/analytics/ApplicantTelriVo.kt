/*
 * Implements TelriVo for the applicant chat screen by turning each callback into ScreenAnalytics
 * reports: button clicks, element shows, events, target actions and screen shows. The screen
 * context CHAT is given to the superclass and also returned by getHhtmContext. Every parameter map
 * holds only strings. ChatWriteMessageStateAnalyticsConverter is used only by trackWriteAttempt.
 */
package ru.hh.applicant.feature.chat.chat_screen.analytics

import tracker.EventTracker
import tracker.TrackerEvent

import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.shared.core.analytics.api.model.ScreenAnalytics
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import ru.hh.shared.core.chat.chat_screen.analytics.TelriVo
import ru.hh.shared.core.chat.chat_screen.analytics.ChatWriteMessageStateAnalyticsConverter
import ru.hh.shared.core.chat.domain.ChatWriteBlockedReason
import ru.hh.shared.core.chat.domain.chat.ChatType
import ru.hh.shared.core.chat.domain.message.MessageActionButton

import toothpick.InjectConstructor

@InjectConstructor
class ApplicantTelriVo(
    private val writeMessageConverter: ChatWriteMessageStateAnalyticsConverter,
) : ScreenAnalytics(HhtmContext.CHAT), TelriVo {
    /**
     * Returns the same CHAT context that the constructor passes to ScreenAnalytics, so both report
     * the same screen.
     */
    override fun getHhtmContext(): BaseHhtmContext = HhtmContext.CHAT

    override fun trackButtonClick(
        chatId: String,
        messageId: Long,
        messageActionButton: MessageActionButton,
    ) {
        // The action name depends only on the button subtype; the when has no else branch, so a
        // new subtype must be handled here.
        val action = when (messageActionButton) {
            is MessageActionButton.Text -> "chat_text_button"
            is MessageActionButton.Link -> "chat_link_button"
            is MessageActionButton.Event -> "chat_event_button"
        }

        // The keys are written out here but match ATTR_CHAT_ID and ATTR_MESSAGE_ID, so a change to
        // one spelling must be made to the other too.
        val params: Map<String, String> = mapOf(
            "chatId" to chatId,
            "messageId" to messageId.toString(),
            "text" to messageActionButton.text
        )

        reportButtonClick(action, params)
    }

    override fun trackVacancyShown(vacancyId: String) {
        reportEvent("applicantEmailIntent", mapOf("vacancyId" to vacancyId))
    }

    override fun trackVacancyOpened(vacancyId: String) {
        reportEvent("applicantCallIntent", mapOf("vacancyId" to vacancyId))
        // The target action is labelled with this screen's own hhtm label.
        reportTargetAction("call-attempt", screenHhtmContext().hhLabel)
        // Two tracker events are sent after the analytics reports, one after the other, on every
        // call.
        EventTracker.send(TrackerEvent("clickVacancyCallPhone"))
        EventTracker.send(TrackerEvent("clickCallOrReply"))
    }

    override fun trackMessageEvent(chatId: String, messageId: Long) {
        val params: Map<String, String> = mapOf(
            ATTR_CHAT_ID to chatId,
            ATTR_MESSAGE_ID to messageId.toString()
        )

        reportButtonClick("add_response_letter", params)
    }

    override fun trackMessageAction(chatId: String, messageId: Long) {
        val params = mapOf(
            ATTR_CHAT_ID to chatId,
            ATTR_MESSAGE_ID to messageId.toString()
        )
        reportButtonClick("edit_chat_message", params)
    }

    override fun trackMessageShown(chatId: String, messageId: Long) {
        val params = mapOf(
            ATTR_CHAT_ID to chatId,
            ATTR_MESSAGE_ID to messageId.toString()
        )
        reportElementShown("add_response_letter", params)
    }

    override fun trackMessageButtons(
        chatId: String,
        messageId: String,
        hasTextButtons: Boolean,
        hasLinkButtons: Boolean,
        hasEventButtons: Boolean,
    ) {
        // Booleans are sent as the strings "true" or "false".
        val params = mapOf(
            ATTR_CHAT_ID to chatId,
            ATTR_MESSAGE_ID to messageId,
            "has_text_buttons" to hasTextButtons.toString(),
            "has_link_buttons" to hasLinkButtons.toString(),
            "has_event_buttons" to hasEventButtons.toString()
        )

        reportElementShown("chat_message_buttons", params)
    }

    override fun sendMessageButtonClick(
        chatId: String,
        messageId: Long?,
        messageStatus: String,
        errorStatusText: String?,
    ) {
        // Kotlin's toString on a nullable value gives the text "null", so a missing messageId or
        // error text is still sent under its key.
        val params = mapOf(
            ATTR_CHAT_ID to chatId,
            ATTR_MESSAGE_ID to messageId.toString(),
            "status" to messageStatus,
            "error_text" to errorStatusText.toString()
        )

        reportButtonClick("chat_message", params)
    }

    /**
     * The negotiation id is sent under the key "topicId".
     */
    override fun trackNegotiationOpened(negotiationId: String) {
        reportButtonClick("inbox_online_meeting_teams", mapOf("topicId" to negotiationId))
    }

    override fun trackWriteAttempt(
        chatId: String,
        chatType: ChatType,
        hhtmFrom: BaseHhtmContext,
        isAllowWriteMessage: Boolean?,
        writeBlockedReason: ChatWriteBlockedReason?,
    ) {
        // When isAllowWriteMessage is null, the writeMessageState key is left out and the
        // converter is not called; otherwise the converter combines the flag with the blocked
        // reason. In both cases chat_type holds the type id in upper case.
        val params = if (isAllowWriteMessage == null) {
            mapOf(
                ATTR_CHAT_ID to chatId,
                "chat_type" to chatType.id.uppercase(),
            )
        } else {
            mapOf(
                ATTR_CHAT_ID to chatId,
                ATTR_WRITE_MESSAGE_STATE to writeMessageConverter.convert(
                    isAllowWriteMessage,
                    writeBlockedReason
                ),
                "chat_type" to chatType.id.uppercase(),
            )
        }

        // The screen show is labelled with the caller's hhtmFrom context rather than with CHAT.
        reportScreenShown(params, hhtmFrom.hhLabel)
    }

    /**
     * These keys are shared by several methods, so renaming one changes every event that uses it.
     */
    private companion object {
        const val ATTR_CHAT_ID = "chatId"
        const val ATTR_MESSAGE_ID = "messageId"
        const val ATTR_WRITE_MESSAGE_STATE = "writeMessageState"
    }
}
