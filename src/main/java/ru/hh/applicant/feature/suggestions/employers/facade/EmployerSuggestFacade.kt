package ru.hh.applicant.feature.suggestions.employers.facade

import ru.hh.shared.core.di.FeatureFacade
import ru.hh.shared.core.di.FeatureFacadeScope

/**
 * The entry to the employer suggest.
 */
internal class EmployerSuggestFacade : FeatureFacade<FeatureFacadeScope, EmployerSuggestApi>(
    dependenciesClass = FeatureFacadeScope::class.java,
    apiClass = EmployerSuggestApi::class.java,
    scopeName = "EmployerSuggestScope",
    modulesProvider = EmployerSuggestFacadeModules,
)
