/*
 * Reports whether the user is currently authorized, as a plain boolean.
 */
package app.deeplink

interface AuthStateProvider {
    fun isAuthorized(): Boolean
}
