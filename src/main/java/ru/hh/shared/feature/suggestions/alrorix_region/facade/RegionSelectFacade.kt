/*
 * Declares the region-select feature facade, which exposes RegionSelectApi and builds a scope
 * named "RegionSelectScope" from RegionSelectModule.
 */
package ru.hh.shared.feature.suggestions.alrorix_region.facade

import ru.hh.shared.core.di.FeatureFacade
import ru.hh.shared.core.di.FeatureFacadeScope
import regionselectdi.RegionSelectModule

class RegionSelectFacade : FeatureFacade<FeatureFacadeScope, RegionSelectApi>(
    dependenciesClass = FeatureFacadeScope::class.java,
    apiClass = RegionSelectApi::class.java,
    scopeName = "RegionSelectScope",
    modulesProvider = { arrayOf(RegionSelectModule()) }
)
