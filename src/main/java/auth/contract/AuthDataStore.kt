/*
 * Contract for applying auth data and reading an unread count asynchronously.
 */
package auth.contract

import authdata.AuthData
import io.reactivex.Completable
import io.reactivex.Single

interface AuthDataStore {
    fun applyAuthData(authData: AuthData): Completable
    fun getUnreadCount(): Single<Int>
}
