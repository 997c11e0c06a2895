/*
 * Contract for a view that reports whether the phone is verified or must be, starts and cancels
 * verification, and exposes results and cancellations as RxJava Observables. Every call except the
 * two status checks is keyed by an @IdRes request code.
 */
package resume.phone

import androidx.annotation.IdRes
import io.reactivex.Observable
import ru.hh.shared.core.ui.design_system.resources.ResString

interface PhoneVerificationView {

    fun isPhoneVerified(): Boolean

    fun isPhoneVerificationRequired(): Boolean

    fun observeVerificationResult(@IdRes requestCode: Int): Observable<Boolean>

    fun showPhoneVerification(@IdRes requestCode: Int, phone: String, phoneVerificationHint: ResString)

    fun cancelPhoneVerification(@IdRes requestCode: Int)

    fun observeVerificationCancellation(@IdRes requestCode: Int): Observable<Boolean>
}
