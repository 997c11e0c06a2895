/*
 * Connects the shared chat list aggregator to the applicant's chat list screen. The aggregator's
 * state stream goes through an analytics side effect and then through `uiConverter` to become
 * `ChatListUiState`. Its news stream is handled in `processNews`, which turns errors into error
 * snacks and re-checks unread chats after updates. User actions either go back to the aggregator
 * as intents or go to `deps` for navigation and refresh. Banner events from the notification
 * plugin trigger a refresh, and clearing the view model disposes the aggregator.
 */
package ru.hh.applicant.feature.chat.chat_list.presentation

import banner.BannerEvent
import chatlist.hasUnreadChats

import androidx.compose.runtime.Stable

import io.reactivex.Observable

import ru.hh.applicant.feature.chat.chat_list.analytics.ApplicantChatListAnalyticsNew
import ru.hh.applicant.feature.chat.chat_list.facade.ChatListDependencies
import ru.hh.applicant.feature.chat.chat_list.presentation.converter.ChatListUiStateConverter
import ru.hh.applicant.feature.chat.chat_list.presentation.model.ChatListUiState
import app.uistate.Effect
import ru.hh.shared.core.chat.chat_list.domain.feature.aggregator.ChatListAggregator
import ru.hh.shared.core.mvvm.viewmodel.MviViewModel
import ru.hh.shared.core.push.notification_ui.facade.NotificationBannerType
import ru.hh.shared.core.push.notification_ui.presentation.NotificationBannerViewModelPlugin
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.framework.converters.SnackErrorMessageConverter

import toothpick.InjectConstructor

@Stable
@InjectConstructor
class ApplicantChatListViewModel(
    override val schedulers: SchedulersProvider,
    private val aggregator: ChatListAggregator,
    private val uiConverter: ChatListUiStateConverter,
    private val deps: ChatListDependencies,
    private val snackErrorMessageConverter: SnackErrorMessageConverter,
    private val chatListAnalytics: ApplicantChatListAnalyticsNew,
    private val notificationBannerViewModelPlugin: NotificationBannerViewModelPlugin,
) : MviViewModel<Effect, ChatListUiState, ChatListAggregator.ChatListState, ChatListAggregator.ChatListNews>() {

    /**
     * Each emitted state is passed to analytics as a side effect, and the values reach the base
     * class unchanged.
     */
    override val featureStateObservable: Observable<ChatListAggregator.ChatListState> = aggregator
        .observeState()
        .doOnNext(chatListAnalytics::onChatListStateChanged)

    override val featureNewsObservable: Observable<ChatListAggregator.ChatListNews> = aggregator
        .observeNews()

    override val uiStateConverter: (ChatListAggregator.ChatListState) -> ChatListUiState =
        uiConverter::convert

    /**
     * This is computed once from the aggregator's snapshot at construction, and as a `val` it
     * keeps that first value rather than following later states.
     */
    val uiState: ChatListUiState = uiConverter.convert(aggregator.currentState())

    /**
     * The plugin is registered first and its event stream is subscribed to next, so any banner
     * action ends in `deps.refresh()`.
     */
    init {
        addPlugin(notificationBannerViewModelPlugin)
        subscribeToBannerEvents()
    }

    private fun publishError(error: Throwable) {
        publish(Effect.ShowErrorSnack(snackErrorMessageConverter.convert(error)))
    }

    /**
     * The check reads the aggregator's current chats, so it fires only while at least one chat is
     * unread. Because `onAttach` and `ChatsUpdatedNews` both call it, it can fire several times
     * per screen visit.
     */
    private fun trackChatListViewed() {
        if (aggregator.currentState().chats.hasUnreadChats()) {
            chatListAnalytics.trackChatList("chat_list")
        }
    }

    /**
     * Only `BannerEvent` instances pass. The refresh runs on the UI scheduler, and the
     * subscription is disposed when the view model is cleared.
     */
    private fun subscribeToBannerEvents() {
        notificationBannerViewModelPlugin.observeEvents()
            .ofType(BannerEvent::class.java)
            .observeOn(schedulers.ui())
            .subscribe { deps.refresh() }
            .disposeOnCleared()
    }

    /**
     * An unknown id makes `findChat` return null, so nothing is tracked or opened. A chat without
     * a negotiation passes a null negotiation id.
     */
    fun onChatClick(chatId: String) {
        aggregator.findChat(chatId)?.also { chat ->
            chatListAnalytics.trackChatOpened(chat.id)
            deps.openChat(chat.id, chat.negotiation?.id, chat.chatType)
        }
    }

    fun onEnableNotificationsClick(bannerType: NotificationBannerType) {
        notificationBannerViewModelPlugin.onBannerAction(bannerType)
    }

    fun onCloseNotificationBannerClick(bannerType: NotificationBannerType) {
        notificationBannerViewModelPlugin.onBannerDismiss(bannerType)
    }

    fun onRefresh() {
        aggregator.accept(ChatListAggregator.ChatListIntent.RefreshIntent)
    }

    fun onOpenAuthClick() {
        chatListAnalytics.trackAddClicked()
        deps.openSearch()
    }

    fun onOpenSupportClick() {
        deps.openNegotiations()
    }

    fun onOpenVacancySearchClick() {
        chatListAnalytics.trackSearchVacancy()
        deps.close()
    }

    /**
     * Paging is requested through a sync intent; new chats arrive later via
     * `featureStateObservable`, not from this call.
     */
    fun onLoadNextPage() {
        aggregator.accept(ChatListAggregator.ChatListIntent.SyncIntent(true, true))
    }

    fun onSupportIconClick() {
        chatListAnalytics.trackNegotiationsClicked()
        deps.openNegotiations()
    }

    /**
     * Both error kinds produce the same snack, with the message built by
     * `snackErrorMessageConverter`.
     */
    override fun processNews(news: ChatListAggregator.ChatListNews) {
        when (news) {
            is ChatListAggregator.ChatListNews.ErrorNews -> publishError(news.error)
            is ChatListAggregator.ChatListNews.LoadErrorNews -> publishError(news.error)
            is ChatListAggregator.ChatListNews.ChatsUpdatedNews -> trackChatListViewed()
        }
    }

    override fun onAttach() {
        super.onAttach()
        chatListAnalytics.trackScreenOpened()
        trackChatListViewed()
    }

    /**
     * The view model ends the aggregator's life here, so the aggregator can't be reused after the
     * screen is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        aggregator.dispose()
    }
}
