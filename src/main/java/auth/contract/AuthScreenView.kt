/*
 * Combines the data-store and navigator contracts with the texts, mode flags and location result
 * that one auth screen needs.
 */
package auth.contract

import io.reactivex.Single
import location.LocationData

interface AuthScreenView : AuthDataStore, AuthNavigator {
    val isPhoneMode: Boolean
    val isAutoLoginEnabled: Boolean

    val screenTitle: String
    val primaryText: String
    val secondaryText: String
    val footerText: String
    val loginHint: String

    fun loadAuthResult(): Single<LocationData>
}
