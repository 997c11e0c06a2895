package ru.hh.applicant.feature.negotiation.list.facade

import ru.hh.shared.core.di.FeatureFacade
import ru.hh.shared.core.di.FeatureFacadeScope

/**
 * The entry to the negotiation list feature.
 */
class NegotiationListFacade : FeatureFacade<FeatureFacadeScope, NegotiationListApi>(
    dependenciesClass = FeatureFacadeScope::class.java,
    apiClass = NegotiationListApi::class.java,
    scopeName = "NegotiationListScope",
)
