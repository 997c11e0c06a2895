package ru.hh.applicant.feature.resume_access.facade

import ru.hh.shared.core.di.FeatureFacade
import ru.hh.shared.core.di.FeatureFacadeScope

/**
 * The entry to the resume access feature.
 */
class ResumeAccessFacade : FeatureFacade<FeatureFacadeScope, ResumeAccessApi>(
    dependenciesClass = FeatureFacadeScope::class.java,
    apiClass = ResumeAccessApi::class.java,
    scopeName = "ResumeAccessScope",
)
