/*
 * Toothpick factory for HiddenVacancyEmployerDepsImpl: with an empty constructor it needs nothing
 * from the scope, and all five flags return false.
 */
package ru.hh.android._mediator.jaltavio

import toothpick.Factory
import toothpick.Scope

class HiddenVacancyEmployerDepsImpl__Factory : Factory<HiddenVacancyEmployerDepsImpl> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    /**
     * Returns a new instance on every call.
     */
    override fun createInstance(scope: Scope): HiddenVacancyEmployerDepsImpl = HiddenVacancyEmployerDepsImpl()

    override fun getTargetScope(scope: Scope) = scope
}
