package ru.hh.shared.feature.simple_select.multiple

import ru.hh.shared.core.di.FeatureFacade
import ru.hh.shared.core.di.FeatureFacadeScope

/**
 * The entry to the multiple simple select: its sheets and their results share the publisher of
 * this feature's scope.
 */
class MultipleSimpleSelectFacade : FeatureFacade<FeatureFacadeScope, MultipleSimpleSelectApi>(
    dependenciesClass = FeatureFacadeScope::class.java,
    apiClass = MultipleSimpleSelectApi::class.java,
    scopeName = "MultipleSimpleSelectScope",
    modulesProvider = MultipleSimpleSelectFacadeModulesFactory,
)
