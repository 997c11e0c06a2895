package ru.hh.applicant.feature.negotiation.list.alrorix.presentation.model

import ru.hh.applicant.feature.negotiation.list.alrorix.domain.aggregator.NegotiationsAggregator
import ru.hh.shared.core.ui.alrorix.core.env.AlertEnv
import ru.hh.shared.core.ui.alrorix_integration.alert.AlertEventListener
import toothpick.InjectConstructor

/**
 * The negotiation decline alert's buttons: the first declines the negotiation the alert is open for, the other
 * leaves it as it is.
 */
@InjectConstructor
class NegotiationDeclineAlertDelegate(
    private val aggregator: NegotiationsAggregator,
) : AlertEventListener {

    override fun onShow(env: AlertEnv) {
        aggregator.accept(NegotiationsAggregator.Wish.Confirm(isDecline = true))
        env.dismiss()
    }

    override fun onDismiss(env: AlertEnv) {
        aggregator.accept(NegotiationsAggregator.Wish.CancelAlert)
        env.dismiss()
    }
}
