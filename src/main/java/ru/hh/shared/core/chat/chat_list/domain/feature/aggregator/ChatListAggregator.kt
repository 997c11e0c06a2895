/*
 * Keeps the chat list state in a BehaviorSubject that changes only through update, which applies a
 * reducer under a lock. One-off events go out on a separate PublishSubject. Loads run on the io
 * scheduler and report through onPageLoaded or onPageFailed, which fold the page or the error into
 * the pagination state. Intents, sign-in changes, leave events and socket messages all end in
 * load: refreshes ask for page 0, sync asks for the next page. Call dispose when finished; it
 * cancels the trigger subscription and every load still running.
 */
package ru.hh.shared.core.chat.chat_list.domain.feature.aggregator

import app.chat.quit.ChatConnectionManager
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import ru.hh.shared.core.auth.domain.interactor.AuthInteractor
import ru.hh.shared.core.chat.data.ChatNotificationsRepository
import ru.hh.shared.core.chat.data.ChatRepository
import ru.hh.shared.core.chat.data.converter.network.ChatSocketActionConverter
import ru.hh.shared.core.chat.domain.chat.Chat
import ru.hh.shared.core.model.page.Page
import ru.hh.shared.core.mvi_pagination.mvi.element.PaginationState
import ru.hh.shared.core.push.notification_ui.NotificationUiManager
import ru.hh.shared.core.push.notification_ui.facade.NotificationBannerType
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor

/**
 * The chat list: loads the applicant's chats page by page from [ChatRepository] (nothing for a signed-out user), and
 * tells whether chat notifications are off on the device or in the app. Starts loading the first page at once, and
 * loads the list again as the chats change ([ChatConnectionManager]): a sign-in or a sign-out, a chat left, the news
 * of the chats that the web socket brings.
 */
@InjectConstructor
class ChatListAggregator(
    private val chatRepository: ChatRepository,
    private val authInteractor: AuthInteractor,
    private val notificationUiManager: NotificationUiManager,
    private val chatNotificationsRepository: ChatNotificationsRepository,
    private val schedulers: SchedulersProvider,
    private val connectionManager: ChatConnectionManager,
) {

    private val lock = Any()
    private val disposables = CompositeDisposable()
    /**
     * Created with a default value and never completed here, so the value is never null and
     * currentState's non-null assertion holds.
     */
    private val state = BehaviorSubject.createDefault(initialState())
    private val news = PublishSubject.create<ChatListNews>()
    /**
     * Initial and sync loads report failures as LoadErrorNews; RefreshIntent uses ErrorNews
     * instead.
     */
    private val loadErrorNews: (Throwable) -> ChatListNews = { ChatListNews.LoadErrorNews(it) }

    /**
     * Properties and init run in declaration order. The subjects and disposables above must be
     * declared before this block, because the first load uses them.
     */
    init {
        // A signed-out user starts with the empty list and no request. A signed-in user already
        // shows a loading state from initialState.
        if (currentState().isAuthorized()) {
            load(page = 0, errorNews = loadErrorNews)
        }
        // Only sign-in values that differ from the current state's flag trigger a reload, so
        // repeated values cause none. Reloads from these triggers pass no errorNews, so their
        // failures emit no news.
        disposables.add(
            Observable.merge(
                connectionManager.observeHasLoggedUser().filter { it != currentState().isAuthorized() },
                connectionManager.observeQuitEvents(),
                connectionManager.openWebSocket(ChatSocketActionConverter()).observe(),
            ).subscribe { refresh(errorNews = null) }
        )
    }

    fun currentState(): ChatListState = state.value!!

    /**
     * hide keeps callers from pushing values into the subjects.
     */
    fun observeState(): Observable<ChatListState> = state.hide()

    fun observeNews(): Observable<ChatListNews> = news.hide()

    /**
     * Searches only the pages loaded so far; a chat on a later page yields null.
     */
    fun findChat(chatId: String): Chat? = currentState().chats.firstOrNull { it.id == chatId }

    fun accept(intent: ChatListIntent) {
        when (intent) {
            is ChatListIntent.RefreshIntent -> refresh(errorNews = { ChatListNews.ErrorNews(it) })
            is ChatListIntent.SyncIntent -> {
                // A next page exists only when the list is loaded, which is the LoadableValue
                // state, and nextPageParams is not null.
                val paged = currentState().chatsState() as? PaginationState.LoadableValue
                val nextPage = paged?.nextPageParams()
                // The cases: a next page wanted, existing and not already loading starts a load;
                // one already loading is skipped, so the same page is not requested twice; a next
                // page wanted with none left does nothing; loadNextPage false reloads from page 0.
                if (intent.loadNextPage && nextPage != null) {
                    if (!paged.isNextPageLoading) {
                        // The loading flag is set and the old next-page error cleared before the
                        // request, so a repeated sync in the meantime sees the page as loading.
                        update { copy(pagination = paged.copy(isNextPageLoading = true, nextPageError = null)) }
                        // takeIf turns showErrors false into null, so the failure updates state
                        // but emits no news.
                        load(nextPage, errorNews = loadErrorNews.takeIf { intent.showErrors })
                    }
                } else if (!intent.loadNextPage) {
                    refresh(errorNews = loadErrorNews.takeIf { intent.showErrors })
                }
            }
        }
    }

    /**
     * Once the CompositeDisposable is disposed, it disposes anything added later at once, so loads
     * started afterwards are cancelled straight away.
     */
    fun dispose() {
        disposables.dispose()
    }

    private fun refresh(errorNews: ((Throwable) -> ChatListNews)?) {
        // Reads authInteractor, not the state. A sign-out clears the list and the flag with no
        // request and no news.
        val authorized = authInteractor.isAuthorized()
        if (!authorized) {
            update { copy(pagination = emptyPagination(), authorized = false) }
            return
        }
        update {
            // An already loaded list stays visible and is marked refreshing. Otherwise the state
            // becomes a loading EndPagination at key 0.
            val current = chatsState()
            copy(
                authorized = true,
                pagination = when (current) {
                    is PaginationState.LoadableValue -> current.copy(isRefreshing = true)
                    else -> PaginationState.EndPagination(key = 0, isLoading = true)
                },
            )
        }
        load(page = 0, errorNews = errorNews)
    }

    /**
     * There is no observeOn, so the callbacks run on an io thread. That is why every state change
     * goes through the locked update.
     */
    private fun load(page: Int, errorNews: ((Throwable) -> ChatListNews)?) {
        disposables.add(
            chatRepository.getChats(page)
                .subscribeOn(schedulers.io())
                .subscribe(
                    { result -> onPageLoaded(result) },
                    { error -> onPageFailed(page, error, errorNews) },
                )
        )
    }

    private fun onPageLoaded(result: Page<Chat>) {
        update {
            // Page 0 replaces the list and later pages append. distinctBy keeps the first copy of
            // an id: if [a, b] is loaded and the new page brings [b, c], the list becomes [a, b,
            // c].
            val previous = (chatsState() as? PaginationState.LoadableValue)?.items.takeIf { result.page > 0 }.orEmpty()
            copy(
                pagination = PaginationState.LoadableValue(
                    key = result.page,
                    items = (previous + result.objects).distinctBy { it.id },
                    page = result.page,
                    pages = result.pages,
                    totalCount = result.found,
                ),
                bannerType = bannerType(),
            )
        }
        // Emitted after the state update, so a subscriber reacting to this news already reads the
        // new list.
        news.onNext(ChatListNews.ChatsUpdatedNews)
    }

    /**
     * A next-page failure on a loaded list keeps its items and records nextPageError. A page 0
     * failure on a loaded list just ends the refresh. With no list yet, the state becomes
     * EmptyPagination carrying the error and the failed page as key.
     */
    private fun onPageFailed(page: Int, error: Throwable, errorNews: ((Throwable) -> ChatListNews)?) {
        update {
            val current = chatsState()
            copy(
                pagination = when {
                    current is PaginationState.LoadableValue && page > 0 ->
                        current.copy(isNextPageLoading = false, nextPageError = error)
                    current is PaginationState.LoadableValue -> current.copy(isRefreshing = false)
                    else -> PaginationState.EmptyPagination(key = page, error = error)
                },
            )
        }
        // A null errorNews means the caller wants the failure silent; the state above changes
        // anyway.
        errorNews?.let { news.onNext(it(error)) }
    }

    private fun update(reducer: ChatListState.() -> ChatListState) {
        // The read and the onNext share the lock, so concurrent reducers from io threads and
        // callers cannot overwrite each other's changes, and states are emitted in the order
        // applied.
        synchronized(lock) { state.onNext(currentState().reducer()) }
    }

    /**
     * Runs while state is being initialised, so it reads only constructor properties. The banner
     * starts at ALLOWED until the first page loads and bannerType is checked.
     */
    private fun initialState(): ChatListState {
        val authorized = authInteractor.isAuthorized()
        return ChatListState(
            pagination = if (authorized) PaginationState.EndPagination(key = 0, isLoading = true) else emptyPagination(),
            authorized = authorized,
            bannerType = NotificationBannerType.ALLOWED,
        )
    }

    /**
     * The signed-out list: a loaded state with no items and zero pages, so no next page is
     * offered.
     */
    private fun emptyPagination(): PaginationState<Chat, Int, Unit> =
        PaginationState.LoadableValue(key = 0, items = emptyList(), page = 0, pages = 0, totalCount = 0)

    /**
     * The device setting is checked first: with notifications off both on the device and in the
     * app, DISABLE_IN_DEVICE is shown.
     */
    private fun bannerType(): NotificationBannerType = when {
        !notificationUiManager.isEnabled() -> NotificationBannerType.DISABLE_IN_DEVICE
        !chatNotificationsRepository.isNotificationsEnabled() -> NotificationBannerType.DISABLE_IN_CHAT_APPLICATION
        else -> NotificationBannerType.ALLOWED
    }

    /**
     * The chat list as loaded so far, whether the user is signed in, and which notifications banner to show.
     */
    data class ChatListState(
        private val pagination: PaginationState<Chat, Int, Unit>,
        private val authorized: Boolean,
        private val bannerType: NotificationBannerType,
    ) {
        /**
         * Empty until a page has loaded; loading and error states hold no items.
         */
        val chats: List<Chat>
            get() = (pagination as? PaginationState.LoadableValue)?.items.orEmpty()

        fun chatsState(): PaginationState<Chat, Int, Unit> = pagination

        fun isAuthorized(): Boolean = authorized

        fun notificationBannerType(): NotificationBannerType = bannerType
    }

    sealed interface ChatListIntent {
        /** Loads the list again from its first page; a failure is told as [ErrorNews]. */
        data object RefreshIntent : ChatListIntent

        /**
         * Loads the next page ([loadNextPage]) or the list again from its first page; a failure is told as
         * [LoadErrorNews] when [showErrors].
         */
        data class SyncIntent(val loadNextPage: Boolean, val showErrors: Boolean) : ChatListIntent
    }

    /**
     * ErrorNews comes only from RefreshIntent; LoadErrorNews comes from the initial load and from
     * sync with showErrors. ChatsUpdatedNews follows every loaded page.
     */
    sealed interface ChatListNews {
        data class ErrorNews(val error: Throwable) : ChatListNews
        data class LoadErrorNews(val error: Throwable) : ChatListNews
        data object ChatsUpdatedNews : ChatListNews
    }
}
