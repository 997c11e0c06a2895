package ru.hh.applicant.feature.auth.screen.facade


/**
 * What the rest of the app asks of the sign-in screens.
 */
interface ApplicantAuthApi {

    /**
     * Whether [deepLink] is one that the sign-in itself handles (its callback), not a screen to open.
     */
    fun isAuthDeepLink(deepLink: String): Boolean
}
