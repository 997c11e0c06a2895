/*
 * Lets Toothpick build VacancyDescriptionConverter, which takes nothing from the scope. Every
 * annotation flag is false and the target is the requesting scope, so Toothpick makes a new
 * converter there on each request.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.info.converter.result

import toothpick.Factory
import toothpick.Scope

class VacancyDescriptionConverter__Factory : Factory<VacancyDescriptionConverter> {

    override fun createInstance(scope: Scope): VacancyDescriptionConverter = VacancyDescriptionConverter()

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
