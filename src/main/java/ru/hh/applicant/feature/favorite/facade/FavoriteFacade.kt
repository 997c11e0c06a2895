package ru.hh.applicant.feature.favorite.facade

import ru.hh.applicant.feature.favorite.di.FavoriteModule
import ru.hh.shared.core.di.FeatureFacade
import ru.hh.shared.core.di.FeatureFacadeScope

/**
 * The entry to the favorite vacancies feature.
 */
class FavoriteFacade : FeatureFacade<FeatureFacadeScope, FavoriteApi>(
    dependenciesClass = FeatureFacadeScope::class.java,
    apiClass = FavoriteApi::class.java,
    scopeName = "FavoriteScope",
    modulesProvider = { arrayOf(FavoriteModule()) },
)
