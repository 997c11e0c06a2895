/*
 * Drives the authorization-type screen. On first attach it loads the auth buttons into state and
 * fetches auth availability. Each button click is then routed to native social auth, a social web
 * view, Google sign-in events, a subclass-defined flow or the app store. Button lists arrive as
 * Singles from authorizationTypeInteractor, are converted on the io scheduler and written into
 * AuthButtonsState on the main thread. The fetched availability is kept in authAvailability, and
 * after the welcome dialog it decides between the login screen, native login and web login.
 */
package ru.hh.applicant.feature.auth.screen.ui.auth_type.base

import androidx.annotation.CallSuper
import androidx.compose.runtime.internal.StabilityInferred
import authservice.AuthAvailabilityService
import availability.AuthAvailability
import availability.isAvailable
import com.google.android.gms.auth.api.identity.SignInCredential
import io.reactivex.Single
import logging.Logger
import resources.AuthStrings
import ru.hh.applicant.core.model.auth.SocialType
import ru.hh.applicant.feature.auth.core.domain.LastSuccessAuthType
import ru.hh.applicant.feature.auth.core.domain.analytics.AuthAnalytics
import ru.hh.applicant.feature.auth.core.domain.analytics.EmployeeAppRedirectAnalytics
import ru.hh.applicant.feature.auth.core.domain.model.AuthRequestParams
import ru.hh.applicant.feature.auth.core.domain.model.AuthStartFrom
import ru.hh.applicant.feature.auth.core.domain.model.web.GoogleAuth
import ru.hh.applicant.feature.auth.core.domain.model.web.Login
import ru.hh.applicant.feature.auth.core.domain.model.web.SocialNetworkLogin
import ru.hh.applicant.feature.auth.core.domain.model.web.WebViewParams
import ru.hh.applicant.feature.auth.screen.data.model.AuthButtonsType
import ru.hh.applicant.feature.auth.screen.domain.NativeAuthParams
import ru.hh.applicant.feature.auth.screen.routing.ApplicantAuthRouter
import ru.hh.applicant.feature.auth.screen.routing.AuthScreen
import ru.hh.applicant.feature.auth.screen.routing.ScreenFactory
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import ru.hh.shared.core.data_source.region.PlayMarketApplicationsRouter
import ru.hh.shared.core.data_source.region.SourceTypeParameter
import ru.hh.shared.core.data_source.system_info.application.ApplicationInfoService
import ru.hh.shared.core.mvvm.viewmodel.OldManualStateViewModel
import ru.hh.shared.core.platform_services.common.auth.AuthPlatformService
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.framework.navigation.NavigationScreen
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import socialauth.SocialAuthUrlProvider

@StabilityInferred(parameters = 0)
internal abstract class BaseAuthTypeViewModel(
    protected val logTag: String,
    protected val screenContext: BaseHhtmContext,
) : OldManualStateViewModel<AuthTypeEvent, AuthButtonsState>(AuthButtonsState()) {

    /**
     * Starts as unknown and changes only when determineWhichAuthToUse receives a value, so earlier
     * reads see the unknown state.
     */
    private var authAvailability: AuthAvailability = AuthAvailability.unknown()

    protected abstract val applicationInfo: ApplicationInfoService
    protected abstract val screenFactory: ScreenFactory
    protected abstract val authAvailabilityService: AuthAvailabilityService
    protected abstract val authorizationTypeInteractor: AuthorizationTypeInteractor
    protected abstract val nativeSocialAuthChecker: NativeSocialAuthChecker
    protected abstract val authAnalytics: AuthAnalytics
    protected abstract val authRequestParams: AuthRequestParams
    protected abstract val authScreenName: AuthScreenName
    protected abstract val applicantAuthRouter: ApplicantAuthRouter
    protected abstract val resourceSource: ResourceSource
    protected abstract val schedulersProvider: SchedulersProvider
    protected abstract val socialAuthUrlProvider: SocialAuthUrlProvider
    protected abstract val authButtonsToUiModelConverter: AuthButtonsToUiModelConverter
    protected abstract val authPlatformService: AuthPlatformService
    protected abstract val playMarketRouter: PlayMarketApplicationsRouter
    protected abstract val redirectAnalytics: EmployeeAppRedirectAnalytics

    /**
     * Acts only when both password and id are non-blank. The result listener is started before the
     * welcome screen is shown so that it is in place when that screen reports back.
     */
    fun onCredentialReceived(credentials: SignInCredential) {
        with(credentials) {
            if (password != null && !password.isNullOrBlank() && id.isNotBlank()) {
                startWelcomeDialogListener()
                applicantAuthRouter.show(
                    screenFactory.createWelcomeScreen(
                        NativeAuthParams(
                            requestParams = authRequestParams,
                            login = id,
                            password = password!!
                        )
                    )
                )
            }
        }
    }

    fun logCredentialError(throwable: Throwable) {
        Logger.withTag(logTag).error(throwable, "Ошибка отображения выбора пользователя через Credential API")
    }

    /**
     * Overrides must call super, or the buttons and availability are never loaded.
     */
    @CallSuper
    override fun onFirstAttach() {
        super.onFirstAttach()
        showAuthButtons()
        determineWhichAuthToUse()
    }

    /**
     * Analytics is sent only for a non-default screen context: FIND_EMPLOYERS has its own event,
     * and any other type is reported by its enum name.
     */
    fun onButtonClicked(buttonType: AuthButtonsType) {
        if (screenContext != BaseHhtmContext.default()) {
            if (buttonType == AuthButtonsType.FIND_EMPLOYERS) {
                authAnalytics.onFindEmployersClicked(screenContext)
            } else {
                authAnalytics.onAuthTypeClicked(buttonType.name, screenContext)
            }
        }
        // GPLUS publishes a native-availability event when Google native auth is enabled and
        // otherwise opens the Google link. Types not listed are ignored.
        when (buttonType) {
            AuthButtonsType.VK, AuthButtonsType.OK -> handleButtonClick(buttonType)
            AuthButtonsType.MAIL, AuthButtonsType.ESIA -> openSocialLink(buttonType)
            AuthButtonsType.GPLUS -> if (authAvailabilityService.isGoogleNativeAuthEnabled()) publishNativeUnavailable() else publishGoogleLink()
            AuthButtonsType.PHONE_OR_EMAIL, AuthButtonsType.PHONE, AuthButtonsType.EMAIL -> navigateToButtonAuth(buttonType)
            AuthButtonsType.MORE -> showMoreButtons()
            AuthButtonsType.FIND_EMPLOYERS -> navigationToMarket()
            else -> Unit
        }
    }

    /**
     * The server code is passed both as googleProfileCode and inside GoogleAuth, and GOOGLE is
     * recorded as the last successful auth type.
     */
    fun onServerAuthCode(serverAuthCode: String) {
        Logger.withTag(logTag).debug("serverCode received")
        showScreen(
            screenFactory.createWebViewScreen(
                WebViewParams(
                    false,
                    googleProfileCode = serverAuthCode,
                    social = GoogleAuth(serverAuthCode),
                    lastSuccessAuthType = LastSuccessAuthType.GOOGLE
                )
            )
        )
    }

    protected abstract fun showScreen(screen: NavigationScreen)

    protected abstract fun navigateToButtonAuth(buttonType: AuthButtonsType)

    protected abstract fun createAuthScreen(
        isRegistrationFlow: Boolean,
        authButtonsType: AuthButtonsType
    ): AuthScreen.Default

    /**
     * Only an onboarding start in expanded mode shows the full filtered list at once.
     */
    private fun showAuthButtons() {
        val startFrom = authRequestParams.startFrom

        if (startFrom is AuthStartFrom.OnboardingAuthorizationType && startFrom.isExpanded) {
            showMoreButtons()
        } else {
            showDefaultButtons()
        }
    }

    private fun showDefaultButtons() {
        val maybeAuthButtons = authorizationTypeInteractor.getSocialNativeAuthAvailableButtons(authScreenName)
        showButtons(maybeAuthButtons)
    }

    private fun showMoreButtons() {
        showButtons(authorizationTypeInteractor.getFilteredAuthButtons(authScreenName))
    }

    /**
     * A later call, such as one from MORE, replaces publicAuthButtons set by an earlier one.
     */
    private fun showButtons(observable: Single<List<AuthButtonsType>>) {
        observable
            .map(authButtonsToUiModelConverter::convert)
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.mainThread())
            .subscribe { buttons -> updateState { it.copy(publicAuthButtons = buttons) } }
            .disposeOnCleared()
    }

    /**
     * If the links are not loaded or have no GPLUS entry, nothing is published.
     */
    private fun publishGoogleLink() {
        authorizationTypeInteractor.authLinks?.run {
            socialLinks()[AuthButtonsType.GPLUS.toString()]?.let { authButtonInfo ->
                publish(AuthTypeEvent.OpenUrl(authButtonInfo.url()))
            }
        }
    }

    /**
     * Publishes NativeAvailable when the platform auth service can sign in, otherwise
     * NativeUnavailable with the localized platformServicesUnavailable message.
     */
    private fun publishNativeUnavailable() {
        publish(
            if (authPlatformService.isAuthAvailable()) {
                AuthTypeEvent.NativeAvailable()
            } else {
                AuthTypeEvent.NativeUnavailable(resourceSource.getString(AuthStrings.platformServicesUnavailable))
            }
        )
    }

    /**
     * All three must hold: availability allows native auth, the platform service works, and the
     * app does not restrict native auth.
     */
    private fun isNativeAuthAvailable() =
        authAvailability.isNativeAuthEnabled() && authPlatformService.isAuthAvailable() && !applicationInfo.isNativeAuthRestricted()

    /**
     * On error it only logs, so authAvailability keeps its previous value.
     */
    private fun determineWhichAuthToUse() {
        authAvailabilityService.authAvailability
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.mainThread())
            .subscribe({ availability ->
                authAvailability = availability
                if (isNativeAuthAvailable()) {
                    publish(AuthTypeEvent.NativeAuthEnabled())
                }
            }, { Logger.withTag(logTag).error(it, "Error loading auth availability") })
            .disposeOnCleared()
    }

    private fun navigationToMarket() {
        playMarketRouter.openOtherApp(SourceTypeParameter.LOGIN_SCREEN) { params ->
            redirectAnalytics.trackRedirect(screenContext, params.screenTypeName, params.sourceTypeName)
        }
    }

    /**
     * onAuthStarted is reported on both paths, even when the fallback link turns out to be
     * missing.
     */
    private fun handleButtonClick(buttonType: AuthButtonsType) {
        if (isSocialAuthAvailable(buttonType)) {
            screenForButtonType(buttonType)?.let(::showScreen)
        } else {
            openSocialLink(buttonType)
        }
        authAvailabilityService.onAuthStarted()
    }

    /**
     * Links are keyed by the enum's toString. SocialType.fromName may yield null, which
     * launchSocialWebView accepts.
     */
    private fun openSocialLink(buttonType: AuthButtonsType) {
        authorizationTypeInteractor.authLinks?.socialLinks()?.get(buttonType.toString())?.let {
            val socialType = SocialType.fromName(buttonType.name)
            launchSocialWebView(it.url(), socialType)
        }
    }

    /**
     * The same URL is used as both networkType and socialAuthHeader.
     */
    private fun launchSocialWebView(socialUrl: String, socialType: SocialType?) {
        showScreen(
            screenFactory.createWebViewScreen(
                WebViewParams(
                    false,
                    networkType = socialUrl,
                    social = SocialNetworkLogin(okAuthType = socialType, socialAuthHeader = socialUrl),
                    lastSuccessAuthType = socialAuthUrlProvider.authTypeFor(socialType)
                )
            )
        )
    }

    /**
     * Reads availability afresh rather than from the cached field. A failure is mapped to unknown,
     * so the callback always runs: if available, the subclass's auth screen is shown, otherwise
     * the caller's fallback gets the availability.
     */
    protected fun openAuthByCodeScreenElse(isRegistrationFlow: Boolean, openAnotherScreen: (AuthAvailability) -> Unit, authButtonsType: AuthButtonsType) {
        authAvailabilityService.authAvailability
            .onErrorReturnItem(AuthAvailability.unknown())
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.mainThread())
            .subscribe { authAvailability ->
                if (authAvailability.isAvailable()) {
                    showScreen(createAuthScreen(isRegistrationFlow, authButtonsType))
                } else {
                    openAnotherScreen.invoke(authAvailability)
                }
                authAvailabilityService.onAuthStarted()
            }
            .disposeOnCleared()
    }

    /**
     * For example, VK with isNativeAllowed true but no VK app installed gives true to false, so
     * the result is false and handleButtonClick opens the web link. Buttons other than OK and VK
     * are always false.
     */
    private fun isSocialAuthAvailable(buttonType: AuthButtonsType): Boolean {
        val socialAuthInfo = authorizationTypeInteractor.authLinks?.socialLinks()?.get(buttonType.toString())
        val isAuthTypeAllowed = socialAuthInfo?.isNativeAllowed() == true

        val (isNativeAuthEnabled, isAppInstalled) = when (buttonType) {
            AuthButtonsType.OK -> true to nativeSocialAuthChecker.isOkAppInstalled()
            AuthButtonsType.VK -> true to nativeSocialAuthChecker.isVkAppInstalled()
            else -> false to false
        }

        return isAuthTypeAllowed && isNativeAuthEnabled && isAppInstalled
    }

    /**
     * Only OK and VK have native screens; any other type yields null, and nothing is shown.
     */
    private fun screenForButtonType(buttonType: AuthButtonsType): AuthScreen? {
        return when (buttonType) {
            AuthButtonsType.OK -> screenFactory.createOkAuthScreen()
            AuthButtonsType.VK -> screenFactory.createVkAuthScreen()
            else -> null
        }
    }

    /**
     * Results carrying this request code are expected to be NativeAuthParams; any other type fails
     * the cast and ends the subscription through the error callback.
     */
    private fun startWelcomeDialogListener() {
        applicantAuthRouter.observeResults()
            // only results addressed to this auth request carry the entered credentials
            .filter { (resultCode) -> resultCode == authRequestParams.requestCode }
            .map { (_, result) -> result as NativeAuthParams }
            .observeOn(schedulersProvider.mainThread())
            .subscribe(
                { welcomeDialogParams ->
                    attemptLogin(
                        login = welcomeDialogParams.login,
                        password = welcomeDialogParams.password
                    )
                },
                { Logger.withTag(logTag).error(it, "ошибка подписки на роутер") }
            )
            .disposeOnCleared()
    }

    /**
     * Checked in order: a blank password while availability is available leads to the login screen
     * with auto-login off and the login prefilled; next, native auth enabled leads to the native
     * screen with nulls turned into empty strings; otherwise web login.
     */
    private fun attemptLogin(login: String?, password: String?) {
        val authScreen = when {
            isPasswordMissing(password) -> screenFactory.createLoginScreen(
                authRequestParams.copy(autoLogin = false, login = login ?: authRequestParams.login),
                null,
                useWelcome = true
            )
            authAvailability.isNativeAuthEnabled() -> screenFactory.createNativeAuthScreen(
                NativeAuthParams(
                    requestParams = authRequestParams,
                    login = login.orEmpty(),
                    password = password.orEmpty()
                )
            )
            else -> screenFactory.createWebViewScreen(
                webViewParams = WebViewParams(
                    social = Login,
                    lastSuccessAuthType = LastSuccessAuthType.EMAIL_PASSWORD
                )
            )
        }
        showScreen(authScreen)
    }

    /**
     * When availability is not available, a blank password does not count as missing and falls
     * through to the native or web branch.
     */
    private fun isPasswordMissing(password: String?): Boolean =
        authAvailability.isAvailable() && password.isNullOrBlank()
}
