package authservice

import analytics.AnalyticsContext
import availability.AuthAvailability
import io.reactivex.Single
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.remote_config.ApplicantRemoteConfig
import ru.hh.applicant.feature.auth.core.logic.domain.ApplicantAuthInteractor
import ru.hh.applicant.feature.auth.screen.facade.ApplicantAuthDeps
import ru.hh.applicant.feature.intentions_onboarding.facade.IntentionsOnboardingFacade
import toothpick.InjectConstructor

/**
 * What the sign-in type screens ask about signing in: whether the server's sign-in is open now,
 * which in-app ways are on, and where a sign-in started or the onboarding's one was left.
 */
@InjectConstructor
class AuthAvailabilityService(
    private val authInteractor: ApplicantAuthInteractor,
    private val remoteConfig: ApplicantRemoteConfig,
    private val applicantAuthDeps: ApplicantAuthDeps,
) {

    /** Asks the server anew on each subscription. */
    val authAvailability: Single<AuthAvailability>
        get() = authInteractor.getAuthAvailability()

    fun isGoogleNativeAuthEnabled(): Boolean = remoteConfig.authConfig.isGoogleAuthEnabled

    /** Registration in the app itself is the app's sign-up by phone. */
    fun isNativeRegistrationEnabled(): Boolean = applicantAuthDeps.isAppsRegByPhoneAvailable()

    fun onAuthStarted() {
        AnalyticsContext.send(AUTH_STARTED, HhtmContext.AUTHORIZATION.hhLabel, emptyMap(), withExtra = true)
    }

    /** The onboarding's sign-in was left without signing in: the onboarding goes on without it. */
    fun onOnboardingClosed() {
        IntentionsOnboardingFacade().getApi().onAuthFailed()
    }

    private companion object {
        const val AUTH_STARTED = "auth_started"
    }
}
