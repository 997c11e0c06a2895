/*
 * Picks the text shown when writing in the chat is blocked and wraps it in a Text write-block
 * state. An archived vacancy takes precedence over any block reason. Otherwise the chat's block
 * reason is mapped to a string resource, and no reason gives no state.
 */
package ru.hh.applicant.feature.chat.chat_screen.presentation.converter

import androidx.annotation.StringRes
import attachmentres.ChatAttachmentStringRes
import app.chat.event.ChatDataState
import chatres.ChatStringRes
import ru.hh.shared.core.chat.domain.ChatWriteBlockedReason
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.feature.chat.core.ui.converter.WriteBlockReasonConverter
import toothpick.InjectConstructor

@InjectConstructor
class ApplicantChatUiWriteBlockReasonConverter(
    private val resources: ResourceSource
) : WriteBlockReasonConverter() {
    override fun createWriteBlockState(
        state: ChatDataState,
        onClick: (ChatWriteBlockedReason?) -> Unit
    ): WriteBlockReasonConverter.WriteBlockState? {
        // Checked first, so an archived vacancy shows its own text even when writeBlockedReason is
        // also set; a null vacancy counts as not archived.
        val reasonStringRes = if (state.vacancy?.isArchived == true) {
            ChatStringRes.vacancyArchived
        } else {
            state.writeBlockedReason?.getReasonStringRes()
        }

        // A null resource id yields null; otherwise the string is resolved and wrapped.
        return reasonStringRes?.let(resources::getString)?.let(WriteBlockReasonConverter.WriteBlockState::Text)
    }

    @StringRes
    private fun ChatWriteBlockedReason.getReasonStringRes(): Int = when (this) {
        ChatWriteBlockedReason.MORE_5 -> ChatAttachmentStringRes.more5
        ChatWriteBlockedReason.MORE_100 -> ChatAttachmentStringRes.more100
        ChatWriteBlockedReason.WITHOUT_INVITATION -> ChatStringRes.withoutInvitation
        ChatWriteBlockedReason.ARCHIVED_TOPIC,
        ChatWriteBlockedReason.DISABLED_BY_EMPLOYER,
        ChatWriteBlockedReason.EMPLOYER_NEGOTIATIONS_LIMIT_EXCEEDED -> ChatStringRes.topicUnavailable
        ChatWriteBlockedReason.TEMPORARILY_UNAVAILABLE,
        ChatWriteBlockedReason.SUSPICIOUS_BEHAVIOR -> ChatAttachmentStringRes.temporarilyUnavailable
    }
}
