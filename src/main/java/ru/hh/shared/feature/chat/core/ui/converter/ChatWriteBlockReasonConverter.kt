/*
 * Builds the notice shown under the messages when the user can't write to a chat that is not about
 * a response. createWriteBlockState maps the state's ChatWriteBlockedReason to a string resource.
 * The base class's addWriteBlockReason then appends that text as a Notice cell, or returns the
 * list unchanged when there is no reason.
 */
package ru.hh.shared.feature.chat.core.ui.converter

import app.chat.event.ChatDataState
import attachmentres.ChatAttachmentStringRes
import cells.base.BaseCell
import chatres.ChatStringRes
import ru.hh.shared.core.chat.domain.ChatWriteBlockedReason
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.InjectConstructor

/**
 * Why the user can't write to a chat that is not about a response (a bot's, a support chat), under
 * its messages.
 */
@InjectConstructor
class ChatWriteBlockReasonConverter(
    private val resources: ResourceSource,
) : WriteBlockReasonConverter() {

    /**
     * Passes a no-op handler, so the Notice cell gets a click listener that does nothing when
     * tapped.
     */
    fun convert(list: List<BaseCell>, dataState: ChatDataState): List<BaseCell> = addWriteBlockReason(list, dataState) {}

    /**
     * onClick is ignored here; only the text is built. A null writeBlockedReason returns null,
     * which means the user may write and no cell is added.
     */
    override fun createWriteBlockState(
        state: ChatDataState,
        onClick: (ChatWriteBlockedReason?) -> Unit
    ): WriteBlockState? = state.writeBlockedReason?.let { reason ->
        WriteBlockState.Text(
            resources.getString(
                when (reason) {
                    // The strings come from two resource holders, ChatAttachmentStringRes and
                    // ChatStringRes.
                    ChatWriteBlockedReason.MORE_5 -> ChatAttachmentStringRes.more5
                    ChatWriteBlockedReason.MORE_100 -> ChatAttachmentStringRes.more100
                    ChatWriteBlockedReason.WITHOUT_INVITATION -> ChatStringRes.withoutInvitation
                    // Several reasons share one text. For example, ARCHIVED_TOPIC,
                    // DISABLED_BY_EMPLOYER and EMPLOYER_NEGOTIATIONS_LIMIT_EXCEEDED all show
                    // topicUnavailable.
                    ChatWriteBlockedReason.ARCHIVED_TOPIC,
                    ChatWriteBlockedReason.DISABLED_BY_EMPLOYER,
                    ChatWriteBlockedReason.EMPLOYER_NEGOTIATIONS_LIMIT_EXCEEDED -> ChatStringRes.topicUnavailable
                    // The when has no else branch, so a newly added reason will not compile until
                    // it is given a text.
                    ChatWriteBlockedReason.TEMPORARILY_UNAVAILABLE,
                    ChatWriteBlockedReason.SUSPICIOUS_BEHAVIOR -> ChatAttachmentStringRes.temporarilyUnavailable
                }
            )
        )
    }
}
