package ru.hh.applicant.feature.auth.web.facade

import ru.hh.shared.core.di.FeatureFacade
import ru.hh.shared.core.di.FeatureFacadeScope

/**
 * The entry to the sign-in on the web (the site's page, a social network's).
 */
class WebAuthFacade : FeatureFacade<FeatureFacadeScope, WebAuthApi>(
    dependenciesClass = FeatureFacadeScope::class.java,
    apiClass = WebAuthApi::class.java,
    scopeName = "WebAuthScope",
)
