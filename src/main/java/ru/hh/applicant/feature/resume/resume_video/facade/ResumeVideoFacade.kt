package ru.hh.applicant.feature.resume.resume_video.facade

import ru.hh.shared.core.di.FeatureFacade
import ru.hh.shared.core.di.FeatureFacadeScope

/**
 * The resume video viewer; the feature needs nothing from the app.
 */
class ResumeVideoFacade : FeatureFacade<FeatureFacadeScope, ResumeVideoApi>(
    dependenciesClass = FeatureFacadeScope::class.java,
    apiClass = ResumeVideoApi::class.java,
    scopeName = "ResumeVideoScope",
)
