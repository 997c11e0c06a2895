package deps

import io.reactivex.Observable

/**
 * Whether someone is signed in, as a list that is only shown to a signed-in user needs it.
 */
interface UserDeps {

    /** True while a user is signed in; it tells each change. */
    fun observeAuthState(): Observable<Boolean>
}
