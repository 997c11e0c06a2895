/*
 * Lets Toothpick build VacancyEmployerConverter, which takes nothing from the scope. Every
 * annotation flag is false and the target is the requesting scope, so Toothpick makes a new
 * converter there on each request.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.info.converter.result

import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class VacancyEmployerConverter__Factory : Factory<VacancyEmployerConverter> {
    override fun createInstance(scope: Scope): VacancyEmployerConverter = VacancyEmployerConverter()

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
