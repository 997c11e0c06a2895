/*
 * Connects the chat screen's callbacks to the host app. Session and auth data come from the user
 * interactor, device info service and push token manager. Navigation goes through
 * RootNavigationDispatcher, the home router, a bottom sheet or tech support. Feature facades are
 * built fresh inside each call, and app-scope DI lookups happen at call time. The class holds no
 * mutable state of its own, so calls need no particular order.
 */
package ru.hh.android._mediator.chat

import push.EXTRA_ROOT_FROM_PUSH
import ru.hh.shared.core.chat.chat_screen.di.outer.RouterSource
import ru.hh.shared.core.chat.data.ChatRepository
import android.content.Intent
import android.net.Uri
import chat.action.ChatAction
import telrivo.EmptyChatEventAnalytics
import chatintent.ChatIntentExtras
import chat.screen.api.ChatScreenApi
import app.experiments.ChatBottomSheetPartsExperiment
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import app.postback.withPostbackFlag
import profile.ProfileResultMapper
import session.SessionInfo
import requestcodes.RequestCodeIds
import solrobex.ResumeNavigationScreen
import zennoto.model.ServiceId
import ru.hh.android._mediator.help.TechSupportDispatcher
import ru.hh.android.deep_link_processor.ApplicantDeepLinkResolver
import ru.hh.android.di.module.mediator.UserAutoLoginInteractor
import ru.hh.android.di.module.user.UserInteractor
import ru.hh.android.feature.root.RootNavigation
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.android.new_di.DI
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.vacancy.VacancyParams
import ru.hh.applicant.feature.chat.chat_screen.analytics.ApplicantTelriVo
import ru.hh.applicant.feature.home.HomeFacade
import ru.hh.applicant.feature.home.home.navigation.HomeSmartRouter
import ru.hh.applicant.feature.mentor_chat_actions.facade.MentorChatActionsFacade
import ru.hh.applicant.feature.resume.merge_wizard.facade.MergeResumesWizardFacade
import ru.hh.applicant.feature.vacancy_info.facade.NorleTecFacade
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import ru.hh.shared.core.autologin.utils.AutoLoginUrlBuilder
import ru.hh.shared.core.chat.chat_screen.analytics.TelriVo
import ru.hh.shared.core.chat.chat_screen.analytics.ChatEventAnalytics
import ru.hh.shared.core.chat.chat_screen.analytics.ChatFileAnalytics
import ru.hh.shared.core.chat.chat_screen.analytics.ChatMenuAnalytics
import ru.hh.shared.core.chat.domain.chat.ChatParams
import ru.hh.shared.core.chat.domain.menu.ChatMenuAction
import ru.hh.shared.core.chat.domain.participant.ParticipantsParams
import ru.hh.shared.core.data_source.data.device.DeviceInfoService
import ru.hh.shared.core.deeplinks.DeepLinkSource
import ru.hh.shared.core.model.address.Address
import ru.hh.shared.core.model.browser.BrowserMode
import ru.hh.shared.core.model.push.PushTokenType
import ru.hh.shared.core.model.request.RequestDataModel
import ru.hh.shared.core.push.token.PushTokenManager
import ru.hh.shared.core.ui.bottomsheet.facade.BottomSheetFacade
import ru.hh.shared.core.ui.bottomsheet.presentation.BottomSheetParams
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.BottomSheetSpec
import ru.hh.shared.core.ui.design_system_utils.CircleFaceCellImageTransform
import ru.hh.shared.core.ui.framework.application.HHApp
import ru.hh.shared.core.ui.framework.navigation.NavScreenCommand
import ru.hh.shared.core.web_socket.WebSocketClient
import ru.hh.shared.core.web_socket.WebSocketConverter
import ru.hh.shared.feature.app_web_socket.AppWebSocketFeatureFacade
import ru.hh.shared.feature.chat.chat_actions.facade.ChatActionsFacade
import ru.hh.shared.feature.chat.image_viewer.api.ChatImageViewerFeatureFacade
import ru.hh.shared.feature.chat.image_viewer.api.ChatImageViewerParams
import ru.hh.shared.feature.chat.participants.facade.ChatParticipantsFacade
import ru.hh.shared.feature.map_info.domain.model.MapInfoParams
import ru.hh.shared.feature.webclient.model.WebClientInitParams
import toothpick.InjectConstructor

@InjectConstructor
internal class ChatDepsImpl(
    private val userInteractor: UserInteractor,
    private val dispatcher: RootNavigationDispatcher,
    private val telriVo: ApplicantTelriVo,
    private val deviceInfoService: DeviceInfoService,
    private val pushTokenManager: PushTokenManager,
    private val circleFaceCellImageTransform: CircleFaceCellImageTransform,
    private val techSupportDispatcher: TechSupportDispatcher,
    private val deepLinkResolver: ApplicantDeepLinkResolver
) : ChatScreenApi, RouterSource {

    /**
     * This is a getter, so each access builds a new HomeFacade and fetches its router rather than
     * caching one at construction.
     */
    private val homeRouter: HomeSmartRouter
        get() = HomeFacade().api.getSmartRouter()

    /**
     * A null applicant user means an anonymous session: the applicant fields stay null and
     * userType is "Anonymous". deviceId is the device's own id, so it is filled in either way.
     */
    override fun getSessionInfo(): SessionInfo {
        val user = userInteractor.getApplicantUser()
        // appId comes from getUuid, which is a separate call from the getDeviceId value stored in
        // deviceId.
        return SessionInfo(
            applicantId = user?.id,
            userName = user?.firstName,
            userSurname = user?.lastName,
            email = user?.email,
            phone = user?.phone,
            deviceId = deviceInfoService.getDeviceId(),
            userType = if (user != null) "Applicant" else "Anonymous",
            appId = this.deviceInfoService.getUuid()
        )
    }

    /**
     * File analytics are tagged with the CHAT context and keyed by the given chatId.
     */
    override fun getTelriVo(chatId: String): ChatFileAnalytics = ChatFileAnalytics(chatId, HhtmContext.CHAT)

    /**
     * Returns empty analytics whatever topicId is passed.
     */
    override fun getTopicAnalytics(topicId: String): ChatEventAnalytics = EmptyChatEventAnalytics()

    override fun openBrowser(url: String, mode: BrowserMode) {
        // The url and mode are wrapped into WebClientInitParams and sent as a browser route
        // through the root dispatcher.
        dispatcher.navigate(RootNavigation.Destination.BrowserRoute(WebClientInitParams(url, mode)))
    }

    override fun getPushTokens(): Map<PushTokenType, String> = pushTokenManager.getTokens()

    /**
     * A user counts as authenticated when ProfileResultMapper maps it to non-null.
     * distinctUntilChanged drops repeated states and skip(1) drops the first remaining one, so
     * only transitions reach subscribers. For example, if the mapper gives null, null, then a
     * profile, the states false, false, true become false, true, and subscribers see only true.
     */
    override fun observeAuthState(): Observable<Boolean> = userInteractor.observeUser()
        .map { user -> ProfileResultMapper.map(user) != null }
        .distinctUntilChanged()
        .skip(1)

    /**
     * A new experiment instance is evaluated on every call, so the answer is not cached here.
     */
    override fun isChatAvailable(): Boolean = ChatBottomSheetPartsExperiment().withPostbackFlag()

    /**
     * The returned Completable comes straight from the mentor chat actions facade.
     */
    override fun notifyAdmin(chatId: String): Completable = MentorChatActionsFacade().getApi().notifyAdmin(chatId)

    override fun getCommonAnalytics(): TelriVo = telriVo

    /**
     * Menu analytics use the CHAT_SETTINGS context, unlike file analytics, which use CHAT.
     */
    override fun getChatScreenAnalytics(chatId: String): ChatMenuAnalytics = ChatMenuAnalytics(chatId, HhtmContext.CHAT_SETTINGS)

    override fun showVacancyAddress(vacancyName: String, address: Address) {
        // The map screen's hhtm source is the ADDRESS_MAP label, whatever screen the chat was
        // opened from.
        val data = MapInfoParams(
            vacancyName = vacancyName,
            address = address,
            hhtmSource = HhtmContext.ADDRESS_MAP.hhLabel
        )
        dispatcher.navigate(RootNavigation.Destination.MapInfo(data))
    }

    override fun openNegotiationChat(
        id: String,
        url: String,
        archived: Boolean,
        hhtmFromLabel: BaseHhtmContext?,
        requestDataModel: RequestDataModel
    ) {
        // CHAT fills both parts of the hhtm label. hhtmFromLabel stays null when the caller passes
        // no context.
        val vacancyParams = VacancyParams(
            vacancyId = id,
            vacancyUrl = url,
            hhtmLabel = HhtmLabel(HhtmContext.CHAT, HhtmContext.CHAT),
            hhtmFromLabel = hhtmFromLabel?.hhLabel,
            requestDataModel = requestDataModel
        )

        // The vacancy screen is built by a fresh facade and pushed through the root dispatcher.
        dispatcher.navigate(NorleTecFacade().api.getVacancyScreen(vacancyParams))
    }

    override fun openResume(resumeUrl: String, requestDataModel: RequestDataModel) {
        // The merge wizard facade turns a one-item list holding a ResumeProfileScreen command into
        // the command that the dispatcher runs.
        dispatcher.navigateCommand(
            MergeResumesWizardFacade().getApi()
                .navigateNext(
                    listOf(
                        NavScreenCommand(ResumeNavigationScreen.ResumeProfileScreen(resumeUrl))
                    )
                )
        )
    }

    override fun openImage(imageUrl: String, localUri: String?) {
        // localUri may be null and is passed through to the image viewer unchanged.
        dispatcher.navigate(
            ChatImageViewerFeatureFacade().getApi().createScreen(
                ChatImageViewerParams(imageUrl, localUri)
            )
        )
    }

    override fun closeChat() {
        // Closing exits through the home router, which is fetched anew by the homeRouter getter.
        homeRouter.exit()
    }

    override fun dismissChat() {
        // Dismissing hands off to the tech support dispatcher instead of exiting the home router
        // as closeChat does.
        techSupportDispatcher.openTechSupport()
    }

    /**
     * Both AutoLoginUrlBuilder and UserAutoLoginInteractor are resolved from the app scope at call
     * time. The url is built only after loadAuthToken emits a key, and an error from the token
     * load propagates through the returned Single.
     */
    override fun loadDeepLinkTarget(url: String): Single<String> = DI.getAppScope()
        .getInstance(AutoLoginUrlBuilder::class.java)
        .let { autoLoginUrlBuilder ->
            val getAutoLoginKeyUseCase = DI.getAppScope().getInstance(UserAutoLoginInteractor::class.java)
            getAutoLoginKeyUseCase.loadAuthToken().map { key -> autoLoginUrlBuilder.build(url, key) }
        }

    override fun openDeepLinkOrBrowser(url: String, mode: BrowserMode) {
        // processDeepLink returns true when the url was handled inside the app. Otherwise the same
        // url and mode open in the browser.
        if (!deepLinkResolver.processDeepLink(url, DeepLinkSource.INTERNAL)) {
            openBrowser(url, mode)
        }
    }

    override fun openLink(url: String) {
        // Only the url is passed, so mode takes the default declared for that parameter in
        // ChatScreenApi, because an override inherits its parameter defaults.
        openDeepLinkOrBrowser(url)
    }

    override fun showMenuActions(actions: List<ChatMenuAction>, chatParams: ChatParams) {
        // The actions screen from ChatActionsFacade is shown in a bottom sheet that does not take
        // full height.
        BottomSheetFacade().getApi().show(
            BottomSheetParams(
                screen = ChatActionsFacade().getApi().createActions(actions, chatParams),
                bottomSheetSpec = BottomSheetSpec(fullHeight = false)
            )
        )
    }

    override fun loadTopicTitle(topicId: String): Single<String> {
        return Single.never()
    }

    override fun deleteTopic(topicId: String): Completable {
        return Completable.complete()
    }

    override fun loadTestResult(topicId: String): Single<String> =
        DI.getAppScope().getInstance(ChatRepository::class.java).getTestResultUrl(topicId)

    override fun clearSession(): Completable = userInteractor.clearSession()
    override fun openVacancyNegotiation(negotiationId: String, vacancyId: String?) {
        // The negotiation id is sent wrapped in ServiceId under the NEGOTIATION request code.
        dispatcher.startForResult(
            requestCode = RequestCodeIds.NEGOTIATION,
            data = ServiceId(negotiationId)
        )
    }

    override fun createChatIntent(
        chatId: String,
        chatType: String?,
        onOpenActions: String
    ): Intent? = HHApp.getLaunchIntent()?.apply {
        // The flag is the string "true" when the app is not active and "false" when it is.
        val shouldSwitchToList = HHApp.isAppActive().not().toString()
        // A null chatType becomes an empty query value through orEmpty, so the chatType parameter
        // is always present in the URI.
        data = Uri.Builder()
            .path("applicant/chat_internal")
            .appendQueryParameter("chatId", chatId)
            .appendQueryParameter("chatType", chatType.orEmpty())
            .appendQueryParameter("switchToChatList", shouldSwitchToList)
            .build()
        // The on-open action uid is stored as an intent extra, and EXTRA_ROOT_FROM_PUSH marks the
        // intent as coming from a push.
        ChatIntentExtras.setOnOpenActions(intent = this, actionUid = onOpenActions)
        putExtra(EXTRA_ROOT_FROM_PUSH, true)
    }

    override fun openParticipants(params: ParticipantsParams) {
        dispatcher.navigate(
            ChatParticipantsFacade().getApi().createScreen(params)
        )
    }

    /**
     * Socket client creation is handed to the app web socket facade along with the caller's
     * converter.
     */
    override fun createSocketClient(converter: WebSocketConverter<ChatAction>): WebSocketClient =
        AppWebSocketFeatureFacade().getApi().createSocketClient(converter)
}
