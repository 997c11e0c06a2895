package ru.hh.applicant.feature.worknear.di

import ru.hh.shared.core.di.FeatureFacade
import ru.hh.shared.core.di.FeatureFacadeScope

/**
 * The entry to the search on the map.
 */
class WorkNearFacade : FeatureFacade<FeatureFacadeScope, WorkNearApi>(
    dependenciesClass = FeatureFacadeScope::class.java,
    apiClass = WorkNearApi::class.java,
    scopeName = "WorkNearScope",
)
