package evaluation_list

import com.github.terrakok.modo.Screen
import io.reactivex.Observable

/**
 * What the employer evaluation cards ask of the app: whether the applicant may leave a review
 * (and a phone verification when not yet), the review wizard, and the sheets they open.
 */
interface EvaluationListActions {

    val isLoggedIn: Boolean

    /**
     * Emits true once the phone verification asked for by [requestPhoneVerification] succeeds.
     */
    fun isPhoneVerificationCompleteObs(): Observable<Boolean>

    fun openBelnoTia(employerId: String, employerName: String)

    fun requestPhoneVerification(message: String)

    fun openBottomSheet(screen: Screen)
}
