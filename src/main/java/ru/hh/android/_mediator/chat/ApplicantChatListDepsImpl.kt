/*
 * Connects the chat list feature to app navigation, authentication and the shared web socket
 * through ChatListDependencies. Navigation calls go either through the root navigation dispatcher
 * or through the home router fetched once when the object is built. The auth state answers
 * isActive and the logged-in stream, and quit events come from commonChatApi. The chat-state
 * members return fixed empty values rather than data.
 */
package ru.hh.android._mediator.chat

import android.content.Context
import chat.action.ChatAction
import chatlist.ChatListState
import chatnav.ChatScreen
import io.reactivex.Observable
import ru.hh.android._mediator.help.TechSupportDispatcher
import ru.hh.android.feature.root.RootNavigation
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.feature.auth.core.domain.model.AuthRequestParams
import ru.hh.applicant.feature.chat.chat_list.facade.ChatListDependencies
import ru.hh.applicant.feature.home.HomeFacade
import ru.hh.applicant.feature.home.home.navigation.HomeNavigationTarget
import ru.hh.applicant.feature.home.home.navigation.HomeSmartRouter
import ru.hh.shared.core.auth.domain.interactor.AuthInteractor
import ru.hh.shared.core.auth.domain.model.AuthState
import ru.hh.shared.core.chat.domain.QuitChatEvent
import ru.hh.shared.core.chat.domain.chat.ChatParams
import ru.hh.shared.core.chat.domain.chat.ChatType
import ru.hh.shared.core.utils.android.intent.openAppSettings
import ru.hh.shared.core.web_socket.WebSocketClient
import ru.hh.shared.core.web_socket.WebSocketConverter
import ru.hh.shared.feature.app_web_socket.AppWebSocketFeatureFacade
import toothpick.InjectConstructor

@InjectConstructor
class ApplicantChatListDepsImpl(
    private val context: Context,
    private val authInteractor: AuthInteractor,
    private val navigationDispatcher: RootNavigationDispatcher,
    private val techSupportDispatcher: TechSupportDispatcher,
    private val commonChatApi: CommonChatApi,
) : ChatListDependencies {
    /**
     * Looked up once at construction and reused by every openChat call, so the router in use is
     * the one the home facade returned at that moment.
     */
    private val homeRouter: HomeSmartRouter = HomeFacade().api.getSmartRouter()

    override fun isActive(): Boolean {
        return authInteractor.isAuthorized()
    }

    /**
     * Hands off to techSupportDispatcher with no arguments.
     */
    override fun openNegotiations() {
        techSupportDispatcher.openTechSupport()
    }

    /**
     * The auth request is tagged with the chat list zero-screen form name and the CHAT_LIST
     * context, so the auth flow records that it started from the chat list.
     */
    override fun openSearch() {
        // The flow goes through the auth profile destination.
        navigationDispatcher.navigate(
            RootNavigation.Destination.AuthProfileDestination(
                AuthRequestParams(
                    requestFormName = "chat_list_zero_screen",
                    startAuthFlowScreenHhtmContext = HhtmContext.CHAT_LIST,
                )
            )
        )
    }

    /**
     * Each call builds a new AppWebSocketFeatureFacade and returns whatever client its API creates
     * for the given converter.
     */
    override fun openWebSocket(converter: WebSocketConverter<ChatAction>): WebSocketClient {
        return AppWebSocketFeatureFacade().getApi().createSocketClient(converter)
    }

    override fun observeQuitEvents(): Observable<QuitChatEvent> {
        return commonChatApi.getQuitChatEvents()
    }

    /**
     * chatId goes in as chatIdOrAlias, a null negotiationId is passed through unchanged, and the
     * source context is always CHAT_LIST.
     */
    override fun openChat(chatId: String, negotiationId: String?, chatType: ChatType) {
        homeRouter.navigateTo(
            ChatScreen.ChatByParams(
                ChatParams(
                    chatIdOrAlias = chatId,
                    negotiationId = negotiationId,
                    hhtmFrom = HhtmContext.CHAT_LIST,
                    chatType = chatType
                )
            )
        )
    }

    /**
     * Refresh reloads no data here: it opens the system settings screen for this app through the
     * context extension.
     */
    override fun refresh() {
        context.openAppSettings()
    }

    /**
     * Closing moves the root navigation to the home search tab.
     */
    override fun close() {
        navigationDispatcher.navigate(HomeNavigationTarget.SearchTab)
    }

    override fun observeHasLoggedUser(): Observable<Boolean> {
        // States other than Authorized all map to false. distinctUntilChanged then suppresses
        // repeats, so subscribers see only real flips between logged in and logged out.
        return authInteractor.observeAuthState()
            .map { authState -> authState == AuthState.Authorized }
            .distinctUntilChanged()
    }

    /**
     * This member and the two after it return fixed values: a default ChatListState, no unread
     * messages, and a stream that completes at once without emitting.
     */
    override fun getChatState(): ChatListState {
        return ChatListState()
    }

    override fun hasUnreadMessages(): Boolean {
        return false
    }

    override fun observeMessages(): Observable<ChatListState> {
        return Observable.empty()
    }
}
