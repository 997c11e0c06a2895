/*
 * Gathers the chat screen's user actions and view commands into one contract. Because it extends
 * ChatLinkClickHandler, any implementation must also handle phone, vacancy and URL taps. The
 * methods cover several groups of work. Input events include menus, message selection, text
 * changes, attachments, quick replies and action buttons. View commands cover scrolling, the
 * keyboard, loading and progress, empty and error states, and the send control. Navigation covers
 * URIs, map addresses, back and close.
 */
package ru.hh.shared.feature.chat.core.ui.handler

import android.net.Uri
import chatattachment.ChatAttachment
import io.reactivex.disposables.Disposable
import ru.hh.shared.core.chat.domain.menu.ChatMenuAction
import ru.hh.shared.core.chat.domain.message.MessageActionButton
import ru.hh.shared.core.model.address.Address
import ru.hh.shared.core.model.negotiation.AssessmentAction
import ru.hh.shared.core.ui.design_system.organisms.dialog.action.ActionBottomSheetResult
import ru.hh.shared.core.ui.design_system.organisms.dialog.action.ActionItem
import ru.hh.shared.feature.chat.core.ui.cells.ChatMessageCell
import ru.hh.shared.feature.chat.core.ui.menu.MessageMenuAction
import ru.hh.shared.feature.chat.core.ui.model.ChatContextActionsPayload
import ru.hh.shared.feature.chat.core.ui.model.quick_reply.ChatQuickReplyUiItem

interface ChatViewClickHandler : ChatLinkClickHandler {
    fun openChatMenu()
    fun closeScreen()
    fun onMenuAction(action: MessageMenuAction, payload: ChatContextActionsPayload)
    fun onMessageSelected(messageId: Long)
    /**
     * Receives both the domain menu actions and a list of already built ActionItem entries
     * alongside the menu title.
     */
    fun showMessageMenu(
        actions: List<ChatMenuAction>,
        menuTitle: String,
        oldActions: List<ActionItem>,
    )
    fun onMessageTextChanged(messageText: String)
    fun showMessageCellMenu(messageCell: ChatMessageCell)
    fun onMessageActionButtonClicked(model: MessageActionButton, messageId: Long)
    fun onActionItemResult(result: ActionBottomSheetResult.ActionDismissResult)
    fun onAttachmentClicked(attachment: ChatAttachment)
    /**
     * Unlike onUrlClicked, this takes the message id as a String.
     */
    fun onMessageUrlClicked(messageId: String, url: String)
    fun onQuickReplyClicked(quickReply: ChatQuickReplyUiItem)
    /**
     * Like ChatDownloadFileHandler.onNews, this reports any Disposable it creates, or null,
     * through the callback instead of returning it.
     */
    fun sendAssessment(assessmentAction: AssessmentAction, onDisposableCreated: (Disposable?) -> Unit)
    fun scrollToBottom()
    fun scrollToTop()
    fun showKeyboard()
    fun hideKeyboard()
    fun hideLoading()
    fun setButtonVisible(isVisible: Boolean)
    fun setSendEnabled(hasText: Boolean)
    fun openUri(uri: Uri)
    fun openExternalUri(uri: Uri)
    fun dismissDialog()
    fun showProgress()
    fun clearInput()
    fun retryLoading()
    fun showEmptyState()
    fun showError()
    fun onBackPressed()
    fun openAddressOnMap(address: Address)
}
