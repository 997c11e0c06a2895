/*
 * Runs the applicant app's root screen: startup, deep links, logout and a set of app-wide
 * listeners, and publishes RootViewState to the view. Startup begins in initWithIntent and goes
 * through initInternal to getInitializerCompletable. That step runs initialization alongside the
 * splash delay, opens the start screen and the pending deep link, then the priority dialog, then
 * the optional certificate warning, and only afterwards refreshes the user for analytics.
 * onFirstAttach registers the long-lived listeners once, and every subscription is handed to
 * disposeOnCleared so it ends with the view model. Logout can start from onLogOutRequested or from
 * a TriggerLogout navigation result; both go through performLogOut, and a failure publishes
 * LogOutFailed.
 */
package ru.hh.android.feature.root

import analytics.AnalyticsContext
import analytics.AppOpenEvent
import android.content.Intent
import android.net.Uri
import com.vk.api.sdk.VK
import appconfig.AppFeatureConfig
import database.AppDatabase
import experiments.facade.ExperimentsInteractor
import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Inject
import logging.Logger
import metrics.AppMetrics
import pingback.PingbackSender
import push.isRootFromPush
import push_log.UserPushLogInteractor
import resources.ErrorStrings as Strings
import ru.hh.android.debug_panel.api.DebugPanelFacade
import ru.hh.android.deep_link_processor.ApplicantDeepLinkResolver
import ru.hh.android.di.module.user.UserInteractor
import ru.hh.android.feature.init.ApplicantInitializer
import ru.hh.android.feature.root.analytics.ApplicantRootAnalytics
import ru.hh.android.feature.root.push.ApplicantRootFromPushSource
import ru.hh.android.feature.root.splash.analytics.RootSplashScreenAnalytics
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.core.model.deep_link.DeepLinkType
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.remote_config.ApplicantRemoteConfig
import ru.hh.applicant.core.remote_config.model.user_push.UserPushLogStatus
import ru.hh.applicant.feature.auth.core.logic.domain.ApplicantAuthInteractor
import ru.hh.applicant.feature.auth.screen.domain.ApplicantAuthLinkInteractor
import ru.hh.applicant.feature.auth.screen.facade.ApplicantAuthFacade
import ru.hh.applicant.feature.favorite.facade.FavoriteFacade
import ru.hh.applicant.feature.hide_vacancy.facade.HideVacancyFacade
import ru.hh.applicant.feature.intentions_onboarding.facade.IntentionsOnboardingFacade
import ru.hh.applicant.feature.job_search_status.GartaTraFacade
import ru.hh.applicant.feature.negotiation.list.facade.NegotiationListFacade
import ru.hh.applicant.feature.notification_settings.facade.NotificationSettingsApi
import ru.hh.applicant.feature.notification_settings.facade.NotificationSettingsFacade
import ru.hh.applicant.feature.resume_access.facade.ResumeAccessFacade
import ru.hh.applicant.feature.search_vacancy.full.presentation.cluster_settings.model.SearchPartTimeActionId
import ru.hh.applicant.feature.vacancy_info.facade.NorleTecFacade
import ru.hh.firebase_performance_metrics.PerformanceMetricsRepository
import ru.hh.shared.core.analytics.appsflyer.deeplink.DeferredDeepLinkProcessor
import ru.hh.shared.core.app_launch_data.AppLaunchDataSource
import ru.hh.shared.core.auth.domain.model.AuthState
import ru.hh.shared.core.data_source.data.device.DeviceInfoService
import ru.hh.shared.core.data_source.region.CountryHostSource
import ru.hh.shared.core.deeplinks.DeepLinkAuthEvent
import ru.hh.shared.core.deeplinks.DeepLinkSource
import ru.hh.shared.core.model.push.PushTokenType
import ru.hh.shared.core.mvvm.viewmodel.BaseViewModel
import ru.hh.shared.core.network_certificate_warning.CertificateWarningFeatureFacade
import ru.hh.shared.core.push.token.PushTokenManager
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.rx.observeOnUi
import ru.hh.shared.core.startup_dialogs_manager.StartupDialogsManager
import ru.hh.shared.core.ui.design_system.organisms.dialog.action.ChooseItem
import ru.hh.shared.core.ui.design_system.theme_storage.domain.AppThemeRepository
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.ui.framework.navigation.CancelScreen
import ru.hh.shared.core.ui.framework.navigation.Screen
import ru.hh.shared.core.utils.android.IntentUtils
import ru.hh.shared.feature.captcha.domain.CaptchaInteractor
import ru.hh.shared.feature.captcha.domain.CaptchaParams
import ru.hh.shared.feature.dialog.rate_app.facade.RateAppFacade
import screens.RootScreens
import tracing.stopTrace
import usermodel.AdvancedMenuAction
import usermodel.AuthorizedUser

/**
 * onFirstAttach runs once per view model and sets up the listeners; onAttach runs on each attach
 * and only adds the guarded push-log subscription.
 */
class ApplicantRootViewModel @Inject constructor(
    private val navigationDispatcher: RootNavigationDispatcher,
    private val rootSmartRouter: RootSmartRouter,
    private val appDB: AppDatabase,
    private val initializer: ApplicantInitializer,
    private val deepLinkResolver: ApplicantDeepLinkResolver,
    private val authLinkInteractor: ApplicantAuthLinkInteractor,
    private val experimentsInteractor: ExperimentsInteractor,
    private val authInteractor: ApplicantAuthInteractor,
    private val applicantRootAnalytics: ApplicantRootAnalytics,
    private val resourceSource: ResourceSource,
    private val timeProvider: SplashScreenTimeProvider,
    private val applicantRemoteConfig: ApplicantRemoteConfig,
    private val userPushLogInteractor: UserPushLogInteractor,
    private val pushTokenManager: PushTokenManager,
    private val countryHostSource: CountryHostSource,
    private val schedulersProvider: SchedulersProvider,
    private val applicantUserInteractor: UserInteractor,
    private val rootUiEventPublisher: ApplicantRootUiEventPublisher,
    private val startupDialogsManager: StartupDialogsManager,
    private val appThemeRepository: AppThemeRepository,
    private val deviceInfoService: DeviceInfoService,
    private val appLaunchDataSource: AppLaunchDataSource,
    private val performanceMetricsRepository: PerformanceMetricsRepository,
    private val captchaInteractor: CaptchaInteractor,
    private val splashScreenAnalytics: RootSplashScreenAnalytics,
    private val pingbackSender: PingbackSender,
    private val applicantRootFromPushSource: ApplicantRootFromPushSource,
    private val deferredDeepLinkProcessor: DeferredDeepLinkProcessor,
    private val appFeatureConfig: AppFeatureConfig
) : BaseViewModel<RootViewState>() {

    // Only ids of type SearchPartTimeActionId are kept, so any other selected items are dropped
    // silently. The link goes straight to the resolver with the INTERNAL source, skipping
    // handleDeepLink's auth-link check and the AppOpenEvent.
    fun onClusterPartTimeButtonSelected(selected: List<ChooseItem>) {
        val parttimeKeys = selected
            .map { it.id }
            .filterIsInstance<SearchPartTimeActionId>()
            .map { it.item.key }

        applicantRootAnalytics.sendPartTimeSelected(parttimeKeys)

        // Keys "a" and "b" give "a=true&b=true"; an empty selection gives an empty string, so the
        // link ends in a bare "?".
        val queryParams = parttimeKeys.joinToString("&") { "$it=true" }
        val deferredDeepLink = DeepLinkType.SIDE_JOB_SEARCH.path + "?" + queryParams
        deepLinkResolver.processDeepLink(deferredDeepLink, DeepLinkSource.INTERNAL)
    }

    // On the first launch nothing is sent, so splash analytics count only repeat launches.
    fun onSplashScreenShown() {
        if (!appLaunchDataSource.isFirstLaunch) {
            splashScreenAnalytics.sendSplashScreenShown()
        }
    }

    // The first-launch check only gates the analytics; the router handles the back press in every
    // case.
    fun onRootBackPressed() {
        if (!appLaunchDataSource.isFirstLaunch) {
            splashScreenAnalytics.sendSplashScreenBackPressed()
        }
        rootSmartRouter.onBackPressed()
    }

    fun onLogOutRequested() {
        performLogOut()
    }

    // The flags are stored in the launch data source for other code to read; the view model itself
    // only logs them.
    fun onActivityRecreated(isRootActivityRecreated: Boolean, isProcessRecreated: Boolean) {
        Logger.tag(TAG).debug("isActivityRecreated: $isRootActivityRecreated, isProcessRecreated: $isProcessRecreated]")
        appLaunchDataSource.updateRecreated(isRootActivityRecreated, isProcessRecreated)
    }

    fun onActivitySuccessResult(requestCode: Int, data: Intent?) {
        Logger.tag(TAG).debug("onActivitySuccessResult requestCode = $requestCode")
        // The result is routed by requestCode to whoever waits on it through the dispatcher's
        // result stream.
        navigationDispatcher.publishResult(requestCode, data)
    }

    fun onActivityFailedResult(requestCode: Int) {
        // A CancelScreen is published instead of nothing, so a listener waiting on this
        // requestCode still receives a value and can tell it was cancelled.
        navigationDispatcher.publishResult(requestCode, CancelScreen())
    }

    // Unlike initWithIntent, there is no history-flag check here, and the deep link is handled at
    // once rather than after startup completes.
    fun onNewIntent(intent: Intent) {
        pingbackSender.send(intent)

        val isRootFromPush = intent.isRootFromPush
        applicantRootFromPushSource.set(isRootFromPush)

        val deepLink = intent.dataString
        // A null dataString is ignored inside handleDeepLink.
        handleDeepLink(DeepLinkSource.fromPush(isRootFromPush), deepLink)
    }

    // Must be called before the startup chain exists, since it is what builds that chain. For a
    // launch from history, deepLink stays null and isRootFromPush stays false, so the push source
    // is not updated and no link is opened.
    fun initWithIntent(intent: Intent) {
        Logger.tag(TAG).info("init was started")
        pingbackSender.send(intent)
        var deepLink: String? = null
        var isRootFromPush = false
        // An intent relaunched from the recents list carries a stale deep link
        if (!IntentUtils.hasFlag(intent, Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY)) {
            deepLink = intent.dataString
            intent.isRootFromPush.let {
                isRootFromPush = it
                applicantRootFromPushSource.set(it)
            }
        }
        // initInternal subscribes on the io scheduler, so the two initializer calls below start
        // without waiting for it to finish.
        initInternal(deepLink, DeepLinkSource.fromPush(isRootFromPush))
        initializer.initComponentsNotAuthorized()
        initializer.initExpRemoteConfig()
    }

    // resetAppState runs before any listener is registered, so launch data and metrics are reset
    // before anything reads them.
    override fun onFirstAttach() {
        Logger.tag(TAG).info("onFirstViewAttach was started")
        super.onFirstAttach()
        resetAppState()
        observeAuthRequestResult()
        initLogOutResultListener()
        initAuthorizationListener()
        observeShowRateApp()
        observeSnackEvent()
        observeAppTheme()
        observeUuid()
        observeCaptchaRequired()
        observeMarketplacePreSaleRouterEvent()
        Logger.tag(TAG).info("onFirstViewAttach was completed")
    }

    override fun onAttach() {
        super.onAttach()
        // Repeated attaches reach this every time; the action-id guard inside prevents duplicate
        // subscriptions.
        subscribeUserPushLog()
    }

    override fun onCleared() {
        super.onCleared()
        Logger.tag(TAG).info("ViewModel onCleared")
    }

    // Passes force = true to logout, unlike performLogOut. The Loading state carries the current
    // country host and is published on subscription, on the ui scheduler.
    fun clearAuthData() {
        disposeOnCleared(clearAuthDataCompletable(true)
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .doOnSubscribe {
                publish(RootViewState.Loading(resourceSource.getString(Strings.clearAuthDataProgress, countryHostSource.getHost())))
            }
            .subscribe(
                {},
                { e: Throwable ->
                    reportError(e, "clearAuthData error")
                    // A failure anywhere in logout, the local clearing or the push unsubscribe
                    // ends here with LogOutFailed.
                    publish(RootViewState.LogOutFailed)
                }
            ))
    }

    private fun resetAppState() {
        appLaunchDataSource.reset()
        performanceMetricsRepository.reset()
    }

    private fun resetNotificationSettings() {
        notificationSettings().reset()
    }

    private fun trackFirstLaunchIfNeeded() {
        with(appLaunchDataSource) {
            // Uses <= rather than ==, so a count of 0 also counts as a first launch.
            if (getLaunchCount() <= 1) {
                applicantRootAnalytics.sendFirstLaunch()
            }
        }
    }

    private fun subscribeUserPushLog() {
        // Requires the remote-config status to be ENABLED. The action-id check keeps onAttach,
        // which runs on every attach, from starting a second upload while one is registered.
        if (applicantRemoteConfig.userPushLogConfig.logStatus == UserPushLogStatus.ENABLED &&
            !actions.contains(USER_PUSH_LOG_ACTION_ID)
        ) {
            disposeOnCleared(
                userPushLogInteractor.sendUserPushLog()
                    .subscribeOn(schedulersProvider.io())
                    .observeOn(schedulersProvider.ui())
                    .subscribe(),
                USER_PUSH_LOG_ACTION_ID
            )
        }
    }

    // Called only from the startup completion, so deferred links are handled after the start
    // screen has opened. Both the build flag and the remote flag must be true.
    private fun observeDeferredDeepLinks() {
        if (appFeatureConfig.isEnabledDeferredDeepLinks && applicantRemoteConfig.isDeferredDeepLinkEnabled) {
            disposeOnCleared(deferredDeepLinkProcessor.asObservable()
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribe { model ->
                    model?.let { handleDeepLink(DeepLinkSource.DEEPLINK, it.deepLink) }
                }
            )
        }
    }

    // Only Marketplace results whose isPreSale is true reach the analytics call; the cast in the
    // second filter is valid because the first one already checked the type.
    private fun observeMarketplacePreSaleRouterEvent() {
        disposeOnCleared(
            navigationDispatcher.resultObservable
                .filter { it.second is RootNavigation.Result.Marketplace }
                .filter { (it.second as RootNavigation.Result.Marketplace).isPreSale }
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribe { applicantRootAnalytics.trackPreSalePromoFromRoot() }
        )
    }

    // fromCallable creates the facade and resets it at subscription time, inside the logout chain
    // rather than when the chain is built.
    private fun resetNegotiationListCompletable(): Completable = Completable
        .fromCallable { NegotiationListFacade().create().reset() }

    private fun resetResumeAccessCompletable(): Completable = Completable
        .fromCallable { ResumeAccessFacade().create().reset() }

    private fun observeShowRateApp() {
        // Each screen emitted by the rate-app stream is opened through the dispatcher on the ui
        // scheduler.
        disposeOnCleared(RateAppFacade().create().observeShowRateApp()
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .subscribe { screen ->
                navigationDispatcher.openScreen(screen)
            }
        )
    }

    private fun observeSnackEvent() {
        disposeOnCleared(
            rootUiEventPublisher.observeEvents()
                .distinctUntilChanged()
                .observeOn(schedulersProvider.ui())
                .subscribe { event -> publish(RootViewState.ShowSnack(event.message)) }
        )
    }

    private fun observeAppTheme() {
        disposeOnCleared(
            appThemeRepository.observeTheme()
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .distinctUntilChanged()
                // The current theme is emitted first and needs no recreation
                .skip(1L)
                .subscribe { publish(RootViewState.RecreateActivity) }
        )
    }

    private fun observeUuid() {
        disposeOnCleared(
            deviceInfoService.observeUuid()
                .filter { it.isNotEmpty() }
                .distinctUntilChanged()
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribe { uuid -> applicantRootAnalytics.sendUuid(uuid) }
        )
    }

    private fun observeCaptchaRequired() {
        disposeOnCleared(
            captchaInteractor.observeCaptchaRequired()
                .observeOn(schedulersProvider.ui())
                .subscribe { params ->
                    rootSmartRouter.navigateTo(
                        RootScreens.CaptchaScreen(CaptchaParams(params.captchaUrl, HhtmContext.CAPTCHA))
                    )
                }
        )
    }

    // Called on every Authorized emission; the true argument is passed on to refreshExperiments.
    // Errors are only logged, so a failed refresh leaves the previous values in place.
    private fun forceUpdateRemoteConfig() {
        disposeOnCleared(
            experimentsInteractor.refreshExperiments(true)
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribe(
                    { Logger.tag(TAG).debug("ExpRemoteConfig успешно обновлен") },
                    { e -> reportError(e, "Ошибка обновления ExpRemoteConfig после авторизации") }
                )
        )
    }

    // The first three steps go through logErrorAndComplete, so their failures are logged and the
    // chain goes on. The four reset steps are not wrapped, so an exception in one of them fails
    // the whole chain. The later steps, including the push unsubscribe in
    // clearAuthDataCompletable, are then skipped and the caller publishes LogOutFailed.
    private fun clearLocalDatabases(): Completable = FavoriteFacade().create().clear()
        .logErrorAndComplete("Не удалось очистить БД избранного")
        .andThen(HideVacancyFacade().create().clearHiddenVacancies().logErrorAndComplete("Не удалось очистить БД скрытых вакансий"))
        .andThen(HideVacancyFacade().create().clearHiddenEmployers().logErrorAndComplete("Не удалось очистить БД скрытых работодателей"))
        .andThen(resetNorleTecCompletable())
        .andThen(clearGartaTraCompletable())
        .andThen(resetNegotiationListCompletable())
        .andThen(resetResumeAccessCompletable())

    // The error is logged, then turned into normal completion, so the next andThen step still
    // runs.
    private fun Completable.logErrorAndComplete(message: String): Completable =
        doOnError { throwable -> Logger.tag(TAG).error(throwable, message) }
            .onErrorComplete()

    private fun resetNorleTecCompletable(): Completable = Completable
        .fromCallable { NorleTecFacade().create().reset() }

    private fun clearGartaTraCompletable(): Completable = Completable
        .fromCallable { GartaTraFacade().create().resetBanner() }

    // VK.logout runs only when this Completable is subscribed, which in performLogOut is after the
    // local data is cleared.
    private fun logOutVkSdkCompletable(): Completable {
        return Completable.fromCallable {
            VK.logout()
        }
    }

    private fun initLogOutResultListener() {
        disposeOnCleared(
            navigationDispatcher.resultObservable
                .filter { (it.second as? RootNavigation.Result.TriggerLogout)?.shouldLogOut ?: false }
                .subscribeOn(schedulersProvider.io())
                .subscribe { performLogOut() }
        )
    }

    private fun initPushTokenObservable() {
        // When push is disabled for the build type, no token listener is registered at all.
        if (!appFeatureConfig.pushConfig().isEnabledForCurrentBuildType()) return

        Logger.tag(TAG).debug("initPushTokenObservable called, isEnabledForCurrentBuildType = true")
        disposeOnCleared(
            pushTokenManager.observeTokens()
                .distinctUntilChanged()
                .observeOnUi(schedulersProvider)
                .subscribe(::sendPushTokens)
        )
    }

    // Creates a new facade API on each call rather than keeping one.
    private fun notificationSettings(): NotificationSettingsApi = NotificationSettingsFacade().create()

    private fun handleDeepLink(source: DeepLinkSource, deepLink: String?) {
        // Null links and auth links are skipped; auth links are handled elsewhere.
        if (deepLink != null && !ApplicantAuthFacade().create().isAuthDeepLink(deepLink)) {
            deepLinkResolver.processDeepLink(deepLink, source)
                .takeIf { it }
                ?.also { openDeepLink(deepLink) }
        }
    }

    private fun getUserObservable(): Observable<AdvancedMenuAction> {
        // defer means observeUser is called only when combineLatest subscribes, after
        // initialization and the refresh have completed.
        return Observable.defer {
            applicantUserInteractor.observeUser()
                .distinctUntilChanged { oldUser, newUser -> oldUser == newUser }
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
        }
    }

    private fun initInternal(deepLinkUrl: String?, deepLinkSource: DeepLinkSource) {
        // The startup trace started here is stopped in the startup chain's doOnComplete.
        AppMetrics.startupTrace().start()
        // The uuid is read once per subscription; combineLatest then pairs that same uuid with
        // every distinct user emission.
        val deviceUuidObservable = Observable.fromCallable { deviceInfoService.getUuid() }
        disposeOnCleared(
            getInitializerCompletable(deepLinkUrl, deepLinkSource)
                .andThen(applicantUserInteractor.refreshUser().onErrorComplete())
                .andThen(
                    Observable.combineLatest(
                        getUserObservable(),
                        deviceUuidObservable,
                        ::UserInitData
                    )
                )
                .subscribe(
                    { userInitData ->
                        Logger.tag(TAG).debug("User state update [has auth: ${userInitData.user is AuthorizedUser}]")
                        // Runs once per distinct user, for example again after login or logout
                        // changes the observed user.
                        applicantRootAnalytics.sendInitEventToMetrica(userInitData.user, userInitData.deviceUuid)
                    },
                    { t: Throwable ->
                        reportError(t, "Ошибка при подписке на состояние пользователя")
                    },
                )
        )

        // Subscribed with no handlers and kept until the view model is cleared.
        disposeOnCleared(GartaTraFacade().create().observeBannerState().subscribe())
    }

    private fun getInitializerCompletable(deepLinkUrl: String?, deepLinkSource: DeepLinkSource): Completable {
        // Computed eagerly when this method is called, before initialize or setLaunchedBefore run,
        // so the choice reflects the state at launch.
        val startScreen = getStartScreen()
        // mergeWith completes only when both initialization and the splash delay have finished.
        // onErrorComplete lets a failure in either still reach doOnComplete, so startup always
        // proceeds.
        val initCompletable = initializer.initialize()
            .mergeWith(timeProvider.splashDelay())
            .onErrorComplete()
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .doOnComplete {
                // Push tokens and deferred links are observed only after initialization, and the
                // start screen opens before the launch deep link, so that link's screen sits on
                // top of it.
                initPushTokenObservable()
                observeDeferredDeepLinks()
                AppMetrics.startupTrace().stopTrace(performanceMetricsRepository.getConfig())
                Logger.tag(TAG).info("initCompletable complete")
                trackFirstLaunchIfNeeded()
                publish(RootViewState.InitCompleted)
                navigationDispatcher.openScreen(startScreen)
                handleDeepLink(deepLinkSource, deepLinkUrl)
                appDB.setLaunchedBefore()
            }
        // RootScreens screens are compared by equality here, and the result tells the dialog
        // manager whether the default screen is showing.
        val isDefaultStartScreen = startScreen == RootScreens.DefaultScreen
        val openPriorityDialogCompletable = startupDialogsManager.openPriorityDialog(isDefaultStartScreen)
            .doOnSuccess { result ->
                Logger.tag(TAG).debug("Priority dialog result: $result, default start screen: $isDefaultStartScreen")
            }
            .ignoreElement()
        // Onboarding opens first; the warning screen is opened only when the facade emits one, and
        // the emitted value itself is discarded.
        val certificateWarningOnOnboardingCompletable = if (startScreen == RootScreens.OnboardingScreen) {
            // The onboarding's steps open over the home, the warning over them.
            Completable.fromAction { IntentionsOnboardingFacade().getApi().open() }
                .andThen(CertificateWarningFeatureFacade().create().getWarningScreen())
                .doOnSuccess { navigationDispatcher.openScreen(RootScreens.CertificateWarningScreen()) }
                .flatMapCompletable { Completable.complete() }
        } else {
            Completable.complete()
        }
        // concatArray runs the three steps in sequence: the priority dialog waits for startup
        // completion, and the certificate warning waits for the dialog's result.
        return Completable.concatArray(initCompletable, openPriorityDialogCompletable, certificateWarningOnOnboardingCompletable)
            .subscribeOn(schedulersProvider.io())
    }

    private fun sendPushTokens(map: Map<PushTokenType, String>) {
        // Only the Google token is forwarded; tokens of other types in the map are ignored.
        map[PushTokenType.Google]?.also(applicantRootAnalytics::sendPushToken)
    }

    private fun openDeepLink(deepLink: String) {
        AnalyticsContext.sendEvent(AppOpenEvent(Uri.parse(deepLink)))
    }

    private fun getStartScreen(): Screen {
        return when {
            // Onboarding is chosen only when the database is empty and the user is not authorized;
            // any other combination gives the default screen.
            appDB.isEmpty() && !authInteractor.isAuthorized() -> RootScreens.OnboardingScreen
            else -> RootScreens.DefaultScreen
        }
    }

    private fun reportError(throwable: Throwable, message: String) {
        Logger.tag(TAG).error(throwable, message)
    }

    // force is passed to logout as given: true from clearAuthData, false from performLogOut. The
    // push unsubscribe runs last, only after the local clearing succeeds.
    private fun clearAuthDataCompletable(force: Boolean): Completable = authInteractor.logout(force)
        .andThen(clearLocalDatabases())
        .andThen(pushTokenManager.unsubscribe())

    // A failed revoke is ignored, so logout proceeds without it. Everything after it is part of
    // the failing chain, so an error there skips the success block and publishes LogOutFailed.
    private fun performLogOut() {
        disposeOnCleared(
            authLinkInteractor.revokeAuthLink()
                .onErrorComplete()
                .andThen(clearAuthDataCompletable(false))
                .andThen(logOutVkSdkCompletable())
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribe(
                    {
                        Logger.tag(TAG).debug("performLogOut: onSuccess")
                        // Notification settings and the debug panel are reset only after the whole
                        // chain succeeds.
                        resetNotificationSettings()
                        DebugPanelFacade().api.reset()
                    },
                    { e: Throwable ->
                        reportError(e, "logOut error")
                        publish(RootViewState.LogOutFailed)
                    }
                )
        )
    }

    private fun initAuthorizationListener() {
        // defer subscribes to the auth state only when this chain is subscribed. Every state is
        // logged, but only Authorized states trigger a remote-config refresh.
        val disposable = Observable.defer { authInteractor.observeAuthState() }
            .doOnNext { state -> Logger.tag(TAG).debug("Auth state changed: $state") }
            .filter { state -> state is AuthState.Authorized }
            .doOnNext { forceUpdateRemoteConfig() }
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .subscribe()
        disposeOnCleared(disposable)
    }

    // The map is safe because the filter lets through only DeepLinkAuthEvent results; each such
    // event is passed back to the resolver.
    private fun observeAuthRequestResult() {
        disposeOnCleared(
            navigationDispatcher.resultObservable
                .filter { it.second is DeepLinkAuthEvent }
                .map { it.second as DeepLinkAuthEvent }
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribe({ event: DeepLinkAuthEvent -> deepLinkResolver.onAuthEvent(event) }) { t: Throwable ->
                    reportError(t, "Router result receive failed")
                }
        )
    }

    // Pairs the user with the device uuid so the init analytics event gets both in one value.
    private data class UserInitData(val user: AdvancedMenuAction, val deviceUuid: String)

    private companion object {
        const val TAG = "ApplicantRootViewModel"

        // Key of the user push log subscription among the view model's actions
        const val USER_PUSH_LOG_ACTION_ID = 23
    }

}
