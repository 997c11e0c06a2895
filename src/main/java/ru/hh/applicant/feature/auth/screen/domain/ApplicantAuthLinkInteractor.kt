package ru.hh.applicant.feature.auth.screen.domain

import io.reactivex.Completable
import io.reactivex.Single
import ru.hh.shared.core.auth.domain.model.AuthLinks

/**
 * The sign-in link that lets the user's other devices and the site sign in as this session.
 */
interface ApplicantAuthLinkInteractor {

    /**
     * Makes the link stop working; done on logout.
     */
    fun revokeAuthLink(): Completable

    /**
     * The server's sign-in links, by sign-in type.
     */
    fun getAuthLinks(): Single<AuthLinks>
}
