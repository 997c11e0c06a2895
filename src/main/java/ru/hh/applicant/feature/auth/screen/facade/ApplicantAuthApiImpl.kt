package ru.hh.applicant.feature.auth.screen.facade

import android.net.Uri
import ru.hh.applicant.feature.auth.core.domain.model.AuthRequestParams
import ru.hh.applicant.feature.auth.screen.routing.ScreenFactory
import ru.hh.shared.core.ui.framework.navigation.NavigationScreen
import toothpick.InjectConstructor

/**
 * The sign-in's own links are its OAuth callbacks: the pages under /oauth/ that the sign-in
 * returns to the app with. The app's requests to sign in open the login screen.
 */
@InjectConstructor
class ApplicantAuthApiImpl(
    private val screenFactory: ScreenFactory,
) : ApplicantAuthApi {

    override fun isAuthDeepLink(deepLink: String): Boolean =
        Uri.parse(deepLink).path.orEmpty().startsWith(OAUTH_PATH)

    override fun createAuthScreen(params: AuthRequestParams): NavigationScreen =
        screenFactory.createLoginScreen(params, authType = null, useWelcome = false)

    private companion object {
        const val OAUTH_PATH = "/oauth/"
    }
}
