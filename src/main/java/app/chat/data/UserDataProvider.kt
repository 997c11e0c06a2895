/*
 * Gives user data either as an Rx stream or by a direct call.
 */
package app.chat.data

import antibot.config.UserData
import io.reactivex.Observable

interface UserDataProvider {
    fun observeUserData(): Observable<UserData>
    fun getUserData(): UserData
}
