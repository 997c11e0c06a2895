package ru.hh.applicant.feature.home

import homedeps.NavigationHomeDeps
import ru.hh.shared.core.di.FeatureFacade

/**
 * The home screen with its bottom tabs. The app binds its [NavigationHomeDeps] in the app scope.
 */
class HomeFacade : FeatureFacade<NavigationHomeDeps, HomeApi>(
    dependenciesClass = NavigationHomeDeps::class.java,
    apiClass = HomeApi::class.java,
    scopeName = "HomeApiScope",
    modulesProvider = { arrayOf(HomeModule()) }
)
