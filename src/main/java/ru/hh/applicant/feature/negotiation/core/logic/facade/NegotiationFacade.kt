package ru.hh.applicant.feature.negotiation.core.logic.facade

import ru.hh.shared.core.di.FeatureFacade

/**
 * The entry to the negotiation feature. The app binds its [NegotiationDeps] in the app scope.
 */
class NegotiationFacade : FeatureFacade<NegotiationDeps, NegotiationApi>(
    dependenciesClass = NegotiationDeps::class.java,
    apiClass = NegotiationApi::class.java,
    scopeName = "NegotiationScope",
    modulesProvider = { arrayOf(NegotiationModule()) }
)
