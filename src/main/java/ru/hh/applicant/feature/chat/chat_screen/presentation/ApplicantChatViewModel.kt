package ru.hh.applicant.feature.chat.chat_screen.presentation

import androidx.compose.runtime.Stable
import app.chat.event.ChatEffect2
import app.chat.event.ChatListAction
import app.chat.event.ChatVisibility
import app.chat.event.MessageCommand
import app.chat.event.SendTextMessage
import app.chat.state.ChatCompoundState
import app.chat.state.ChatDownloadNewsSource
import app.chat.state.ChatFeatureNews
import app.chat.state.ChatNewsSource
import com.github.terrakok.modo.stack.StackNavContainer
import com.github.terrakok.modo.stack.back
import io.reactivex.Observable
import ru.hh.applicant.feature.chat.chat_screen.presentation.converter.ApplicantChatUiStateConverter
import ru.hh.shared.core.chat.chat_screen.analytics.ChatScreenShowAnalytics
import ru.hh.shared.core.chat.chat_screen.connection.ChatConnections
import ru.hh.shared.core.chat.chat_screen.mvi.aggregator.ChatAggregator
import ru.hh.shared.core.chat.chat_screen.mvi.quick_reply.ChatQuickReplyFeature
import ru.hh.shared.core.chat.domain.chat.ChatParams
import ru.hh.shared.core.chat.domain.menu.ChatMenuAction
import ru.hh.shared.core.mvvm.viewmodel.MviViewModel
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.design_system.organisms.dialog.action.ActionBottomSheetResult
import ru.hh.shared.feature.chat.core.ui.ChatCommonUiEventProcessor
import ru.hh.shared.feature.chat.core.ui.handler.ChatDownloadFileHandler
import ru.hh.shared.feature.chat.core.ui.handler.ChatViewClickHandler
import toothpick.InjectConstructor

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
    }

    /**
     * The chat closes when it was left; the other chat news go to the news handler and to the screen
     * as they are, a file's news to the news handler.
     */
    override fun processNews(news: ChatFeatureNews) {
        when {
            news is ChatNewsSource && news.featureNews is ChatEffect2.Close -> navigation.back()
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

    /** The bar's menu: the chat's [actions] go to the click handler, which shows them. */
    fun onMenuClick(actions: List<ChatMenuAction>) {
        chatViewClickHandler.showMessageMenu(actions, "", emptyList())
    }

    fun onQuickReplyClick(id: String) {
        chatAggregator.acceptQuickReplyWish(ChatQuickReplyFeature.Wish.Select(id))
    }

    fun onRetryClick() {
        chatAggregator.acceptChatWish(ChatListAction.Error())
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
