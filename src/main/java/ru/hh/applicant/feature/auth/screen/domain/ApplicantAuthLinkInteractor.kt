package ru.hh.applicant.feature.auth.screen.domain

import io.reactivex.Completable

/**
 * The sign-in link that lets the user's other devices and the site sign in as this session.
 */
interface ApplicantAuthLinkInteractor {

    /**
     * Makes the link stop working; done on logout.
     */
    fun revokeAuthLink(): Completable
}
