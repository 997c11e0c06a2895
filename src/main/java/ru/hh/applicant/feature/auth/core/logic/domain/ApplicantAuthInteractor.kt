package ru.hh.applicant.feature.auth.core.logic.domain

import io.reactivex.Completable
import io.reactivex.Observable
import ru.hh.shared.core.auth.domain.model.AuthState

/**
 * The applicant's sign-in: whether the user is signed in now, its changes, and signing out.
 */
interface ApplicantAuthInteractor {

    val isAuthorized: Boolean

    /**
     * The current state first, then each change.
     */
    fun observeAuthState(): Observable<AuthState>

    /**
     * Signs out; with [force] the local session is dropped even when the server can't be told.
     */
    fun logout(force: Boolean): Completable
}
