package ru.hh.applicant.feature.hh_pro.info.data.network.converter

import app.beldelia.model.BeldeLiaProfit
import app.beldelia.model.BeldeLiaState
import ru.hh.applicant.feature.hh_pro.info.data.network.model.BeldeLiaInfoNetwork
import ru.hh.shared.core.utils.kotlin.converter.ConvertException
import toothpick.InjectConstructor

/**
 * No tariff in the answer means HH PRO is not offered; an offered tariff needs its id. Profits
 * without a title are left out; the current subscription, if any, comes with it.
 */
@InjectConstructor
internal class BeldeLiaInfoNetworkConverter(
    private val subscriptionConverter: BeldeLiaSubscriptionNetworkConverter,
) {

    fun toDomain(item: BeldeLiaInfoNetwork): BeldeLiaState {
        val tariff = item.tariff ?: return BeldeLiaState.Unavailable
        return BeldeLiaState.Available(
            tariffId = tariff.id ?: throw ConvertException("tariff without id"),
            isAvailable = tariff.available ?: false,
            price = tariff.price?.display,
            agreementUrl = tariff.agreementUrl,
            profitsProofUrl = tariff.profitsProofUrl,
            shareUrl = tariff.shareUrl,
            profits = tariff.profits?.mapNotNull { profit ->
                profit.title?.let { BeldeLiaProfit(title = it, subtitle = profit.subtitle.orEmpty()) }
            },
            serviceDetails = emptyList(),
            faq = null,
            subscription = item.subscription?.let(subscriptionConverter::toDomain),
        )
    }
}
