package ru.hh.applicant.feature.kak_dela_poll.outer

import ru.hh.shared.core.di.FeatureFacade
import ru.hh.shared.core.di.FeatureFacadeScope

/**
 * The entry to the "how are you" poll: the answered poll for its action card.
 */
class KakDelaPollFacade : FeatureFacade<FeatureFacadeScope, KakDelaPollApi>(
    dependenciesClass = FeatureFacadeScope::class.java,
    apiClass = KakDelaPollApi::class.java,
    scopeName = "KakDelaPollScope",
    modulesProvider = KakDelaPollFacadeModules,
)
