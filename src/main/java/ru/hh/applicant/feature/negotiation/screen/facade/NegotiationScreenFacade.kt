package ru.hh.applicant.feature.negotiation.screen.facade

import di.negotiation.NegotiationScreenModule
import negotiation.NegotiationLetterFacade
import ru.hh.shared.core.di.FeatureFacade

/**
 * The entry to the negotiation screen (the response bottom sheet). The app binds its
 * [NegotiationLetterFacade] in the app scope.
 */
class NegotiationScreenFacade : FeatureFacade<NegotiationLetterFacade, NegotiationScreenApi>(
    dependenciesClass = NegotiationLetterFacade::class.java,
    apiClass = NegotiationScreenApi::class.java,
    scopeName = "NegotiationScreenScope",
    modulesProvider = { deps -> arrayOf(NegotiationScreenModule(deps)) },
)
