package ru.hh.subroles_prediction.facade

/**
 * What the subroles prediction asks of the app; its view model gets it from the feature's scope.
 */
interface SubrolesPredictionDeps
