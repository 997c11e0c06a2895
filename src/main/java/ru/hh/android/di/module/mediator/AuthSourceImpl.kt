package ru.hh.android.di.module.mediator

import coresources.AuthSource
import usermapping.toApplicantUser
import io.reactivex.Observable
import ru.hh.android.di.module.user.UserInteractor
import ru.hh.applicant.feature.auth.core.logic.domain.ApplicantAuthInteractor
import ru.hh.shared.core.auth.domain.model.AuthState
import toothpick.InjectConstructor
import vacancy.contracts.FavoriteStatus

/**
 * Favorites are kept for a signed-in user only: the favorite status is the sign-in state. The features that follow
 * the sign-in as the resume list does (`resumelist.AuthSource`: the services list, the resume list) read it here too,
 * with the count of the applicant's news (negotiations, invitations, updated resumes).
 */
@InjectConstructor
class AuthSourceImpl(
    private val authInteractor: ApplicantAuthInteractor,
    private val userInteractor: UserInteractor,
) : AuthSource, FavoriteStatus, resumelist.AuthSource {

    override fun observeIsUserLogged(): Observable<Boolean> = observeFavorite()

    override fun isUserLogged(): Boolean = authInteractor.isAuthorized()

    override fun observeUnreadCount(): Observable<Int> = userInteractor.observeUser().map { user ->
        user.negotiationsCount + user.invitationsCount + (user.toApplicantUser()?.updatedResumesCount ?: 0)
    }

    override fun observeFavorite(): Observable<Boolean> =
        authInteractor.observeAuthState()
            .map { it is AuthState.Authorized }
            .distinctUntilChanged()

    override fun getFavorite(): Boolean = authInteractor.isAuthorized()
}
