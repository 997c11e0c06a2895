package ru.hh.applicant.feature.auth.screen.facade

import androidx.fragment.app.Fragment
import io.reactivex.Observable
import ru.hh.applicant.feature.auth.core.domain.model.AuthRegByCodeParams
import ru.hh.applicant.feature.auth.core.domain.model.web.WebViewParams

/**
 * What the sign-in screens ask of the app: which ways to sign in it offers, the screens of the
 * sign-in by code and on the web, and what follows a sign-in.
 */
interface ApplicantAuthDeps {

    fun isAppsRegByPhoneAvailable(): Boolean

    fun isEsiaAuthEnabled(): Boolean

    fun getAppFlavor(): String

    fun observeRouterResults(): Observable<Pair<Int, Any?>>

    fun isUserAuthorized(): Boolean

    fun isFeatureEnabled(): Boolean

    fun openResumeCreation(requestCode: Int)

    fun openIntentionsOnboarding()

    fun createRegByCodeFragment(params: AuthRegByCodeParams): Fragment

    fun createWebAuthFragment(webViewParams: WebViewParams): Fragment

    /**
     * The sign-in asked for under [requestCode] ended, signed in when [success]; one the onboarding
     * asked for when [isFromOnboarding].
     */
    fun onResult(requestCode: Int, success: Boolean, isFromOnboarding: Boolean)

    fun subscribeToPush()

    fun buildAutoLoginUrl(url: String, autoLoginKey: String): String

    fun overrideUrl(url: String): String

    fun openTechSupport()

    fun getAppFeatureString(): String

    fun isDebugMode(): Boolean
}
