package app.deeplink

/**
 * Queried synchronously and returns the current answer only.
 */
interface AuthState2 {
    fun isAuthorized(): Boolean
}
