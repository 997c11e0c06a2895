package ru.hh.applicant.feature.chat.chat_screen.presentation

import android.net.Uri
import androidx.compose.runtime.Stable
import app.chat.event.ChatNews
import app.chat.event.ChatListAction
import app.chat.event.ReadLastMessage
import app.chat.event.ChatVisibility
import app.chat.event.MessageCommand
import app.chat.event.NotifyAdmin
import app.chat.event.QuitFromChat
import app.chat.event.SendTextMessage
import app.chat.state.ChatCompoundState
import app.chat.state.ChatDownloadNewsSource
import app.chat.state.ChatFeatureNews
import app.chat.state.ChatNewsSource
import chat.attachment.AttachContent
import chat.message.ChatMessage
import chat.message.DeliveryState
import chat.message.MyMessage
import chat.message.OthersPeopleMessage
import chat.screen.api.ChatNavigator
import chatattachment.ChatAttachment
import chatlisteners.MessageStatus
import com.github.terrakok.modo.stack.StackNavContainer
import io.reactivex.Observable
import resource.Resource
import ru.hh.applicant.feature.chat.chat_screen.presentation.converter.ApplicantChatUiStateConverter
import ru.hh.shared.core.chat.chat_screen.analytics.ChatScreenShowAnalytics
import ru.hh.shared.core.chat.chat_screen.connection.ChatConnections
import ru.hh.shared.core.chat.chat_screen.mvi.aggregator.ChatAggregator
import ru.hh.shared.core.chat.chat_screen.mvi.quick_reply.ChatQuickReplyFeature
import ru.hh.shared.core.chat.chat_screen.utils.ChatLinkParser
import ru.hh.shared.core.chat.domain.chat.ChatParams
import ru.hh.shared.core.chat.domain.menu.ChatMenuAction
import ru.hh.shared.core.chat.domain.message.MessageActionButton
import ru.hh.shared.core.chat.domain.participant.ParticipantsParams
import ru.hh.shared.core.mvvm.viewmodel.MviViewModel
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.design_system.organisms.dialog.action.ActionBottomSheetResult
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.feature.chat.core.ui.ChatCommonUiEventProcessor
import ru.hh.shared.feature.chat.core.ui.cells.ChatMessageCell
import ru.hh.shared.feature.chat.core.ui.handler.ChatDownloadFileHandler
import ru.hh.shared.feature.chat.core.ui.handler.ChatViewClickHandler
import ru.hh.shared.feature.chat.core.ui.menu.MessageMenuAction
import ru.hh.shared.feature.chat.core.ui.model.ChatContextActionsPayload
import toothpick.InjectConstructor
import ru.hh.shared.feature.chat.core.ui.menu.ChatMenuAction as OldMenuAction

/**
 * Toothpick builds this from the screen scope, which must provide ChatParams, the converter,
 * the chat's aggregator, its show analytics, its joins to the app and StackNavContainer. The chat's
 * news go to the news handler, whose UI effects (and the click handler's) reach the screen as events.
 */
@Stable
@InjectConstructor
class ApplicantChatViewModel(
    override val schedulers: SchedulersProvider,
    private val chatParams: ChatParams,
    applicantChatUiStateConverter: ApplicantChatUiStateConverter,
    private val navigation: StackNavContainer,
    private val chatAggregator: ChatAggregator,
    private val screenShowAnalytics: ChatScreenShowAnalytics,
    chatConnections: ChatConnections,
    private val chatNewsHandler: ChatDownloadFileHandler,
    private val chatViewClickHandler: ChatViewClickHandler,
    chatCommonUiEventProcessor: ChatCommonUiEventProcessor,
    private val resourceSource: ResourceSource,
    private val routerSource: ChatNavigator,
    private val linkParser: ChatLinkParser,
) : MviViewModel<Any, ChatViewState, ChatCompoundState, ChatFeatureNews>() {

    // The screen's showing is reported once the chat has loaded (or failed to), again after each attach.
    private val featureStates: Observable<ChatCompoundState> = chatAggregator.observeState()
        .doOnNext(screenShowAnalytics::onStateChanged)
    private val featureNews: Observable<ChatFeatureNews> = chatAggregator.observeNews()
    override val featureNewsObservable: Observable<ChatFeatureNews> get() = featureNews

    /**
     * Each state from featureStateObservable is mapped to a ChatViewState through the injected
     * converter.
     */
    override val uiStateConverter: (ChatCompoundState) -> ChatViewState =
        { applicantChatUiStateConverter.toUiState(it) }
    override val featureStateObservable: Observable<ChatCompoundState> get() = featureStates

    init {
        chatConnections.connect(binder)
        disposeOnCleared(
            chatCommonUiEventProcessor.observeEvents()
                .observeOn(schedulers.mainScheduler())
                .subscribe { publishEvent(it) }
        )
        // The other side's newest message shown on the screen is marked read (the engine sends each once).
        disposeOnCleared(
            chatAggregator.observeState()
                .map { it.chatState }
                .filter { it.isScreenVisible && it.chatData is Resource.Success }
                .map { state -> state.chatData.data?.messages?.filterIsInstance<OthersPeopleMessage>()?.maxOfOrNull { it.data.id } ?: 0L }
                .distinctUntilChanged()
                .observeOn(schedulers.mainScheduler())
                .subscribe { chatAggregator.acceptChatWish(ReadLastMessage()) }
        )
    }

    /**
     * The chat closes when it was left; the other chat news go to the news handler and to the screen
     * as they are, a file's news to the news handler.
     */
    override fun processNews(news: ChatFeatureNews) {
        when {
            news is ChatNewsSource && news.featureNews is ChatNews.Close -> routerSource.closeChat()
            news is ChatNewsSource -> {
                chatNewsHandler.onNews(news.featureNews) { it?.let(::disposeOnCleared) }
                publishEvent(news)
            }
            news is ChatDownloadNewsSource -> chatNewsHandler.onDownloadFileNews(news.featureNews)
            else -> publishEvent(news)
        }
    }

    /** A button of the sheet the chat showed was pressed. */
    fun onActionItemResult(result: ActionBottomSheetResult.ActionDismissResult) {
        chatViewClickHandler.onActionItemResult(result)
    }

    /** The draft the user types. */
    fun onMessageTextChanged(text: String) {
        chatAggregator.acceptChatWish(SendTextMessage(text))
    }

    /** Sends the draft, or the new text of the message being edited. */
    fun onSendClick() {
        chatAggregator.acceptChatWish(MessageCommand.CustomMessageCommand())
    }

    /**
     * The bar's menu: the chat's [actions] go to the click handler, which shows them in the chat actions sheet or,
     * as the old action menu's items, in the screen's menu.
     */
    fun onMenuClick(actions: List<ChatMenuAction>) {
        val oldActions = actions.mapNotNull { action -> OldMenuAction.entries.firstOrNull { it.name == action.name } }
            .map { it.asActionItem(resourceSource) }
        chatViewClickHandler.showMessageMenu(actions, chatAggregator.currentState.chatState.title, oldActions)
    }

    /** An item of the old action menu was picked: leaving the chat and calling its administrator go to the chat. */
    fun onMenuActionClick(action: OldMenuAction) {
        val chatState = chatAggregator.currentState.chatState
        when (action) {
            OldMenuAction.OpenVacancy -> chatState.chatData.data?.vacancy?.let { vacancy ->
                routerSource.openNegotiationChat(vacancy.id, "", vacancy.isArchived, null, vacancy.requestData)
            }
            OldMenuAction.ShowChatParticipants -> routerSource.openParticipants(ParticipantsParams(chatParams.chatRemoteId))
            OldMenuAction.QuitFromChat -> chatAggregator.acceptChatWish(QuitFromChat())
            OldMenuAction.NotifyAdmin -> chatAggregator.acceptChatWish(NotifyAdmin())
            OldMenuAction.RateSupport -> Unit
        }
    }

    /** A tap on a message: the user's own one opens its menu (resend, edit, copy, delete as it allows). */
    fun onMessageClick(message: ChatMessage) {
        if (message is MyMessage) {
            val status = when (val delivery = message.deliveryStatus) {
                is DeliveryState.Sending -> MessageStatus.SendingStatus
                is DeliveryState.Error -> MessageStatus.ErrorStatus(delivery.failureMessage)
                is DeliveryState.Delivered -> MessageStatus.SentStatus(isViewed = false)
            }
            chatViewClickHandler.showMessageCellMenu(
                ChatMessageCell.My(message.data.id, message.data.text, status, message.canEdit, message.localId)
            )
        }
    }

    /** An item of a message's menu was picked. */
    fun onMessageMenuActionClick(action: MessageMenuAction, payload: ChatContextActionsPayload) {
        chatViewClickHandler.onMenuAction(action, payload)
    }

    /** The link in a message's text, if it has one. */
    fun linkOf(message: ChatMessage): String? = linkParser.firstLink(message.data.text)

    /** The link of a message was tapped: it is checked with the server before it opens. */
    fun onMessageLinkClick(message: ChatMessage, url: String) {
        chatViewClickHandler.onUrlClicked(url, message.data.id, message.data.negotiationId.orEmpty(), fromPreview = false, shouldCheckLinks = true)
    }

    /** The file or photo the user picked to send; the chat sends it at once. */
    fun onFilePicked(uri: Uri) {
        chatViewClickHandler.openUri(uri)
    }

    /** The file of a message was tapped: it downloads, then opens. */
    fun onAttachmentClick(message: ChatMessage) {
        (message.data.attachContent as? AttachContent.File)?.let { file ->
            chatViewClickHandler.onAttachmentClicked(ChatAttachment.FileAttachment(fileId = file.uploadId, fileHash = "", name = file.name))
        }
    }

    /** A button under a message was tapped. */
    fun onMessageButtonClick(button: MessageActionButton, message: ChatMessage) {
        chatViewClickHandler.onMessageActionButtonClicked(button, message.data.id)
    }

    fun onQuickReplyClick(id: String) {
        chatAggregator.acceptQuickReplyWish(ChatQuickReplyFeature.Wish.Select(id))
    }

    fun onRetryClick() {
        chatAggregator.acceptChatWish(ChatListAction.Retry())
    }

    override fun onAttach() {
        super.onAttach()
        screenShowAnalytics.reset()
        chatAggregator.acceptChatWish(ChatVisibility(true))
    }

    override fun onDetach() {
        chatAggregator.acceptChatWish(ChatVisibility(false))
        super.onDetach()
    }

    override fun onCleared() {
        chatAggregator.dispose()
        super.onCleared()
    }
}
