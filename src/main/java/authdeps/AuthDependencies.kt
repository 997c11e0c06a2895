package authdeps

import availability.AuthAvailability
import authmodel.EnterAnotherWayTexts
import io.reactivex.Completable
import io.reactivex.Single

/**
 * What the auth feature takes from the app: texts, links, sign-in by login and password, and
 * where to go after it.
 */
interface AuthDependencies {

    val authAvailability: Single<AuthAvailability>

    fun getEnterAnotherWayDescription(): String

    fun enterAnotherWay(): EnterAnotherWayTexts

    fun onExitFromAuth()

    fun showCallSupportNumberWithQuotes(): Boolean

    fun openRestoreAccess()

    fun getSecurityUrl(): String

    fun openTermsOfUse()

    fun needToLoadCountryId(): Boolean

    fun needToLoadNewDeviceConfirmation(): Single<Boolean>

    fun loginWithPin(login: String, password: String): Completable

    fun checkIsEmployerAuthAsApplicant(login: String): Single<Boolean>

    fun openMainScreen()
}
