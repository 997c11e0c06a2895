package ru.hh.shared.feature.suggestions.suggest_university.facade

import ru.hh.shared.core.di.FeatureFacade
import ru.hh.shared.core.di.FeatureFacadeScope

/**
 * The entry to the university suggest.
 */
class UniversitySuggestFacade : FeatureFacade<FeatureFacadeScope, UniversitySuggestApi>(
    dependenciesClass = FeatureFacadeScope::class.java,
    apiClass = UniversitySuggestApi::class.java,
    scopeName = "UniversitySuggestScope",
)
