package ru.hh.android.di.module.mediator

import coresources.AuthSource
import io.reactivex.Observable
import ru.hh.applicant.feature.auth.core.logic.domain.ApplicantAuthInteractor
import ru.hh.shared.core.auth.domain.model.AuthState
import toothpick.InjectConstructor
import vacancy.contracts.FavoriteStatus

/**
 * Favorites are kept for a signed-in user only: the favorite status is the sign-in state.
 */
@InjectConstructor
class AuthSourceImpl(
    private val authInteractor: ApplicantAuthInteractor,
) : AuthSource, FavoriteStatus {

    override fun observeFavorite(): Observable<Boolean> =
        authInteractor.observeAuthState()
            .map { it is AuthState.Authorized }
            .distinctUntilChanged()

    override fun getFavorite(): Boolean = authInteractor.isAuthorized()
}
