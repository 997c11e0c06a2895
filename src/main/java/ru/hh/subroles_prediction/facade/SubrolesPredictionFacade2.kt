package ru.hh.subroles_prediction.facade

/**
 * The name the app's feature module registers [SubrolesPredictionDeps] under.
 */
typealias SubrolesPredictionFacade2 = SubrolesPredictionDeps
