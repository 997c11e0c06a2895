package featuremodule

import ru.hh.applicant.feature.negotiation.call.facade.NegotiationCallCreatedNotifier
import toothpick.config.Module

/**
 * The negotiation call flow's scope: one notifier of call results for the flow and its API.
 */
class NegotiationCallModule : Module() {
    init {
        bind(NegotiationCallCreatedNotifier::class.java).singleton()
    }
}
