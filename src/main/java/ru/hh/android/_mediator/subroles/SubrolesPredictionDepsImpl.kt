/*
 * Implements SubrolesPredictionDeps with an empty body and a no-argument constructor.
 */
package ru.hh.android._mediator.subroles

import ru.hh.subroles_prediction.facade.SubrolesPredictionDeps
import toothpick.InjectConstructor

@InjectConstructor
class SubrolesPredictionDepsImpl : SubrolesPredictionDeps
