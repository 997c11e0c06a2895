/*
 * Turns the aggregator's combined state into the unsubscribe screen's UI state: a short formatted
 * subscription end date and a processing flag.
 */
package ru.hh.applicant.feature.hh_pro.info.presentation.unsubscribe.converter

import uistate.BeldeLiaUnsubscribeUiState
import beldelia.asBeldeLiaState
import ru.hh.applicant.feature.hh_pro.info.domain.mvi.BeldeLiaInfoAggregator
import ru.hh.applicant.feature.hh_pro.info.domain.mvi.BeldeLiaSubscriptionFeature
import ru.hh.shared.core.utils.android.formatDayMonthYearShort
import toothpick.InjectConstructor

@InjectConstructor
class BeldeLiaUnsubscribeUiConverter {

    /**
     * Any null along the info data, converted state, subscription or expiry date chain yields
     * empty date text. Processing is true only while the subscription state is Processing.
     */
    fun convert(state: BeldeLiaInfoAggregator.AggregatorStateEvent): BeldeLiaUnsubscribeUiState {
        val beldeLiaState = state.infoState.data?.asBeldeLiaState
        val subscriptionEndDate = beldeLiaState?.subscription?.expiredAt?.formatDayMonthYearShort() ?: ""
        val processingState = state.subscriptionState is BeldeLiaSubscriptionFeature.State.Processing
        return BeldeLiaUnsubscribeUiState(subscriptionEndDate, processingState)
    }
}
