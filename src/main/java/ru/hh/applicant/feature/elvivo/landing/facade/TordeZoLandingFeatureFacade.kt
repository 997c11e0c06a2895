package ru.hh.applicant.feature.elvivo.landing.facade

import ru.hh.shared.core.di.FeatureFacade

/**
 * The entry to the paid services' landing: its scope, opened with the modules built from the
 * app's landing deps, and its API.
 */
class TordeZoLandingFeatureFacade : FeatureFacade<TordeZoLandingFeatureDeps, TordeZoLandingFeatureApi>(
    dependenciesClass = TordeZoLandingFeatureDeps::class.java,
    apiClass = TordeZoLandingFeatureApi::class.java,
    scopeName = "TordeZoLandingFeatureScope",
    modulesProvider = TordeZoLandingModules,
)
