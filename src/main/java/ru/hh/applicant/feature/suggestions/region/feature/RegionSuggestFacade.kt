package ru.hh.applicant.feature.suggestions.region.feature

import ru.hh.shared.core.di.FeatureFacade
import ru.hh.shared.core.di.FeatureFacadeScope
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The entry to the region suggest that the search opens through the root navigation.
 */
class RegionSuggestFacade : FeatureFacade<FeatureFacadeScope, RegionSuggestApi>(
    dependenciesClass = FeatureFacadeScope::class.java,
    apiClass = RegionSuggestApi::class.java,
    scopeName = "RegionSuggestScope",
    modulesProvider = { arrayOf(module { bind<RegionSuggestApi>().toInstance(RegionSuggestApi()) }) },
)
