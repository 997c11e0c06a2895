package authsource

import io.reactivex.Completable

/**
 * What the app does once a sign-in ends or the user signs out.
 */
interface AuthActions {

    fun onLoginSuccess(): Completable

    fun onLoginCancel(): Completable

    fun onLogout(): Completable
}
