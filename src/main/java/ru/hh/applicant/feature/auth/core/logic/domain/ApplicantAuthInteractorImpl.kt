package ru.hh.applicant.feature.auth.core.logic.domain

import app.authcode.CodeInfo
import availability.AuthAvailability
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import ru.hh.applicant.core.user.ApplicantUserComponent
import ru.hh.applicant.feature.auth.core.logic.data.AuthApi
import ru.hh.applicant.feature.auth.core.logic.data.LoginCodeNetwork
import ru.hh.applicant.feature.auth.core.logic.data.LoginNetwork
import ru.hh.shared.core.auth.domain.model.AuthState
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.InjectConstructor
import usermodel.AuthorizedUser

/**
 * The sign-in state follows the user that the user component holds: signed in while that user is
 * an [AuthorizedUser]. Signing in or out goes to the sign-in service, then the user is loaded
 * again or dropped.
 */
@InjectConstructor
class ApplicantAuthInteractorImpl(
    userComponent: ApplicantUserComponent,
    apiBuilder: NetworkApiBuilder,
) : ApplicantAuthInteractor {

    private val userRepository = userComponent.userApi()
    private val api: AuthApi by lazy { apiBuilder.createApi(AuthApi::class) }

    override fun isAuthorized(): Boolean = userRepository.user is AuthorizedUser

    override fun observeAuthState(): Observable<AuthState> =
        userRepository.observeUser()
            .map { user -> if (user is AuthorizedUser) AuthState.Authorized else AuthState.Anonymous }
            .distinctUntilChanged()

    /**
     * The user stays signed in when the service refuses, unless [force] is set.
     */
    override fun logout(force: Boolean): Completable {
        val remote = Completable.defer { api.logout() }
        return (if (force) remote.onErrorComplete() else remote)
            .andThen(Completable.fromAction { userRepository.clearCache() })
    }

    override fun login(login: String, password: String): Completable =
        Completable.defer { api.login(LoginNetwork(login, password)) }
            .andThen(userRepository.refreshUser())

    override fun requestCode(login: String): Single<CodeInfo> =
        Single.defer { api.requestCode(LoginCodeNetwork(login)) }
            .map { CodeInfo(it.canRequestCodeAgainIn, notificationType = null, codeLength = it.codeLength) }

    override fun getAuthAvailability(): Single<AuthAvailability> =
        Single.defer { api.getAvailability() }.map { AuthAvailability(it.available) }

    override fun needToLoadNewDeviceConfirmation(): Single<Boolean> =
        Single.defer { api.getAvailability() }.map { it.newDeviceConfirmation }
}
