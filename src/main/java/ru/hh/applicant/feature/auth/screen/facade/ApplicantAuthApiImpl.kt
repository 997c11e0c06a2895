package ru.hh.applicant.feature.auth.screen.facade

import android.net.Uri
import toothpick.InjectConstructor

/**
 * The sign-in's own links are its OAuth callbacks: the pages under /oauth/ that the sign-in
 * returns to the app with.
 */
@InjectConstructor
class ApplicantAuthApiImpl : ApplicantAuthApi {

    override fun isAuthDeepLink(deepLink: String): Boolean =
        Uri.parse(deepLink).path.orEmpty().startsWith(OAUTH_PATH)

    private companion object {
        const val OAUTH_PATH = "/oauth/"
    }
}
