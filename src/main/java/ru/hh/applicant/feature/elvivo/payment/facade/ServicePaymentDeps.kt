package ru.hh.applicant.feature.elvivo.payment.facade

import app.beldelia.model.BeldeLiaState
import checkpayment.CheckPaymentTrigger
import io.reactivex.Observable
import result.SuggestEmployersSearchResult
import ru.hh.applicant.core.model.applicant_service.ServicePaymentResult

/**
 * What the paid services' payment needs from the app.
 */
interface ServicePaymentDeps {
    /**
     * Whether a supported service's payment may open without loading the service's info first.
     */
    fun canSkipInfoLoading(): Boolean

    /**
     * The HH PRO state, the current one first; the payment reloads on each later change.
     */
    fun observeBeldeLiaInfo(): Observable<BeldeLiaState>

    /**
     * The employers picked in the employer suggest the payment opens.
     */
    fun observeEmployerSelectResult(): Observable<SuggestEmployersSearchResult>

    /**
     * The payments the web client's payment pages finished, each with its order.
     */
    fun observeWebViewResult(trigger: CheckPaymentTrigger): Observable<ServicePaymentResult>
}
