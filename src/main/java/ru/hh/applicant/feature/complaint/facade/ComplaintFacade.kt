package ru.hh.applicant.feature.complaint.facade

import ru.hh.shared.core.di.FeatureFacade
import ru.hh.shared.core.di.FeatureFacadeScope

/**
 * The entry to the complaints feature.
 */
class ComplaintFacade : FeatureFacade<FeatureFacadeScope, ComplaintApi>(
    dependenciesClass = FeatureFacadeScope::class.java,
    apiClass = ComplaintApi::class.java,
    scopeName = "ComplaintScope",
)
