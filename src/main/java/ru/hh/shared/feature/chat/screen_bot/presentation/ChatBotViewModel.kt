/*
 * Runs a chat-bot screen as an MVI view model. State and news come from chatAggregator, and state
 * is turned into UI state with click and shown listeners built here. News is routed to the chat
 * handler or to download handling. Click, message, download and scroll behaviour is delegated
 * through Kotlin interface delegation to the injected handlers, so the unqualified calls in this
 * class resolve to those objects. Construction connects chatConnections to binder and starts
 * relaying common UI events, with subscriptions handed to disposeOnCleared.
 */
package ru.hh.shared.feature.chat.screen_bot.presentation

import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred
import chat.screen.api.TelriVo
import app.chat.attachments.ChatAttachmentEffect
import app.chat.event.ChatNews
import chatlisteners.ChatClickListeners
import chatlisteners.ChatLinkClickListeners
import chatlisteners.ChatShownListeners
import app.chat.state.ChatCompoundState
import app.chat.state.ChatDownloadNewsSource
import app.chat.state.ChatFeatureNews
import app.chat.state.ChatNewsSource
import io.reactivex.Observable
import ru.hh.shared.core.chat.chat_screen.analytics.ChatFileAnalytics
import ru.hh.shared.core.chat.chat_screen.analytics.ChatScreenShowAnalytics
import ru.hh.shared.core.chat.chat_screen.connection.ChatConnections
import ru.hh.shared.core.chat.chat_screen.mvi.aggregator.ChatAggregator
import ru.hh.shared.core.chat.chat_screen.utils.ChatGlideUtils
import ru.hh.shared.core.chat.domain.chat.ChatParams
import ru.hh.shared.core.mvvm.viewmodel.MviViewModel
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.design_system.organisms.dialog.action.ActionDialogResult
import ru.hh.shared.feature.chat.core.ui.ChatCommonUiEventProcessor
import ru.hh.shared.feature.chat.core.ui.attachments.ChatAttachmentAction
import ru.hh.shared.feature.chat.core.ui.handler.ChatDownloadFileHandler
import ru.hh.shared.feature.chat.core.ui.handler.ChatMessageEventHandler
import ru.hh.shared.feature.chat.core.ui.handler.ChatScrollStateHolder
import ru.hh.shared.feature.chat.core.ui.handler.ChatViewClickHandler
import ru.hh.shared.feature.chat.core.ui.menu.ChatMenuAction
import ru.hh.shared.feature.chat.core.ui.menu.MessageMenuAction
import ru.hh.shared.feature.chat.core.ui.model.ChatContextActionsPayload
import ru.hh.shared.feature.chat.screen_bot.presentation.converter.ChatBotUiStateConverter
import toothpick.InjectConstructor

@StabilityInferred(parameters = 0)
@InjectConstructor
class ChatBotViewModel(
    chatConnections: ChatConnections,
    override val schedulers: SchedulersProvider,
    private val chatParams: ChatParams,
    private val chatAggregator: ChatAggregator,
    private val chatBotUiStateConverter: ChatBotUiStateConverter,
    private val analyticsSource: TelriVo,
    private val chatScreenShownAnalytics: ChatScreenShowAnalytics,
    private val chatCommonUiEventProcessor: ChatCommonUiEventProcessor,
    private val chatViewClickHandler: ChatViewClickHandler,
    private val chatElementShownHandler: ChatMessageEventHandler,
    private val chatNewsHandler: ChatDownloadFileHandler,
    private val chatGlideUtils: ChatGlideUtils,
    private val chatScrollInfoHolder: ChatScrollStateHolder,
) :
    MviViewModel<ChatBotEvent, ChatBotUiState, ChatCompoundState, ChatFeatureNews>(),
    ChatViewClickHandler by chatViewClickHandler,
    ChatDownloadFileHandler by chatNewsHandler,
    ChatMessageEventHandler by chatElementShownHandler,
    ChatScrollStateHolder by chatScrollInfoHolder {

    /**
     * doOnNext sends each state to chatScreenShownAnalytics.onStateChanged as it passes to a
     * subscriber, so the analytics call repeats for every subscriber.
     */
    override val featureStateObservable = chatAggregator.observeState().doOnNext(chatScreenShownAnalytics::onStateChanged)

    override val featureNewsObservable: Observable<ChatFeatureNews> = chatAggregator.observeNews()

    /**
     * The lambda reads clickListeners and elementShownListeners only when it is invoked, although
     * they are declared below it. Conversion therefore relies on those properties being
     * initialized before the first state arrives.
     */
    override val uiStateConverter = { compoundState: ChatCompoundState -> chatBotUiStateConverter.convert(compoundState, clickListeners, elementShownListeners) }

    /**
     * Each UI state is mapped to its banner text, and this stream is exposed through
     * getMessageInputObservable.
     */
    private val messageInputObservable: Observable<String> = uiStateObservable.map(chatBotUiStateConverter::extractBannerText)

    /**
     * getTelriVo runs once, on first use, and its result is reused afterwards.
     */
    private val attachFileAnalytics = lazy { analyticsSource.getTelriVo(chatParams.chatRemoteId) }

    /**
     * The email handler ignores its second argument and opens the raw URL string as a Uri.
     */
    private val linkClickListeners = ChatLinkClickListeners(
        onPhoneClick = ::onPhoneLinkClicked,
        onEmailClick = { url, _ -> openExternalUri(Uri.parse(url)) },
        onUrlClick = ::onUrlClicked,
    )

    /**
     * The empty lambdas make these clicks do nothing on the bot screen, and null is passed where a
     * listener is left unset. For assessments, a non-null disposable returned through the callback
     * is registered for disposal on clear, and a null one is skipped.
     */
    private val clickListeners = ChatClickListeners(
        messageCellClickListener = ::showMessageCellMenu,
        addCoveringLetterClickListener = null,
        vacancyClickListener = { _, _, _, _, _ -> },
        videoCallClickListener = {},
        assessmentClickListener = { sendAssessment(it) { disposable -> disposable?.let(::disposeOnCleared) } },
        addressClickListener = ::openAddressOnMap,
        availablePhoneClickListener = null,
        negotiationTestResultClickListener = {},
        onTeamsUrlClickListener = {},
        chatBlockedInfoClickListener = {},
        enableNotificationsClickListener = {},
        onAttachmentClickListener = ::onAttachmentClicked,
        onTextButtonClickListener = ::onMessageActionButtonClicked,
        onCheckLinkListener = ::onMessageUrlClicked,
        chatRequestHeadersProvider = chatGlideUtils::getRequestHeaders,
        chatQuickReplyClickListener = ::onQuickReplyClicked,
        chatLinkClickListeners = linkClickListeners,
    )

    /**
     * Shown events are routed to the delegated handlers: a shown link goes to onLinkClicked and a
     * shown link preview goes to onUnsafeLinkClicked. The covering-letter button event is ignored.
     */
    private val elementShownListeners = ChatShownListeners(
        onChatMessageLinkShownListener = ::onLinkClicked,
        onChatMessageButtonsShownListener = ::showMessageActionButtons,
        onAddCoveringLetterButtonShownListener = { _, _ -> },
        onChatLinkPreviewShownListener = ::onUnsafeLinkClicked,
        onChatQuickRepliesShownListener = ::showQuickReplies,
    )

    init {
        // The connections are bound to binder before UI events start being relayed.
        chatConnections.connect(binder)
        observeDelegateEvents()
    }

    private fun observeDelegateEvents() {
        // Events are switched to the main thread and republished as AttachmentEffect events, so
        // consumers receive them on the UI thread.
        val disposable = chatCommonUiEventProcessor.observeEvents()
            .observeOn(schedulers.mainThread())
            .subscribe { publishEvent(ChatBotEvent.AttachmentEffect(it)) }
        disposeOnCleared(disposable)
    }

    private fun processChatFeatureNews(news: ChatNews) {
        // The handler may report a null disposable, and only a non-null one is kept for disposal
        // when the view model is cleared.
        chatNewsHandler.onNews(news) { it?.let(::disposeOnCleared) }
    }

    override fun processNews(news: ChatFeatureNews) {
        // Chat news is unwrapped and sent to chatNewsHandler.onNews, while download news goes to
        // the delegated onDownloadFileNews.
        when (news) {
            is ChatNewsSource -> processChatFeatureNews(news.featureNews)
            is ChatDownloadNewsSource -> onDownloadFileNews(news.featureNews)
        }
    }

    fun handleActionResult(result: ActionDialogResult.ActionResult) {
        // Chat menu actions are ignored here.
        when (val action = result.action.id) {
            is ChatMenuAction -> Unit
            is MessageMenuAction -> {
                // A message menu result must carry a ChatContextActionsPayload; any other payload
                // makes this cast throw ClassCastException.
                val payload = result.payload as ChatContextActionsPayload
                onMenuAction(action, payload)
            }
            is ChatAttachmentAction -> {
                // Attachment actions are wrapped as an attachment effect so they reach the same
                // consumer as the relayed UI events.
                publish(ChatBotEvent.AttachmentEffect(ChatAttachmentEffect.AttachmentAction(action)))
            }
        }
    }

    fun getAttachFileAnalytics(): ChatFileAnalytics = attachFileAnalytics.value

    fun updateInputState() {
        val inputState = currentUiState?.inputUiState
        // Input counts as empty only when both text and the attachment are null or blank. For
        // example, text "  " with no attachment disables send. A null currentUiState also disables it.
        val isInputEmpty = inputState?.text.isNullOrBlank() && inputState?.attachmentName.isNullOrBlank()
        chatViewClickHandler.setSendEnabled(!isInputEmpty)
    }

    fun getMessageInputObservable() = messageInputObservable

    override fun onAttach() {
        super.onAttach()
        // The button is shown while the screen is attached and hidden again in onDetach. The show
        // analytics are reset on each attach.
        setButtonVisible(true)
        chatScreenShownAnalytics.reset()
    }

    override fun onDetach() {
        super.onDetach()
        setButtonVisible(false)
    }

    override fun onCleared() {
        // hideKeyboard runs before the base cleanup in super.onCleared.
        hideKeyboard()
        super.onCleared()
    }
}
