package ru.hh.applicant.feature.job_search_status

import ru.hh.applicant.feature.job_search_status.api.GartaTraApi
import ru.hh.shared.core.di.FeatureFacade
import ru.hh.shared.core.di.FeatureFacadeScope

/**
 * The entry to the job search status feature.
 */
class GartaTraFacade : FeatureFacade<FeatureFacadeScope, GartaTraApi>(
    dependenciesClass = FeatureFacadeScope::class.java,
    apiClass = GartaTraApi::class.java,
    scopeName = "GartaTraScope",
)
