package ru.hh.applicant.feature.resume.profile

import ru.hh.shared.core.di.FeatureFacade
import ru.hh.shared.core.di.FeatureFacadeScope

/**
 * The entry to the resume profile.
 */
class ResumeProfileFacade : FeatureFacade<FeatureFacadeScope, ResumeProfileApi>(
    dependenciesClass = FeatureFacadeScope::class.java,
    apiClass = ResumeProfileApi::class.java,
    scopeName = "ResumeProfileScope",
)
