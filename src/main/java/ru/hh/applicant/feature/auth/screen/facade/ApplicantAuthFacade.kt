package ru.hh.applicant.feature.auth.screen.facade

import ru.hh.shared.core.di.FeatureFacade
import ru.hh.shared.core.di.FeatureFacadeScope

/**
 * The entry to the sign-in screens.
 */
class ApplicantAuthFacade : FeatureFacade<FeatureFacadeScope, ApplicantAuthApi>(
    dependenciesClass = FeatureFacadeScope::class.java,
    apiClass = ApplicantAuthApi::class.java,
    scopeName = "ApplicantAuthScope",
)
