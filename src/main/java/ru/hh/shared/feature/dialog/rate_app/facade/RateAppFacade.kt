package ru.hh.shared.feature.dialog.rate_app.facade

import ru.hh.shared.core.di.FeatureFacade
import ru.hh.shared.core.di.FeatureFacadeScope

/**
 * The entry to the rate-the-app dialog.
 */
class RateAppFacade : FeatureFacade<FeatureFacadeScope, RateAppApi>(
    dependenciesClass = FeatureFacadeScope::class.java,
    apiClass = RateAppApi::class.java,
    scopeName = "RateAppScope",
)
