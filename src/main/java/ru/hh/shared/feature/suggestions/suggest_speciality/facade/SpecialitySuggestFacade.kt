package ru.hh.shared.feature.suggestions.suggest_speciality.facade

import ru.hh.shared.core.di.FeatureFacade
import ru.hh.shared.core.di.FeatureFacadeScope

/**
 * The entry to the speciality suggest.
 */
class SpecialitySuggestFacade : FeatureFacade<FeatureFacadeScope, SpecialitySuggestApi>(
    dependenciesClass = FeatureFacadeScope::class.java,
    apiClass = SpecialitySuggestApi::class.java,
    scopeName = "SpecialitySuggestScope",
)
