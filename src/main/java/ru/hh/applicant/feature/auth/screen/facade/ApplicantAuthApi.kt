package ru.hh.applicant.feature.auth.screen.facade

import ru.hh.applicant.feature.auth.core.domain.model.AuthRequestParams
import ru.hh.shared.core.ui.framework.navigation.NavigationScreen


/**
 * What the rest of the app asks of the sign-in screens.
 */
interface ApplicantAuthApi {

    /**
     * Whether [deepLink] is one that the sign-in itself handles (its callback), not a screen to open.
     */
    fun isAuthDeepLink(deepLink: String): Boolean

    /**
     * The sign-in that the app asks for with [params].
     */
    fun createAuthScreen(params: AuthRequestParams): NavigationScreen
}
