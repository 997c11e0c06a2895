package ru.hh.shared.core.auth.domain.interactor

import io.reactivex.Observable
import ru.hh.shared.core.auth.domain.model.AuthState

/**
 * Whether the user is signed in, now and as it changes.
 */
interface AuthInteractor {

    fun isAuthorized(): Boolean

    /**
     * The current state first, then each change.
     */
    fun observeAuthState(): Observable<AuthState>
}
