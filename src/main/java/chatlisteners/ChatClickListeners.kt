/*
 * Bundles the callbacks the chat UI calls on clicks on messages, vacancies, video calls,
 * assessments, addresses, attachments, buttons, links and quick replies into one object. It also
 * carries a supplier of string request headers and a nested link-listener holder, so one value
 * supplies every chat interaction handler.
 */
package chatlisteners

import chatattachment.ChatAttachment
import ru.hh.shared.core.chat.domain.ChatWriteBlockedReason
import ru.hh.shared.core.chat.domain.message.MessageActionButton
import ru.hh.shared.core.model.address.Address
import ru.hh.shared.core.model.negotiation.AssessmentAction
import ru.hh.shared.core.model.request.RequestDataModel
import ru.hh.shared.feature.chat.core.ui.cells.ChatMessageCell
import ru.hh.shared.feature.chat.core.ui.model.quick_reply.ChatQuickReplyUiItem

/**
 * As a data class, equals and copy cover every field. Function fields compare with their own
 * equals, which for lambdas normally means identity, so a rebuilt lambda makes two instances
 * unequal. Four listeners are nullable, and two of them default to null.
 */
public data class ChatClickListeners(
    val messageCellClickListener: (ChatMessageCell) -> Unit,
    val addCoveringLetterClickListener: ((ChatMessageCell.My) -> Unit)?,
    val vacancyClickListener: (String, String, String, Boolean, RequestDataModel) -> Unit,
    val videoCallClickListener: (String) -> Unit,
    val assessmentClickListener: (AssessmentAction) -> Unit,
    val addressClickListener: (Address) -> Unit,
    val availablePhoneClickListener: (() -> Unit)?,
    val negotiationTestResultClickListener: (Long) -> Unit,
    val onTeamsUrlClickListener: (String) -> Unit,
    val chatBlockedInfoClickListener: (ChatWriteBlockedReason) -> Unit,
    val enableNotificationsClickListener: () -> Unit,
    val onOpenUriErrorClickListener: (() -> Unit)? = null,
    val onAttachmentClickListener: (ChatAttachment) -> Unit,
    val onTextButtonClickListener: ((MessageActionButton, Long) -> Unit)? = null,
    val onCheckLinkListener: (String, String) -> Unit,
    val chatRequestHeadersProvider: () -> Map<String, String>,
    val chatQuickReplyClickListener: (ChatQuickReplyUiItem) -> Unit,
    val chatLinkClickListeners: ChatLinkClickListeners,
)
