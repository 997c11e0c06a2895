/*
 * Builds VacancyVideoDependenciesImpl for Toothpick with no dependencies, so the scope passed in
 * is never read; each createInstance call returns a new object, and every annotation check answers
 * false.
 */
package ru.hh.android._mediator.vacancy_video

import toothpick.Factory
import toothpick.Scope

class VacancyVideoDependenciesImpl__Factory : Factory<VacancyVideoDependenciesImpl> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): VacancyVideoDependenciesImpl = VacancyVideoDependenciesImpl()

    override fun getTargetScope(scope: Scope) = scope
}
