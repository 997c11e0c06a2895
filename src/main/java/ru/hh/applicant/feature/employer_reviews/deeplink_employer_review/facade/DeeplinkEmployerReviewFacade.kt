package ru.hh.applicant.feature.employer_reviews.deeplink_employer_review.facade

import ru.hh.shared.core.di.FeatureFacade
import ru.hh.shared.core.di.FeatureFacadeScope

/**
 * The review a deep link names; each opened review has its own scope under this one. The feature needs nothing
 * from the app.
 */
class DeeplinkEmployerReviewFacade : FeatureFacade<FeatureFacadeScope, DeeplinkEmployerReviewApi>(
    dependenciesClass = FeatureFacadeScope::class.java,
    apiClass = DeeplinkEmployerReviewApi::class.java,
    scopeName = "DeeplinkEmployerReviewScope",
)
