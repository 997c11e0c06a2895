package ru.hh.applicant.feature.negotiation.screen.facade

import di.negotiation.NegotiationScreenModule
import negotiation.NegotiationScreenDeps
import ru.hh.shared.core.di.FeatureFacade

/**
 * The entry to the negotiation screen (the response bottom sheet). The app binds its
 * [NegotiationScreenDeps] in the app scope.
 */
class NegotiationScreenFacade : FeatureFacade<NegotiationScreenDeps, NegotiationScreenApi>(
    dependenciesClass = NegotiationScreenDeps::class.java,
    apiClass = NegotiationScreenApi::class.java,
    scopeName = "NegotiationScreenScope",
    modulesProvider = { deps -> arrayOf(NegotiationScreenModule(deps)) },
)
