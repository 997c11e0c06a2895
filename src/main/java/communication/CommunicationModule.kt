package communication

import ru.hh.applicant.feature.negotiation.list.facade.NegotiationListApi
import ru.hh.applicant.feature.negotiation.list.facade.NegotiationListApiImpl
import toothpick.config.Module

/**
 * The app's negotiations: what the rest of the app asks of the negotiation list.
 */
class CommunicationModule : Module() {
    init {
        bind(NegotiationListApi::class.java).to(NegotiationListApiImpl::class.java).singleton()
    }
}
