package ru.hh.applicant.feature.negotiation.result.data.negotiation_statistics.model.mapping

import ru.hh.applicant.feature.negotiation.result.data.negotiation_statistics.model.NegotiationStatisticsNetwork
import streak.Bounds
import toothpick.InjectConstructor

/**
 * The responses streak of the statistics (none gives an empty streak), with the counts of all
 * responses and of those with an answer not yet seen.
 */
@InjectConstructor
class NegotiationStatisticsConverter {

    fun convert(item: NegotiationStatisticsNetwork): Bounds =
        (item.responsesStreak?.let { Bounds(count = it.count, goal = it.goal) } ?: Bounds.empty())
            .copy(total = item.totalCount, new = item.newCount)
}
