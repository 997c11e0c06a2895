package ru.hh.shared.feature.suggestions.region.facade

import ru.hh.shared.core.di.FeatureFacade
import ru.hh.shared.core.di.FeatureFacadeScope

/**
 * The entry to the region suggest.
 */
class SuggestRegionFacade : FeatureFacade<FeatureFacadeScope, SuggestRegionApi>(
    dependenciesClass = FeatureFacadeScope::class.java,
    apiClass = SuggestRegionApi::class.java,
    scopeName = "SuggestRegionScope",
)
