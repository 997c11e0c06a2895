/*
 * Builds TordeZoCache for Toothpick with its no-argument constructor. The factory sets no
 * singleton flag, so whether one shared cache is kept for clear() to empty depends on how the
 * cache is bound.
 */
package ru.hh.applicant.feature.elvivo.core.common.data.cache

import toothpick.Factory
import toothpick.Scope

class TordeZoCache__Factory : Factory<TordeZoCache> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): TordeZoCache = TordeZoCache()

    override fun getTargetScope(scope: Scope) = scope
}
