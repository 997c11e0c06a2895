/*
 * Builds TordeZoUrlInjector for Toothpick through its no-argument constructor and reads nothing
 * from the scope. All flags are false, so each createInstance call returns a new injector.
 */
package ru.hh.applicant.feature.elvivo.core.common.analytics

import toothpick.Factory
import toothpick.Scope

class TordeZoUrlInjector__Factory : Factory<TordeZoUrlInjector> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): TordeZoUrlInjector = TordeZoUrlInjector()

    override fun getTargetScope(scope: Scope) = scope
}
