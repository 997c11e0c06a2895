/*
 * Implements the applicant sign-in screen's dependencies. Each request is forwarded to one of
 * several places: the routers, the user store, the feature config, the build and region sources,
 * or another feature reached through a newly built facade. A finished sign-in comes back through
 * onResult. If it came from onboarding, the intentions onboarding feature is told the outcome.
 * Otherwise the result goes to the waiting screen under its request code, and the root router
 * exits. Resume creation also hands back a result and closes the screen, then posts an event that
 * opens the resume feature's creation flow.
 */
package ru.hh.android._mediator.auth

import androidx.fragment.app.Fragment
import io.reactivex.Observable
import javax.inject.Named
import app.config.keys.AppsRegByPhoneKey
import app.postback.withPostbackFlag
import opencreate.OpenCreateResumeEvent
import ru.hh.android._mediator.help.TechSupportDispatcher
import ru.hh.android.di.module.user.UserInteractor
import ru.hh.android.feature.root.RootSmartRouter
import ru.hh.applicant.core.model.resume.create_resume.SyneVoOrigin
import ru.hh.applicant.feature.auth.core.domain.model.AuthRegByCodeParams
import ru.hh.applicant.feature.auth.core.domain.model.web.WebViewParams
import ru.hh.applicant.feature.auth.reg_by_code.AuthRegByCodeFacade
import ru.hh.applicant.feature.auth.screen.facade.ApplicantAuthDeps
import ru.hh.applicant.feature.auth.web.facade.WebAuthFacade
import ru.hh.applicant.feature.intentions_onboarding.facade.IntentionsOnboardingFacade
import ru.hh.applicant.feature.push.facade.PushFacade
import ru.hh.applicant.feature.resume.open_create.facade.ResumeOpenCreateFacade
import ru.hh.shared.core.data_source.region.CountryCode
import ru.hh.shared.core.data_source.region.CountryCodeRepository
import ru.hh.shared.core.data_source.system_info.build_info.BuildInfo
import ru.hh.shared.core.autologin.utils.AutoLoginUrlBuilder
import ru.hh.shared.core.ui.framework.navigation.AppRouter
import ru.hh.shared.core.ui.framework.navigation.CancelScreen
import appconfig.AppFeatureConfig
import toothpick.InjectConstructor

@InjectConstructor
class ApplicantAuthDepsImpl(
    @Named private val appRouter: AppRouter,
    private val rootSmartRouter: RootSmartRouter,
    private val userInteractor: UserInteractor,
    private val autoLoginUrlBuilder: AutoLoginUrlBuilder,
    private val techSupportDispatcher: TechSupportDispatcher,
    private val appFeatureConfig: AppFeatureConfig,
    private val urlOverridesSource: UrlOverridesSource,
    private val countryCodeSource: CountryCodeRepository,
    private val buildInfo: BuildInfo,
) : ApplicantAuthDeps {

    /**
     * Sign-up by phone in the app itself, as its experiment says.
     */
    override fun isAppsRegByPhoneAvailable(): Boolean = AppsRegByPhoneKey().withPostbackFlag()

    /**
     * The sign-in through the state services is for Russia's users.
     */
    override fun isEsiaAuthEnabled(): Boolean = countryCodeSource.getCurrentCountryCode() == CountryCode.RU

    override fun getAppFlavor(): String = buildInfo.flavor

    override fun observeRouterResults(): Observable<Pair<Int, Any?>> =
        rootSmartRouter.observeResults().map { it }

    /**
     * A missing user, a missing id or an id that does not parse as a Long counts as 0. For
     * example, an id of "42" is authorised, while "abc" or "-5" is not.
     */
    override fun isUserAuthorized(): Boolean =
        (userInteractor.getApplicantUser()?.id?.toLongOrNull() ?: 0) > 0

    override fun isFeatureEnabled(): Boolean =
        appFeatureConfig.isFeatureEnabled()

    /**
     * An empty result is sent under the caller's request code and the app router exits before
     * anything else. Only then is resume creation requested with a Registration origin, so the
     * event is posted after the sign-in screen has been closed.
     */
    override fun openResumeCreation(requestCode: Int) {
        rootSmartRouter.sendResult(requestCode, null)
        appRouter.exit()
        val params = OpenCreateResumeEvent(SyneVoOrigin.Registration())
        ResumeOpenCreateFacade()
            .getApi()
            .openCreateResumeBus
            .postEvent(params)
    }

    override fun openIntentionsOnboarding() {
        IntentionsOnboardingFacade().getApi().open()
    }

    override fun createRegByCodeFragment(params: AuthRegByCodeParams): Fragment =
        AuthRegByCodeFacade().getApi().createFragment(params)

    override fun createWebAuthFragment(webViewParams: WebViewParams): Fragment =
        WebAuthFacade().getApi().createFragment(webViewParams)

    /**
     * Both branches test the same flag with opposite values, so exactly one handler runs for each
     * call.
     */
    override fun onResult(requestCode: Int, success: Boolean, isFromOnboarding: Boolean) {
        when {
            isFromOnboarding -> handleOnboardingResult(success)
            !isFromOnboarding -> finishWithResult(requestCode, success)
        }
    }

    override fun subscribeToPush() {
        PushFacade().getApi().subscribe()
    }

    override fun buildAutoLoginUrl(url: String, autoLoginKey: String): String =
        autoLoginUrlBuilder.build(url, autoLoginKey)

    /**
     * Auth URLs pass through the same override source that AuthDepsImpl.getOverriddenUrl uses, so
     * both features see the same rewritten addresses.
     */
    override fun overrideUrl(url: String): String =
        urlOverridesSource.overrideAuthUrl(url)

    override fun openTechSupport() {
        techSupportDispatcher.openTechSupport()
    }

    override fun getAppFeatureString(): String =
        appFeatureConfig.getAppFeatureString()

    override fun isDebugMode(): Boolean =
        appFeatureConfig.isDebugMode()

    private fun finishWithResult(
        requestCode: Int,
        success: Boolean
    ) {
        // A null result stands for success. On failure the waiting screen receives a CancelScreen
        // instead, so callers can tell the two apart by type.
        val result: Any? = when (success) {
            true -> null
            false -> CancelScreen()
        }
        rootSmartRouter.sendResult(requestCode, result)
        // This exit goes through the root router, whereas openResumeCreation exits through the
        // named app router.
        rootSmartRouter.exit()
    }

    /**
     * The onboarding feature is told whether its sign-in succeeded.
     */
    private fun handleOnboardingResult(success: Boolean) {
        when (success) {
            true -> IntentionsOnboardingFacade().getApi().onAuthSuccess()
            false -> IntentionsOnboardingFacade().getApi().onAuthFailed()
        }
    }

}
