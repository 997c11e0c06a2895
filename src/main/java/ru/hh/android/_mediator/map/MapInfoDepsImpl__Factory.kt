/*
 * Toothpick factory for MapInfoDepsImpl: it calls the no-argument constructor, resolves in
 * whichever scope asks for it, and reports none of the scope, singleton or releasable annotations.
 */
package ru.hh.android._mediator.map

import toothpick.Factory
import toothpick.Scope

class MapInfoDepsImpl__Factory : Factory<MapInfoDepsImpl> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): MapInfoDepsImpl = MapInfoDepsImpl()

    override fun getTargetScope(scope: Scope) = scope
}
