package ru.hh.applicant.feature.negotiation.list.facade

import ru.hh.applicant.feature.negotiation.list.alrorix.domain.aggregator.NegotiationsAggregator
import ru.hh.shared.core.di.FeatureFacade
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module
import ru.hh.shared.core.di.FeatureFacadeScope

/**
 * The entry to the negotiation list feature.
 */
class NegotiationListFacade : FeatureFacade<FeatureFacadeScope, NegotiationListApi>(
    dependenciesClass = FeatureFacadeScope::class.java,
    apiClass = NegotiationListApi::class.java,
    scopeName = "NegotiationListScope",
    modulesProvider = { arrayOf(module { bind<NegotiationsAggregator>().singleton() }) },
)
