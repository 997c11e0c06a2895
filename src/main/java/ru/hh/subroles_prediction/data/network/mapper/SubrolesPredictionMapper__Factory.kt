/*
 * Toothpick factory for SubrolesPredictionMapper. It builds the mapper with no arguments, and all
 * its flags are false, so it asks for no singleton and no scope.
 */
package ru.hh.subroles_prediction.data.network.mapper

import toothpick.Factory
import toothpick.Scope

class SubrolesPredictionMapper__Factory : Factory<SubrolesPredictionMapper> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): SubrolesPredictionMapper = SubrolesPredictionMapper()

    override fun getTargetScope(scope: Scope) = scope
}
