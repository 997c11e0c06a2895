package ru.hh.android._mediator.about

import toothpick.Factory
import toothpick.Scope

class AboutDepsImpl__Factory : Factory<AboutDepsImpl> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): AboutDepsImpl = AboutDepsImpl()

    override fun getTargetScope(scope: Scope) = scope
}
