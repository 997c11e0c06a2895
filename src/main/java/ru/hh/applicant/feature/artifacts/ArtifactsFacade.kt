package ru.hh.applicant.feature.artifacts

import ru.hh.shared.core.di.FeatureFacade
import ru.hh.shared.core.di.FeatureFacadeScope

/**
 * The entry to the resume pictures feature (the photo and the portfolio images).
 */
class ArtifactsFacade : FeatureFacade<FeatureFacadeScope, ArtifactsApi>(
    dependenciesClass = FeatureFacadeScope::class.java,
    apiClass = ArtifactsApi::class.java,
    scopeName = "ArtifactsScope",
)
