/*
 * Builds the optional timeline separator that explains why the user can't write in the chat. An
 * archived vacancy takes priority over any stored block reason. Each block reason maps to one of a
 * few shared strings. When neither applies, the result is null, so callers add no separator.
 */
package ru.hh.applicant.feature.chat.chat_screen.presentation.converter

import app.chat.event.ChatDataState
import chat.ui.ChatTimelineItem
import writeblock.WriteBlockStringRes
import ru.hh.shared.core.chat.domain.ChatWriteBlockedReason
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import toothpick.InjectConstructor

@InjectConstructor
class ApplicantChatWriteBlockReasonConverter {

    /**
     * The when has no else branch, so it must cover every enum value and a new reason won't
     * compile until it gets a branch. Several reasons share one text: TEMPORARILY_UNAVAILABLE and
     * SUSPICIOUS_BEHAVIOR both give the temporary text, and the three employer-side reasons give
     * the employer text.
     */
    private fun mapBlockReason(reason: ChatWriteBlockedReason): TextRes {
        val stringRes = when (reason) {
            ChatWriteBlockedReason.MORE_5 -> WriteBlockStringRes.writeBlockedMore5
            ChatWriteBlockedReason.MORE_100 -> WriteBlockStringRes.writeBlockedMore100
            ChatWriteBlockedReason.WITHOUT_INVITATION -> WriteBlockStringRes.writeBlockedWithoutInvitation
            ChatWriteBlockedReason.TEMPORARILY_UNAVAILABLE,
            ChatWriteBlockedReason.SUSPICIOUS_BEHAVIOR -> WriteBlockStringRes.writeBlockedTemporarily

            ChatWriteBlockedReason.ARCHIVED_TOPIC,
            ChatWriteBlockedReason.DISABLED_BY_EMPLOYER,
            ChatWriteBlockedReason.EMPLOYER_NEGOTIATIONS_LIMIT_EXCEEDED -> WriteBlockStringRes.writeBlockedByEmployer
        }
        return TextRes.fromRes(stringRes)
    }

    fun convert(state: ChatDataState): ChatTimelineItem.TextSeparator? {
        val stringRes = when {
            // This check runs first, so a chat with an archived vacancy and a MORE_5 reason shows
            // the archived text, not the MORE_5 text.
            state.vacancy?.isArchived == true -> TextRes.fromRes(WriteBlockStringRes.writeBlockedVacancyArchived)
            state.writeBlockedReason != null -> mapBlockReason(state.writeBlockedReason!!)
            else -> null
        }
        return stringRes?.let { stringRes ->
            ChatTimelineItem.TextSeparator(stringRes)
        }
    }
}
