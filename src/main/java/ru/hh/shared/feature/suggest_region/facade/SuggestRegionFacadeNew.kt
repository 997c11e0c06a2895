package ru.hh.shared.feature.suggest_region.facade

import ru.hh.shared.core.di.FeatureFacade
import ru.hh.shared.core.di.FeatureFacadeScope
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The entry to the region suggest screen that a screen shows itself (the search suggest's region).
 */
class SuggestRegionFacadeNew : FeatureFacade<FeatureFacadeScope, SuggestRegionApiNew>(
    dependenciesClass = FeatureFacadeScope::class.java,
    apiClass = SuggestRegionApiNew::class.java,
    scopeName = "SuggestRegionNewScope",
    modulesProvider = { arrayOf(module { bind<SuggestRegionApiNew>().toInstance(SuggestRegionApiNew()) }) },
)
