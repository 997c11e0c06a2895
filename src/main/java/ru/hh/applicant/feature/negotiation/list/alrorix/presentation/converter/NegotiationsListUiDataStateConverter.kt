/*
 * Turns loaded negotiations into UI items, passing each one to the item converter together with a
 * flag for whether the applicant's resume is active.
 */
package ru.hh.applicant.feature.negotiation.list.alrorix.presentation.converter

import negotiationsdata.loadableValueOrNull
import ru.hh.applicant.feature.negotiation.list.domain.mvi.ZennoToFeature
import ru.hh.applicant.feature.negotiation.list.alrorix.domain.aggregator.NegotiationsAggregatorState
import ru.hh.applicant.feature.negotiation.list.alrorix.presentation.model.ListItem
import toothpick.InjectConstructor

@InjectConstructor
class NegotiationsListUiDataStateConverter(
    private val negotiationItemConverter: NegotiationItemUiConverter,
) {

    /**
     * Returns an empty list while negotiations are not loaded. When items are present, zennoTo
     * must be in its Data state, because the hard cast throws otherwise; missing stats give false.
     */
    fun mapNegotiations(state: NegotiationsAggregatorState): List<ListItem.Negotiation> {
        return state.negotiations.loadableValueOrNull()?.negotiations?.let {
            it.map { negotiation ->
                val isOpenResume = (state.zennoTo.state as ZennoToFeature.State.Data)
                    .stats?.isActive ?: false
                negotiationItemConverter(
                    item = negotiation,
                    isOpenResume = isOpenResume
                )
            }
        } ?: emptyList()
    }
}
