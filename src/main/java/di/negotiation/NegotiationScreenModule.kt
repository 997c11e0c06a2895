/*
 * Binds the negotiation screen facade and exposes the single deps object under three interfaces.
 * The navigator, router and draft repository therefore resolve to the same instance. The
 * change-resume publisher is shared within the scope.
 */
package di.negotiation

import negotiation.NegotiationBottomSheetNavigator
import negotiation.NegotiationLetterDraftRepository
import negotiation.NegotiationScreenDeps
import negotiation.NegotiationScreenRouter
import ru.hh.applicant.feature.negotiation.screen.facade.NegotiationScreenApi
import ru.hh.applicant.feature.negotiation.screen.negotiation_bottom_sheet.model.ChangeResumeForResponsePublisher
import toothpick.config.Module

class NegotiationScreenModule(deps: NegotiationScreenDeps) : Module() {

    init {
        // Neither a target nor a scope is given, so Toothpick builds NegotiationScreenApi from its
        // own class.
        bind(NegotiationScreenApi::class.java)

        // Binding deps through toInstance requires NegotiationScreenDeps to implement each of
        // these three interfaces.
        bind(NegotiationBottomSheetNavigator::class.java).toInstance(deps)
        bind(NegotiationScreenRouter::class.java).toInstance(deps)
        bind(NegotiationLetterDraftRepository::class.java).toInstance(deps)

        bind(ChangeResumeForResponsePublisher::class.java).singleton()
    }
}
