package ru.hh.applicant.feature.autosearch_result.facade

import ru.hh.shared.core.di.FeatureFacade
import ru.hh.shared.core.di.FeatureFacadeScope

/**
 * The entry to the autosearch results feature.
 */
class AutosearchResultFacade : FeatureFacade<FeatureFacadeScope, AutosearchResultApi>(
    dependenciesClass = FeatureFacadeScope::class.java,
    apiClass = AutosearchResultApi::class.java,
    scopeName = "AutosearchResultScope",
)
