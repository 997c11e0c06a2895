package ru.hh.subroles_prediction.facade

import ru.hh.shared.core.di.FeatureFacade

/**
 * The subroles prediction: its scope under the app scope, with the app's [SubrolesPredictionDeps].
 */
class SubrolesPredictionFacade : FeatureFacade<SubrolesPredictionDeps, SubrolesPredictionApi>(
    dependenciesClass = SubrolesPredictionDeps::class.java,
    apiClass = SubrolesPredictionApi::class.java,
    scopeName = "SubrolesPredictionScope",
)
