package ru.hh.applicant.feature.hh_pro.info.data.network.converter

import app.beldelia.model.BeldeLiaFaq
import app.beldelia.model.BeldeLiaProfit
import app.beldelia.model.BeldeLiaServiceDetails
import app.beldelia.model.BeldeLiaState
import ru.hh.applicant.core.network_model.mapper.RemoteImageNetworkConverter
import ru.hh.applicant.feature.hh_pro.info.data.network.model.BeldeLiaInfoNetwork
import ru.hh.shared.core.utils.kotlin.converter.ConvertException
import toothpick.InjectConstructor

/**
 * No tariff in the answer means HH PRO is not offered; an offered tariff needs its id. Profits
 * without a title are left out; the current subscription, if any, comes with it; so do the services of the
 * types the tariff lists (whole ones only) and the questions with their answers.
 */
@InjectConstructor
internal class BeldeLiaInfoNetworkConverter(
    private val subscriptionConverter: BeldeLiaSubscriptionNetworkConverter,
) {
    private val imageConverter = RemoteImageNetworkConverter()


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
            serviceDetails = item.serviceDetails.orEmpty()
                .filter { it.type != null && it.type in tariff.serviceDetailTypes.orEmpty() }
                .mapNotNull { details ->
                    val image = details.image?.let { runCatching { imageConverter.convert(it) }.getOrNull() }
                    if (details.title == null || image == null) return@mapNotNull null
                    BeldeLiaServiceDetails(details.type.orEmpty(), details.title, details.description.orEmpty(), image)
                },
            faq = item.faq?.mapNotNull { faq -> faq.question?.let { BeldeLiaFaq(it, faq.answer.orEmpty()) } },
            subscription = item.subscription?.let(subscriptionConverter::toDomain),
        )
    }
}
