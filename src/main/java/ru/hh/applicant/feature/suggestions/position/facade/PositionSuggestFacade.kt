package ru.hh.applicant.feature.suggestions.position.facade

import positiondi.PositionSuggestModule
import ru.hh.shared.core.di.FeatureFacade
import ru.hh.shared.core.di.FeatureFacadeScope
import toothpick.config.Module

// Facade that installs the position suggestion DI module into its scope
class PositionSuggestFacade : FeatureFacade<FeatureFacadeScope, PositionSuggestApi>(
    FeatureFacadeScope::class.java,
    PositionSuggestApi::class.java,
    "PositionSuggestScope",
    { arrayOf<Module>(PositionSuggestModule()) },
)
