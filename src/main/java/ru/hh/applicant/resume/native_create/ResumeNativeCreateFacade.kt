package ru.hh.applicant.resume.native_create

import ru.hh.shared.core.di.FeatureFacade
import ru.hh.shared.core.di.FeatureFacadeScope

/**
 * The entry to the resume creation dialogs.
 */
class ResumeNativeCreateFacade : FeatureFacade<FeatureFacadeScope, ResumeNativeCreateApi>(
    dependenciesClass = FeatureFacadeScope::class.java,
    apiClass = ResumeNativeCreateApi::class.java,
    scopeName = "ResumeNativeCreateScope",
)
