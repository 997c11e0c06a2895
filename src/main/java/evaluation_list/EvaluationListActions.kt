package evaluation_list

import com.github.terrakok.modo.Screen
import io.reactivex.Observable
import ru.hh.shared.core.model.region.Region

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

    /** The review of the employer, started on the [position] held there in the [area] when given. */
    fun openBelnoTia(employerId: String, employerName: String, position: String? = null, area: Region? = null)

    fun requestPhoneVerification(message: String)

    fun openBottomSheet(screen: Screen)
}
