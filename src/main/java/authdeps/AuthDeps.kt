package authdeps

import authsource.AuthActions
import authsource.ClientInfo
import authsource.UserSource

/**
 * What the sign-in asks of the app: the user it signs in, what follows a sign-in or sign-out, and
 * what the app tells the sign-in service about itself.
 */
interface AuthDeps {

    fun isDebugPanelEnabled(): Boolean

    /**
     * [url] on the site the running package reads from.
     */
    fun getOverriddenUrl(url: String): String

    fun isAuthFeatureEnabled(): Boolean

    fun getUserSource(): UserSource

    fun getAuthActions(): AuthActions

    fun getClientInfo(): ClientInfo
}
