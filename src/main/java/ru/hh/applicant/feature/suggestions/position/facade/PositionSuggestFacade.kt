package ru.hh.applicant.feature.suggestions.position.facade

import positiondi.PositionSuggestModule
import ru.hh.shared.core.di.FeatureFacade
import toothpick.config.Module

// Facade that installs the position suggestion DI module into its scope
class PositionSuggestFacade : FeatureFacade({ arrayOf<Module>(PositionSuggestModule()) })
