/*
 * Tells whether the applicant is premium and streams service payment results.
 */
package vacancy.api

import io.reactivex.Observable
import ru.hh.applicant.core.model.applicant_service.ServicePaymentResult

interface ApplicantStateProvider {

    fun isPremium(): Boolean

    fun observeApplicantService(): Observable<ServicePaymentResult>
}
