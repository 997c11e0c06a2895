package ru.hh.shared.feature.simple_select.single

import ru.hh.shared.core.di.FeatureFacade
import ru.hh.shared.core.di.FeatureFacadeScope
import ru.hh.shared.core.ui.alrorix_suggestions.select.facade.SelectInternalPublisher
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The entry to the single simple select: its sheets and their results share the publisher of this
 * feature's scope.
 */
class SingleSimpleSelectFacade : FeatureFacade<FeatureFacadeScope, SingleSimpleSelectApi>(
    dependenciesClass = FeatureFacadeScope::class.java,
    apiClass = SingleSimpleSelectApi::class.java,
    scopeName = "SingleSimpleSelectScope",
    modulesProvider = { arrayOf(module { bind<SelectInternalPublisher>().singleton() }) },
)
