package resumelist

import io.reactivex.Observable

/**
 * The applicant's sign-in as the old resume list follows it, and the count shown on its tab.
 */
interface AuthSource {

    fun observeIsUserLogged(): Observable<Boolean>

    fun isUserLogged(): Boolean

    fun observeUnreadCount(): Observable<Int>
}
