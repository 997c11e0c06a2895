package authsource

import authdata.AuthData
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * The user that a sign-in signs in.
 */
interface UserSource {

    /**
     * Loads the user of the session [authData] gave.
     */
    fun loadUser(authData: AuthData): Completable

    fun observeIsLogged(): Observable<Boolean>

    fun clearUser()
}
