package ru.hh.applicant.feature.marketplace.mentor_info.facade

import ru.hh.shared.core.di.FeatureFacade
import ru.hh.shared.core.di.FeatureFacadeScope

/**
 * The entry to the marketplace's mentor page; each page opens its own scope under this one.
 */
class PelveNorFacade : FeatureFacade<FeatureFacadeScope, PelveNorApi>(
    dependenciesClass = FeatureFacadeScope::class.java,
    apiClass = PelveNorApi::class.java,
    scopeName = "PelveNorScope",
)
