/*
 * Turns chat screen interactions into one of three kinds of output: a wish sent to ChatAggregator
 * (the chat, download-file or quick-reply feature), a call on ChatNavigator, or a
 * ChatAttachmentEffect pushed through ChatCommonUiEventProcessor. Link and phone clicks go to the
 * injected ChatLinkClickHandler, which also backs that interface by delegation. The message
 * context menu is a round trip: showMessageCellMenu builds a ChatContextActionsPayload and emits
 * ShowContextActions, and the chosen item returns through onMenuAction with the same payload. Many
 * handlers also record analytics, through two analytics objects created lazily from
 * analyticsSource and then reused.
 */
package ru.hh.shared.feature.chat.core.ui.handler

import android.net.Uri

import chatattachment.ChatAttachment

import app.chat.attachments.ChatAttachmentEffect
import chatui.ChatAttachmentStrings

import app.chat.event.ChatListAction
import app.chat.event.ReadLastMessage
import app.chat.event.PickedFileRequest
import app.chat.event.CancelUpload
import app.chat.event.ChatVisibility
import app.chat.event.CancelMessageEdit
import app.chat.event.EditMessage
import app.chat.event.MessageCommand
import app.chat.event.TestResultRequest
import app.chat.event.DeleteLocalMessage
import app.chat.event.SendChatEvent
import app.chat.event.MessageUrl
import app.chat.event.ClearSession
import app.chat.event.SelectAddress
import app.chat.event.SendTextMessage
import app.chat.event.SyncMarker

import app.chat.state.ChatWish

import chat.screen.api.TelriVo
import chat.screen.api.ChatNavigator
import chat.screen.api.ChatStatus

import chatlisteners.MessageStatus

import io.reactivex.disposables.Disposable

import download.DownloadFileParams

import ru.hh.shared.core.platform_services.common.app_link.AppLinkSource

import uriresult.UriResult

import kotlin.text.substringAfterLast

import ru.hh.shared.core.chat.chat_screen.analytics.ChatQuickReplyAnalytics
import ru.hh.shared.core.chat.chat_screen.analytics.ChatUnsafeLinkAnalytics
import ru.hh.shared.core.chat.chat_screen.mvi.aggregator.ChatAggregator
import ru.hh.shared.core.chat.chat_screen.mvi.download_file.ChatDownloadFileFeature
import ru.hh.shared.core.chat.chat_screen.mvi.quick_reply.ChatQuickReplyFeature
import ru.hh.shared.core.chat.domain.chat.ChatParams
import ru.hh.shared.core.chat.domain.menu.ChatMenuAction
import ru.hh.shared.core.chat.domain.message.MessageActionButton
import ru.hh.shared.core.model.address.Address
import ru.hh.shared.core.model.browser.BrowserMode
import ru.hh.shared.core.model.negotiation.AssessmentAction
import ru.hh.shared.core.ui.design_system.organisms.dialog.action.ActionItem
import ru.hh.shared.core.ui.design_system.organisms.dialog.action.ActionBottomSheetResult.ActionDismissResult
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.data_source.system_info.clipboard.ClipboardService
import ru.hh.shared.feature.chat.core.ui.ChatCommonUiEventProcessor
import ru.hh.shared.feature.chat.core.ui.cells.ChatMessageCell
import ru.hh.shared.feature.chat.core.ui.menu.ChatUnsafeLinkButtonAction
import ru.hh.shared.feature.chat.core.ui.menu.MessageMenuAction
import ru.hh.shared.feature.chat.core.ui.model.ChatContextActionsPayload
import ru.hh.shared.feature.chat.core.ui.model.quick_reply.ChatQuickReplyUiItem

import toothpick.InjectConstructor

/**
 * Provides handling for actions that are performed either by aggregator or ui.
 */
@InjectConstructor
internal class ChatViewClickHandlerImpl(
    private val chatAggregator: ChatAggregator,
    private val chatParams: ChatParams,
    private val routerSource: ChatNavigator,
    private val resourceSource: ResourceSource,
    private val appLinkSource: AppLinkSource,
    private val analyticsSource: TelriVo,
    private val chatExperimentsDeps: ChatStatus,
    private val processor: ChatCommonUiEventProcessor,
    private val chatOpenUrlHandler: ChatOpenUrlHandler,
    private val unsafeLinkAnalytics: ChatUnsafeLinkAnalytics,
    private val chatQuickReplyAnalytics: ChatQuickReplyAnalytics,
    private val clipboardService: ClipboardService,
    private val chatLinkClickHandler: ChatLinkClickHandler,
) : ChatViewClickHandler,
    ChatLinkClickHandler by chatLinkClickHandler {

    /**
     * Built on first access, not at construction, and cached for the life of this handler.
     */
    private val telriVo by lazy { analyticsSource.getCommonAnalytics() }
    /**
     * Keyed by the chat's remote id as read from chatParams on first access; showMessageMenu reads
     * it only on its legacy branch.
     */
    private val chatMenuAnalytics by lazy { analyticsSource.getChatScreenAnalytics(chatParams.chatRemoteId) }

    override fun onMenuAction(
        action: MessageMenuAction,
        payload: ChatContextActionsPayload,
    ) {
        // The payload comes from dispatchMyMessageActions or dispatchMessageActions. Only these
        // four actions do anything; every other MessageMenuAction is ignored.
        when (action) {
            MessageMenuAction.Resend -> resendMessage(payload)
            MessageMenuAction.Edit -> editMessage(payload)
            MessageMenuAction.Copy -> copyMessage(payload)
            MessageMenuAction.Delete -> deleteMessage(payload)
            else -> Unit
        }
    }

    override fun scrollToBottom() {
        // Shares the ActionCommand path with openUri and openExternalUri; the three calls differ
        // only in the UriResult variant they wrap.
        postAttachmentAction(UriResult.NoUri())
    }

    override fun retryLoading() {
        chatAggregator.acceptChatWish(SyncMarker())
    }

    override fun openUri(uri: Uri) {
        // Wraps the URI as a FileUri, whereas openExternalUri wraps it as a ContentUri.
        postAttachmentAction(UriResult.FileUri(uri))
    }

    override fun hideLoading() {
        chatAggregator.accept(ChatWish.EnableNotifications)
    }

    override fun onUrlClicked(
        url: String,
        messageId: Long,
        negotiationId: String,
        fromPreview: Boolean,
        shouldCheckLinks: Boolean,
    ) {
        // Forwards all five arguments unchanged and in the same order to the delegate.
        chatLinkClickHandler.onUrlClicked(
            url,
            messageId,
            negotiationId,
            fromPreview,
            shouldCheckLinks,
        )
    }

    override fun onMessageActionButtonClicked(
        model: MessageActionButton,
        messageId: Long,
    ) {
        // Records the click before dispatching, so every button type is tracked, whatever its
        // outcome.
        telriVo.trackButtonClick(
            chatId = chatParams.chatRemoteId,
            messageId = messageId,
            messageActionButton = model,
        )
        // Text buttons send their text as a custom command, Link buttons open a deep link or the
        // internal browser with closeChat set to true, and Event buttons send their metadata
        // together with the message id.
        when (model) {
            is MessageActionButton.Text ->
                chatAggregator.acceptChatWish(MessageCommand.CustomMessageCommand(model.text))

            is MessageActionButton.Link ->
                routerSource.openDeepLinkOrBrowser(
                    url = model.url,
                    mode = BrowserMode.Internal(closeChat = true),
                )

            is MessageActionButton.Event ->
                chatAggregator.acceptChatWish(SendChatEvent.FromMessage(model.metadata, messageId))
        }
    }

    override fun onMessageUrlClicked(
        messageId: String,
        url: String,
    ) {
        chatAggregator.acceptChatWish(MessageUrl(messageId, url))
    }

    override fun onMessageSelected(messageId: Long) {
        chatAggregator.acceptChatWish(TestResultRequest(messageId))
    }

    override fun onPhoneLinkClicked(
        phoneUrl: String,
        vacancyId: String,
    ) {
        chatLinkClickHandler.onPhoneLinkClicked(phoneUrl, vacancyId)
    }

    override fun onAttachmentClicked(attachment: ChatAttachment) {
        when (attachment) {
            is ChatAttachment.ImageAttachment -> {
                // Images open in the navigator's viewer, which receives both the full URL and the
                // preview URL.
                routerSource.openImage(attachment.url, attachment.previewUrl)
            }

            is ChatAttachment.FileAttachment -> {
                // Files are not opened directly; a download wish goes to the download-file
                // feature. The extension is whatever follows the last dot, so "cv.final.pdf"
                // yields "pdf", while a name with no dot, such as "README", yields the whole name.
                chatAggregator.acceptDownloadFileWish(
                    ChatDownloadFileFeature.Wish.Download(
                        params = DownloadFileParams(
                            chatId = chatParams.chatRemoteId,
                            fileId = attachment.fileId,
                            fileHash = attachment.fileHash,
                            fileExtension = attachment.name.substringAfterLast("."),
                        ),
                    ),
                )
            }
        }
    }

    override fun onActionItemResult(result: ActionDismissResult) {
        val itemId = result.item.id
        // Results from action sheets whose item id is not a ChatUnsafeLinkButtonAction fall
        // through with no effect.
        if (itemId is ChatUnsafeLinkButtonAction) {
            when (itemId) {
                is ChatUnsafeLinkButtonAction.OpenLink -> {
                    // The follow is tracked before the browser opens, using the link and message
                    // id that were stored in the item id.
                    unsafeLinkAnalytics.trackFollowLink(itemId.messageId, itemId.link)

                    routerSource.openBrowser(itemId.link)
                }

                is ChatUnsafeLinkButtonAction.Close -> {
                    // Close only records the choice to stay; no navigation happens.
                    unsafeLinkAnalytics.trackStayOnSite(itemId.messageId, itemId.link)
                }
            }
        }
    }

    override fun showError() {
        chatAggregator.acceptChatWish(ChatListAction.Retry())
    }

    override fun showEmptyState() {
        // Goes straight to the navigator rather than the aggregator.
        routerSource.dismissChat()
    }

    override fun hideKeyboard() {
        chatAggregator.acceptChatWish(ClearSession())
    }

    override fun setButtonVisible(isVisible: Boolean) {
        chatAggregator.acceptChatWish(ChatVisibility(isVisible))
    }

    override fun dismissDialog() {
        chatAggregator.acceptChatWish(ChatListAction.Dismiss())
    }

    fun copyMessage(payload: ChatContextActionsPayload) {
        // Copies first, then shows a confirmation message with a localized string.
        clipboardService.copy(payload.messageText)
        dispatchEvents(ChatAttachmentEffect.ShowMessage(resourceSource.getString(ChatAttachmentStrings.COPY_MESSAGE)))
    }

    override fun onQuickReplyClicked(quickReply: ChatQuickReplyUiItem) {
        chatQuickReplyAnalytics.trackQuickReply(
            quickReply.id,
            quickReply.type.analyticsLabel
        )
        // The quick reply is tracked with its type's analytics label, then selected by its id.
        chatAggregator.acceptQuickReplyWish(ChatQuickReplyFeature.Wish.Select(quickReply.id))
    }

    override fun closeScreen() {
        chatAggregator.acceptChatWish(CancelMessageEdit())
    }

    override fun setSendEnabled(hasText: Boolean) {
        // true emits the Retry effect and false emits Hide; each call sends exactly one effect.
        dispatchEvents(
            when (hasText) {
                true -> ChatAttachmentEffect.Retry()
                else -> ChatAttachmentEffect.Hide()
            },
        )
    }

    fun deleteMessage(payload: ChatContextActionsPayload) {
        // Deletion is keyed by the local message id only.
        chatAggregator.acceptChatWish(DeleteLocalMessage(payload.localMessageId))
    }

    override fun showKeyboard() {
        chatAggregator.acceptChatWish(PickedFileRequest())
    }

    fun editMessage(payload: ChatContextActionsPayload) {
        // The edit wish uses the local id, while the analytics call that follows reports the
        // remote id.
        chatAggregator.acceptChatWish(EditMessage(payload.localMessageId))
        telriVo.trackMessageAction(chatParams.chatRemoteId, payload.remoteMessageId)
    }

    override fun openChatMenu() {
        // Sends CustomMessageCommand with no argument, unlike a Text action button, which passes
        // its text.
        chatAggregator.acceptChatWish(MessageCommand.CustomMessageCommand())
    }

    fun resendMessage(payload: ChatContextActionsPayload) {
        // Resending passes both ids, local first, then remote.
        chatAggregator.acceptChatWish(MessageCommand.MessageIds(payload.localMessageId, payload.remoteMessageId))
    }

    private fun openAppLink() {
        // Used for Unsupported cells: the link comes from appLinkSource at the moment of the
        // click.
        dispatchEvents(ChatAttachmentEffect.OpenLink(appLinkSource.getLink()))
    }

    override fun showProgress() {
        chatAggregator.acceptDownloadFileWish(ChatDownloadFileFeature.Wish.Start())
    }

    override fun clearInput() {
        dispatchEvents(ChatAttachmentEffect.ShowMessage(resourceSource.getString(ChatAttachmentStrings.CLEAR_INPUT)))
    }

    override fun openAddressOnMap(address: Address) {
        chatAggregator.acceptChatWish(SelectAddress(address))
    }

    override fun sendAssessment(
        assessmentAction: AssessmentAction,
        onDisposableCreated: (Disposable?) -> Unit,
    ) {
        // Both conditions must hold. isBlank is true for empty or whitespace-only strings, so an
        // enabled action with a URL of "  " still ends in the error branch, as does a disabled
        // action that has a valid URL.
        if (assessmentAction.isEnabled &&
            !assessmentAction.alternateUrl.isBlank()
        ) {
            // The Disposable returned by buildAndOpenUrl goes to the caller's callback; this class
            // keeps no reference to it.
            onDisposableCreated(chatOpenUrlHandler.buildAndOpenUrl(assessmentAction.alternateUrl))
        } else {
            // The error text is the action's disableReason, even when the action is enabled and
            // the failure comes from a blank URL.
            dispatchEvents(ChatAttachmentEffect.ShowError(assessmentAction.disableReason))
        }
    }

    override fun scrollToTop() {
        chatAggregator.acceptChatWish(CancelUpload())
    }

    override fun showMessageMenu(
        actions: List<ChatMenuAction>,
        menuTitle: String,
        oldActions: List<ActionItem>,
    ) {
        // When isChatAvailable returns true, the navigator shows a menu built from ChatMenuAction.
        // Otherwise the legacy bottom sheet is emitted with oldActions and analytics context,
        // which creates chatMenuAnalytics on first use.
        if (chatExperimentsDeps.isChatAvailable()) {
            routerSource.showMenuActions(actions, chatParams)
        } else {
            dispatchEvents(
                ChatAttachmentEffect.ShowActionMenu(
                    menuTitle = menuTitle,
                    actions = oldActions,
                    hhtmContext = chatMenuAnalytics.screenHhtmContext(),
                    commonExtraData = chatMenuAnalytics.getAnalyticsParams()
                )
            )
        }
    }

    override fun showMessageCellMenu(messageCell: ChatMessageCell) {
        when (messageCell) {
            is ChatMessageCell.My -> {
                // The context actions are dispatched before the click is tracked.
                dispatchMyMessageActions(messageCell)
                // A message id of 0 is reported as null through takeIf. Error text is sent only
                // when the status is an ErrorStatus; for any other status it is null.
                telriVo.sendMessageButtonClick(
                    chatId = chatParams.chatRemoteId,
                    messageId = messageCell.messageId.takeIf { it != 0L },
                    messageStatus = messageCell.status.messageStatusName(),
                    errorStatusText = (messageCell.status as? MessageStatus.ErrorStatus)?.message,
                )
            }

            is ChatMessageCell.Unsupported -> {
                // Unsupported cells open the app link instead of a menu. Analytics reports them as
                // sent and not viewed, whatever their real state.
                openAppLink()
                telriVo.sendMessageButtonClick(
                    chatId = chatParams.chatRemoteId,
                    messageId = messageCell.messageId,
                    messageStatus = MessageStatus.SentStatus(isViewed = false).messageStatusName()
                )
            }

            is ChatMessageCell.ErrorMessageCell -> {
                // Error cells offer only copy actions, built from their own resources.
                dispatchMessageActions(messageCell)

                telriVo.sendMessageButtonClick(
                    chatId = chatParams.chatRemoteId,
                    messageId = messageCell.remoteMessageId,
                    messageStatus = MessageStatus.SentStatus(isViewed = false).messageStatusName()
                )
            }

            else -> {
                // No-op.
            }
        }
    }

    override fun openExternalUri(uri: Uri) {
        postAttachmentAction(UriResult.ContentUri(uri))
    }

    override fun onBackPressed() {
        chatAggregator.acceptChatWish(ReadLastMessage())
    }

    override fun onMessageTextChanged(messageText: String) {
        chatAggregator.acceptChatWish(SendTextMessage(messageText))
    }

    private fun dispatchMyMessageActions(messageCell: ChatMessageCell.My) {
        // When the cell offers no actions, nothing is emitted, so no empty menu appears.
        val actions = messageCell.buildMessageActions(resourceSource)
        if (actions.isNotEmpty()) {
            // Argument order is local id, remote id, then text; onMenuAction's resend, edit, copy
            // and delete read these fields.
            val payload = ChatContextActionsPayload(
                messageCell.localMessageId,
                messageCell.messageId,
                messageCell.text,
            )
            dispatchEvents(ChatAttachmentEffect.ShowContextActions(payload, actions))
        }
    }

    private fun dispatchMessageActions(messageCell: ChatMessageCell.ErrorMessageCell) {
        val actions = messageCell.buildCopyActions(resourceSource)
        if (actions.isNotEmpty()) {
            // The error text stands in as the message text, so choosing Copy copies the error
            // text.
            val payload = ChatContextActionsPayload(
                localMessageId = "",
                remoteMessageId = messageCell.remoteMessageId,
                messageText = messageCell.errorText,
            )
            dispatchEvents(ChatAttachmentEffect.ShowContextActions(payload, actions))
        }
    }

    private fun dispatchEvents(vararg events: ChatAttachmentEffect) {
        // Each effect is sent to the processor in the order it was passed.
        events.forEach(processor::send)
    }

    private fun postAttachmentAction(type: UriResult) {
        // Every UriResult variant reaches the chat feature as the same ActionCommand wish.
        chatAggregator.acceptChatWish(MessageCommand.ActionCommand(type))
    }
}
