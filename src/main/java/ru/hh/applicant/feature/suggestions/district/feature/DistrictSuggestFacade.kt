package ru.hh.applicant.feature.suggestions.district.feature

import ru.hh.shared.core.di.FeatureFacade
import ru.hh.shared.core.di.FeatureFacadeScope

/**
 * The entry to the district suggest.
 */
class DistrictSuggestFacade : FeatureFacade<FeatureFacadeScope, DistrictSuggestApi>(
    dependenciesClass = FeatureFacadeScope::class.java,
    apiClass = DistrictSuggestApi::class.java,
    scopeName = "DistrictSuggestScope",
    modulesProvider = DistrictSuggestFacadeModules,
)
