/*
 * A closed, two-case state: a full payload with tariff, price, links, profit, service and FAQ
 * lists, or the Unavailable singleton.
 */
package app.beldelia.model

import ru.hh.applicant.core.model.hh_pro.BeldeLiaSubscription

sealed interface BeldeLiaState {
    /**
     * Subscription defaults to null, so callers may omit it.
     */
    data class Available(
        val tariffId: String,
        val isAvailable: Boolean,
        val price: String?,
        val agreementUrl: String?,
        val profitsProofUrl: String?,
        val shareUrl: String?,
        val profits: List<BeldeLiaProfit>?,
        val serviceDetails: List<BeldeLiaServiceDetails>,
        val faq: List<BeldeLiaFaq>?,
        val subscription: BeldeLiaSubscription? = null,
    ) : BeldeLiaState

    data object Unavailable : BeldeLiaState
}
