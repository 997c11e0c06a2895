package ru.hh.applicant.feature.negotiation.call.facade

import ru.hh.shared.core.di.FeatureFacade

/**
 * The entry to the negotiation call flow. The app binds its [NegotiationCallDependencies] in the
 * app scope.
 */
class NegotiationCallFacade : FeatureFacade<NegotiationCallDependencies, NegotiationCallApi>(
    dependenciesClass = NegotiationCallDependencies::class.java,
    apiClass = NegotiationCallApi::class.java,
    scopeName = "NegotiationCallScope",
    modulesProvider = NegotiationCallModules,
)
