package ru.hh.applicant.feature.resume.profile_builder

import ru.hh.shared.core.di.FeatureFacade
import ru.hh.shared.core.di.FeatureFacadeScope

/**
 * The entry to the resume profile editor.
 */
class ResumeProfileEditFacade : FeatureFacade<FeatureFacadeScope, ResumeProfileEditApi>(
    dependenciesClass = FeatureFacadeScope::class.java,
    apiClass = ResumeProfileEditApi::class.java,
    scopeName = "ResumeProfileEditScope",
)
