package pushauth

/**
 * The sign-in state the push subscription reads.
 */
interface PushAuthSource {

    fun isLoggedIn(): Boolean
}
