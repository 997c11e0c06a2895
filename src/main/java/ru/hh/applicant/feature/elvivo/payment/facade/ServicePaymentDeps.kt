package ru.hh.applicant.feature.elvivo.payment.facade

import app.beldelia.model.BeldeLiaState
import io.reactivex.Observable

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
}
