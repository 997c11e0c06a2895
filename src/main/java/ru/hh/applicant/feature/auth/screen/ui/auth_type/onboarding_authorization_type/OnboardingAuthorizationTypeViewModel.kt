/*
 * Runs the onboarding variant of the authorization-type screen: it wires its constructor
 * dependencies into the members that BaseAuthTypeViewModel requires and decides where a tapped
 * auth button leads. Button taps go to navigateToButtonAuth, which picks registration or login
 * from the request params. Both paths go through openAuthByCodeScreenElse and finish with
 * showScreen, which pushes the chosen screen onto ApplicantAuthRouter. close() sends close
 * analytics, reports that onboarding was closed and exits the router.
 */
package ru.hh.applicant.feature.auth.screen.ui.auth_type.onboarding_authorization_type

import authservice.AuthAvailabilityService
import availability.isAvailable
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.feature.auth.core.domain.analytics.AuthAnalytics
import ru.hh.applicant.feature.auth.core.domain.analytics.AuthOnboardingAnalytics
import ru.hh.applicant.feature.auth.core.domain.analytics.AuthUserTypeAnalytics
import ru.hh.applicant.feature.auth.core.domain.analytics.EmployeeAppRedirectAnalytics
import ru.hh.applicant.feature.auth.core.domain.model.AuthRequestParams
import ru.hh.applicant.feature.auth.core.domain.model.web.Registration
import ru.hh.applicant.feature.auth.core.domain.model.web.WebViewParams
import ru.hh.applicant.feature.auth.screen.data.model.AuthButtonsType
import ru.hh.applicant.feature.auth.screen.domain.NativeAuthParams
import ru.hh.applicant.feature.auth.screen.routing.ApplicantAuthRouter
import ru.hh.applicant.feature.auth.screen.routing.AuthScreen
import ru.hh.applicant.feature.auth.screen.routing.ScreenFactory
import ru.hh.applicant.feature.auth.screen.ui.auth_type.base.AuthButtonsToUiModelConverter
import ru.hh.applicant.feature.auth.screen.ui.auth_type.base.AuthScreenName
import ru.hh.applicant.feature.auth.screen.ui.auth_type.base.AuthorizationTypeInteractor
import ru.hh.applicant.feature.auth.screen.ui.auth_type.base.BaseAuthTypeViewModel
import ru.hh.applicant.feature.auth.screen.ui.auth_type.base.NativeSocialAuthChecker
import ru.hh.shared.core.data_source.region.PlayMarketApplicationsRouter
import ru.hh.shared.core.data_source.system_info.application.ApplicationInfoService
import ru.hh.shared.core.platform_services.common.auth.AuthPlatformService
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.ui.framework.navigation.NavigationScreen
import socialauth.SocialAuthUrlProvider
import toothpick.InjectConstructor

@InjectConstructor
internal class OnboardingAuthorizationTypeViewModel(
    private val authOnboardingAnalytics: AuthOnboardingAnalytics,
    private val authUserTypeAnalytics: AuthUserTypeAnalytics,
    appInfo: ApplicationInfoService,
    applicantAuthDependencies: AuthAvailabilityService,
    override val applicantAuthRouter: ApplicantAuthRouter,
    override val authAnalytics: AuthAnalytics,
    private val authParams: AuthRequestParams,
    private val converter: AuthButtonsToUiModelConverter,
    private val interactor: AuthorizationTypeInteractor,
    override val schedulersProvider: SchedulersProvider,
    override val screenFactory: ScreenFactory,
    override val nativeSocialAuthChecker: NativeSocialAuthChecker,
    override val authPlatformService: AuthPlatformService,
    private val lastSuccessAuthTypeConverter: SocialAuthUrlProvider,
    override val resourceSource: ResourceSource,
    private val playMarketApplicationsRouter: PlayMarketApplicationsRouter,
    private val employeeAppRedirectAnalytics: EmployeeAppRedirectAnalytics
) : BaseAuthTypeViewModel(logTag = "OnboardingAuthTypePr", screenContext = HhtmContext.ONBOARDING_AUTH_TYPE) {

    /**
     * Constructor parameters that are not properties are stored here as the base-class overrides,
     * so the base class reads the same instances this class was built with.
     */
    override val applicationInfo: ApplicationInfoService = appInfo

    override val authAvailabilityService: AuthAvailabilityService = applicantAuthDependencies

    override val authRequestParams: AuthRequestParams = authParams

    /**
     * Returns an auth-type screen built from a copy of authParams. Only isRegistrationFlow and
     * context change, so login and the other fields carry over. For example, params with
     * isRegistrationFlow = false and a call with true give a screen whose params have true and an
     * empty context. withButtons = false builds that screen without its own button set.
     */
    override fun createAuthScreen(isRegistrationFlow: Boolean, authButtonsType: AuthButtonsType): AuthScreen.Default {
        return screenFactory.createAuthTypeScreen(
            authParams.copy(
                isRegistrationFlow = isRegistrationFlow,
                context = ""
            ), authButtonsType, withButtons = false
        )
    }

    override val authButtonsToUiModelConverter: AuthButtonsToUiModelConverter =
        converter

    override val authorizationTypeInteractor: AuthorizationTypeInteractor =
        interactor

    /**
     * The injected lastSuccessAuthTypeConverter is what the base class uses as its
     * SocialAuthUrlProvider.
     */
    override val socialAuthUrlProvider: SocialAuthUrlProvider = lastSuccessAuthTypeConverter

    override val playMarketRouter: PlayMarketApplicationsRouter = playMarketApplicationsRouter

    override val redirectAnalytics: EmployeeAppRedirectAnalytics = employeeAppRedirectAnalytics

    /**
     * Tells the shared base logic that it is running on the onboarding screen rather than another
     * auth-type screen.
     */
    override val authScreenName: AuthScreenName = AuthScreenName.ONBOARDING_AUTH

    /**
     * The branch follows the flag fixed in the injected authParams, not the button pressed. Params
     * with isRegistrationFlow = true send every button to startRegister.
     */
    override fun navigateToButtonAuth(authButtonsType: AuthButtonsType) {
        if (authParams.isRegistrationFlow) {
            startRegister(authButtonsType)
        } else {
            startLogin(authButtonsType)
        }
    }

    /**
     * Every screen chosen here goes through this method, so it is pushed onto the auth router's
     * stack with navigateTo.
     */
    override fun showScreen(screen: NavigationScreen) {
        applicantAuthRouter.navigateTo(screen)
    }

    /**
     * Sends the analytics event first, then notifies the availability service that onboarding was
     * closed, and only then leaves the screen through the router.
     */
    fun close() {
        authOnboardingAnalytics.sendCloseClick()
        authAvailabilityService.onOnboardingClosed()
        applicantAuthRouter.exit()
    }

    /**
     * Passes false to openAuthByCodeScreenElse, where startRegister passes true. The lambda
     * receives the native-auth availability.
     */
    private fun startLogin(authButtonsType: AuthButtonsType) {
        openAuthByCodeScreenElse(false, { nativeAuthAvailability ->
            val authScreen = if (nativeAuthAvailability.isAvailable()) {
                // The native screen gets the full request params plus the login they already hold.
                screenFactory.createNativeAuthScreen(NativeAuthParams(requestParams = authParams, login = authParams.login))
            } else {
                screenFactory.createWebAuthScreen()
            }

            showScreen(authScreen)
        }, authButtonsType)
    }

    private fun startRegister(authButtonsType: AuthButtonsType) {
        // The registration click is recorded before any branch, so it is sent whether or not
        // native registration is enabled.
        authUserTypeAnalytics.sendRegistrationClick()
        // Builds the web-view registration screen, marked isRegister = true with the Registration
        // social value. It is kept as a lambda because both branches below use it.
        val webAuthFallback = {
            showScreen(
                screenFactory.createWebViewScreen(
                    webViewParams = WebViewParams(isRegister = true, social = Registration)
                )
            )
        }
        if (authAvailabilityService.isNativeRegistrationEnabled()) {
            // The native flow is only tried; the web registration screen is opened in any case.
            openAuthByCodeScreenElse(true, {
                webAuthFallback()
            }, authButtonsType)
        } else {
            // With native registration disabled, openAuthByCodeScreenElse is skipped and the web
            // registration screen opens directly.
            webAuthFallback()
        }
    }
}
