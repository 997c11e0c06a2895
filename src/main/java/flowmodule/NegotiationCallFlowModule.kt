package flowmodule

import ru.hh.applicant.feature.negotiation.call.NegotiationCallParams
import toothpick.config.Module

/**
 * The negotiation call flow's scope: the params the flow was opened with.
 */
class NegotiationCallFlowModule(params: NegotiationCallParams) : Module() {
    init {
        bind(NegotiationCallParams::class.java).toInstance(params)
    }
}
