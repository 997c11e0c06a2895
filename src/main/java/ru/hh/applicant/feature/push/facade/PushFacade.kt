package ru.hh.applicant.feature.push.facade

import ru.hh.shared.core.di.FeatureFacade

/**
 * The entry to the push feature: this device's push subscription and the links that pushes and
 * other parts of the app open.
 */
class PushFacade : FeatureFacade<PushDeps, PushApi>(
    dependenciesClass = PushDeps::class.java,
    apiClass = PushApi::class.java,
    scopeName = "PushScope",
    modulesProvider = PushFacadeModules,
)
