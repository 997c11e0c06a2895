/*
 * Contract for a user session: read or observe the user, prepare, sign out, clear.
 */
package app.auth.session

import io.reactivex.Completable
import io.reactivex.Observable

interface AuthSession<User> {

	fun observeUser(): Observable<User>

	fun getUser(): User

	fun ensureReady(): Completable

	fun signOut(): Completable

	fun clear()
}
