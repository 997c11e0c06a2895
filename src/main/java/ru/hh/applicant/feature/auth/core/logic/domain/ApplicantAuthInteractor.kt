package ru.hh.applicant.feature.auth.core.logic.domain

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import app.authcode.CodeInfo
import availability.AuthAvailability
import ru.hh.shared.core.auth.domain.interactor.AuthInteractor
import ru.hh.shared.core.auth.domain.model.AuthState

/**
 * The applicant's sign-in: whether the user is signed in now, its changes, and signing out.
 */
interface ApplicantAuthInteractor : AuthInteractor {

    override fun isAuthorized(): Boolean

    /**
     * The current state first, then each change.
     */
    override fun observeAuthState(): Observable<AuthState>

    /**
     * Signs out; with [force] the local session is dropped even when the server can't be told.
     */
    fun logout(force: Boolean): Completable

    /**
     * Signs in with a login and a password.
     */
    fun login(login: String, password: String): Completable

    /**
     * Has the service send a sign-in code for [login]; the code signs in as its password.
     */
    fun requestCode(login: String): Single<CodeInfo>

    /**
     * Whether signing in is possible now.
     */
    fun getAuthAvailability(): Single<AuthAvailability>

    /**
     * Whether signing in on this device needs the user to confirm the new device.
     */
    fun needToLoadNewDeviceConfirmation(): Single<Boolean>
}
