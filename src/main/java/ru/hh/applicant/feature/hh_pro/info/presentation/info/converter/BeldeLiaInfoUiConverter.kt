/*
 * Turns the aggregator's combined state into one screen state. The public convert chooses the
 * screen by the info resource alone. Only an available tariff reaches the private convert, which
 * builds the content list and the subscribe button. subscriptionSpec formats the subscription row.
 * The payment state matters only for the button's loading flag.
 */
package ru.hh.applicant.feature.hh_pro.info.presentation.info.converter

import Sc.ScreenState
import Sc.ScreenState.Data.ContentItem
import app.beldelia.model.BeldeLiaState
import resource.Resource
import ru.hh.android.R
import ru.hh.applicant.core.model.hh_pro.BeldeLiaSubscription
import ru.hh.applicant.feature.hh_pro.info.domain.mvi.BeldeLiaInfoAggregator
import ru.hh.applicant.feature.hh_pro.info.domain.mvi.BeldeLiaPaymentFeature
import ru.hh.applicant.feature.hh_pro.info.presentation.info.ui.item.faq.FAQItemSpec
import ru.hh.applicant.feature.hh_pro.info.presentation.info.ui.item.service.ServiceItemSpec
import ru.hh.applicant.feature.hh_pro.info.presentation.info.ui.item.subscription.SubscriptionItemSpec
import ru.hh.applicant.feature.hh_pro.info.presentation.info.ui.text.BeldeLiaPriceTextRes
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix_integration.placeholder.toPlaceholderState
import ru.hh.shared.core.utils.android.formatDayMonthYearShort
import toothpick.InjectConstructor

/**
 * HH PRO's screen as its info shows it: loading, failed, not offered, or the tariff's header, the applicant's
 * subscription, the tariff's services and questions, and the footnote. The subscribe button, with the tariff's price,
 * is offered while the tariff can be bought and no subscription renews; it waits while the payment is being started.
 */
@InjectConstructor
internal class BeldeLiaInfoUiConverter {

    /**
     * Failure becomes Error, with a placeholder made from its exception. A Success whose value is
     * not BeldeLiaState.Available becomes Unavailable. Every other resource kind falls to Loading.
     */
    fun convert(state: BeldeLiaInfoAggregator.AggregatorStateEvent): ScreenState = when (val info = state.infoState) {
        is Resource.Failure -> ScreenState.Error(info.exception.toPlaceholderState())
        is Resource.Success -> (info.value as? BeldeLiaState.Available)?.let { convert(it, state.paymentState) } ?: ScreenState.Unavailable
        else -> ScreenState.Loading
    }

    /**
     * Rows are added in a fixed order: header, subscription, services, FAQ title and answers,
     * footnote.
     */
    private fun convert(info: BeldeLiaState.Available, payment: BeldeLiaPaymentFeature.State): ScreenState.Data {
        val subscription = info.subscription
        val content = buildList {
            add(ContentItem.Header)
            // With a null subscription the row is skipped, and hasSubscription below becomes
            // false.
            subscription?.let { add(ContentItem.Subscription(subscriptionSpec(it))) }
            // There is one row per service detail, in the order given. The service type serves as
            // both the row id and the type later reported on tap.
            info.serviceDetails.forEach { service ->
                add(
                    ContentItem.Service(
                        ServiceItemSpec(
                            id = service.serviceType,
                            serviceType = service.serviceType,
                            title = TextRes.fromString(service.title),
                            subtitle = TextRes.fromString(service.description),
                            imageUrl = service.image.light,
                        )
                    )
                )
            }
            // A null or empty FAQ list adds neither the title nor any answer rows.
            info.faq?.takeIf { it.isNotEmpty() }?.let { faq ->
                add(ContentItem.FaqItem.Title)
                // Each row's id is its position as a string: the third question gets "2".
                faq.forEachIndexed { index, item ->
                    add(ContentItem.FaqItem.Content(FAQItemSpec("$index", TextRes.fromString(item.answer), item.question)))
                }
            }
            // The footnote is always the last item, whatever came before it.
            add(ContentItem.Footnote)
        }
        // The button stays only if the tariff is available and subscription?.active is not true.
        // With no subscription, null != true keeps it. A cancelled or expired one keeps it. An
        // active one drops it. Loading is true only when the payment state is Init and its init
        // resource is Loading, so the Payment state shows no spinner. A null price leaves out the
        // subcaption.
        return ScreenState.Data(
            tariffId = info.tariffId,
            isAvailable = info.isAvailable,
            content = content,
            subscribe = ButtonSpec.State(
                label = TextRes.fromRes(R.string.beldelia_subscribe),
                subcaption = info.price?.let(::BeldeLiaPriceTextRes),
                loading = (payment as? BeldeLiaPaymentFeature.State.Init)?.init is Resource.Loading,
            ).takeIf { info.isAvailable && subscription?.active != true },
            agreementUrl = info.agreementUrl,
            profitsProofUrl = info.profitsProofUrl,
            shareUrl = info.shareUrl,
            hasSubscription = subscription != null,
        )
    }

    /**
     * Builds the subscription row, whose status text and active flag come from the subscription's
     * expired and active flags.
     */
    private fun subscriptionSpec(subscription: BeldeLiaSubscription): SubscriptionItemSpec {
        // A null expiry date becomes an empty string, and the status texts below get that empty
        // date too.
        val endDate = subscription.expiredAt?.formatDayMonthYearShort().orEmpty()
        return SubscriptionItemSpec(
            id = subscription.id,
            expiredAt = TextRes.fromString(endDate),
            status = when {
                // Expired is checked first, so a subscription flagged both expired and active
                // reads as expired.
                subscription.expired -> TextRes.fromRes(R.string.belde_lia_subscription_expired)
                // An active one renews on the end date. Anything left over is shown as cancelled,
                // still with that date.
                subscription.active -> TextRes.fromRes(R.string.belde_lia_subscription_renews, endDate)
                else -> TextRes.fromRes(R.string.belde_lia_subscription_cancelled, endDate)
            },
            isActive = subscription.active,
        )
    }
}
