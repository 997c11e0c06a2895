/*
 * Implements ChatListDeps for the applicant app, giving the chat list its navigation, login state,
 * converters, analytics, web socket client and image transforms. Opening a chat and going back
 * home run through a home smart router fetched once at construction. Auth, the search tab and
 * arbitrary screens go through the root navigation dispatcher. Login state comes from the user
 * interactor, and quit-chat events come from the injected CommonChatApi.
 */
package ru.hh.android._mediator.chat

import android.content.Context
import bitmap.BitmapProvider
import chat.action.ChatAction
import chatlistanalytics.TelriVoImpl
import chatlist.ChatListDeps
import chatnav.ChatScreen
import imagetransform.BitmapTarget
import io.reactivex.Observable
import logo.transform.LogoTransformation
import profile.ProfileResultMapper
import ru.hh.android._mediator.help.TechSupportDispatcher
import ru.hh.android.di.module.user.UserInteractor
import ru.hh.android.feature.root.RootNavigation
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.feature.auth.core.domain.model.AuthRequestParams
import ru.hh.applicant.feature.chat.chat_list.presentation.converter.ApplicantChatCellTitleSubtitleConverter
import ru.hh.applicant.feature.chat.chat_list.presentation.converter.ApplicantChatListLastMessageStateTextConverter
import ru.hh.applicant.feature.chat.chat_list.presentation.converter.ApplicantChatListScreenZeroStateConverter
import ru.hh.applicant.feature.home.HomeFacade
import ru.hh.applicant.feature.home.home.navigation.HomeNavigationTarget
import ru.hh.applicant.feature.home.home.navigation.HomeSmartRouter
import ru.hh.shared.core.chat.domain.QuitChatEvent
import ru.hh.shared.core.chat.domain.chat.ChatParams
import ru.hh.shared.core.chat.domain.chat.ChatType
import ru.hh.shared.core.ui.design_system_utils.CircleFaceCellImageTransform
import ru.hh.shared.core.ui.framework.navigation.Screen
import ru.hh.shared.core.utils.android.intent.openAppSettings
import ru.hh.shared.core.web_socket.WebSocketConverter
import ru.hh.shared.core.web_socket.WebSocketFeature
import ru.hh.shared.feature.app_web_socket.AppWebSocketFeatureFacade
import ru.hh.shared.feature.chat.list.analytics.ChatFilterAnalytics
import ru.hh.shared.feature.chat.list.analytics.ChatListAnalytics
import toothpick.InjectConstructor

@InjectConstructor
class ChatListDepsImpl(
    private val context: Context,
    private val userInteractor: UserInteractor,
    private val rootNavigationDispatcher: RootNavigationDispatcher,
    private val techSupportDispatcher: TechSupportDispatcher,
    override val subtitleConverter: ApplicantChatCellTitleSubtitleConverter,
    private val circleFaceCellImageTransform: CircleFaceCellImageTransform,
    override val screenZeroStateConverter: ApplicantChatListScreenZeroStateConverter,
    override val lastMessageStateTextConverter: ApplicantChatListLastMessageStateTextConverter,
    private val chatCommonApi: CommonChatApi
) : ChatListDeps {
    override val titleResId: Int = ru.hh.shared.feature.chat.list.R.string.chat_list_title
    /**
     * Built once per instance from a new HomeFacade, so every method below that uses it shares
     * this same router.
     */
    private val homeSmartRouter: HomeSmartRouter = HomeFacade().api.getSmartRouter()

    override fun showTechSupport() {
        techSupportDispatcher.openTechSupport()
    }

    override fun refreshHome() {
        homeSmartRouter.backToHome()
    }

    /**
     * The form name marks the chat list zero screen as the entry point.
     */
    override fun openAuthFromZeroScreen() {
        // Auth is opened through the root dispatcher rather than the home router, and it carries
        // the chat list hhtm context.
        rootNavigationDispatcher.navigate(
            RootNavigation.Destination.AuthProfileDestination(
                AuthRequestParams(
                    requestFormName = "chat_list_zero_screen",
                    startAuthFlowScreenHhtmContext = HhtmContext.CHAT_LIST,
                )
            )
        )
    }

    /**
     * Each call builds a new facade and a new socket client bound to the given converter; nothing
     * is cached here.
     */
    override fun createWebSocketFeature(converter: WebSocketConverter<ChatAction>): WebSocketFeature =
        AppWebSocketFeatureFacade().api().createSocketClient(converter)

    override fun getQuitChatEvents(): Observable<QuitChatEvent> = chatCommonApi.getQuitChatEvents()

    override fun openChat(chatRemoteId: String, negotiationId: String?, chatType: ChatType) {
        // Chats opened from the list always carry CHAT_LIST as their hhtm source, and they are
        // pushed through the home router, not the root dispatcher.
        val hhtmContext = HhtmContext.CHAT_LIST
        homeSmartRouter.navigateTo(
            ChatScreen.ChatByParams(
                chatParams = ChatParams(chatRemoteId, negotiationId, hhtmContext, chatType = chatType)
            )
        )
    }

    override fun openIntentSettings() = context.openAppSettings()

    override fun openHome() {
        rootNavigationDispatcher.navigate(HomeNavigationTarget.SearchTab)
    }

    /**
     * Maps each user emission to whether ProfileResultMapper gives a non-null profile, so a later
     * logout arrives as false on this same stream.
     */
    override fun observeHasLoggedUser(): Observable<Boolean> = userInteractor.observeUser()
        .map { user -> ProfileResultMapper.map(user) != null }

    override fun isChatListEnabled(): Boolean = true

    override fun navigateTo(screen: Screen) {
        rootNavigationDispatcher.navigate(screen)
    }

    /**
     * This synchronous check reads applicantUser directly instead of going through
     * ProfileResultMapper.
     */
    override fun hasLoggedUser(): Boolean = userInteractor.applicantUser != null

    override fun openHrMobileOnlyScreen() {
        // Always throws NotImplementedError; this class also reports isHrMobile() as false.
        throw NotImplementedError("Этот экран есть только в Hr-Mobile")
    }

    override fun isHrMobile(): Boolean = false

    /**
     * Each call returns a new TelriVoImpl, and the same class serves both list and filter
     * analytics.
     */
    override fun getChatListAnalytics(): ChatListAnalytics = TelriVoImpl()

    override fun getChatFilterAnalytics(): ChatFilterAnalytics = TelriVoImpl()

    /**
     * Each call returns a new provider whose array is built once, when that provider is created.
     * LogoTransformation comes first, followed by the circle face transforms in their order, so
     * two face transforms give three entries with the logo at index 0.
     */
    override fun getItemsProvider(): BitmapProvider = object : BitmapProvider {
        override val bitmaps = buildList<BitmapTarget> {
            add(element = LogoTransformation())
            addAll(elements = circleFaceCellImageTransform.transforms)
        }.toTypedArray()
    }
}
