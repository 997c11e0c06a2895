/*
 * Supplies Toothpick with VacancyCardSkeletonConverter instances. The converter has no
 * dependencies, so createInstance ignores the scope and constructs it directly. getTargetScope
 * hands back the scope it was given, and every annotation flag is false.
 */
package ru.hh.applicant.core.ui.vacancy_card.converter

import toothpick.Factory
import toothpick.Scope

class VacancyCardSkeletonConverter__Factory : Factory<VacancyCardSkeletonConverter> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): VacancyCardSkeletonConverter = VacancyCardSkeletonConverter()

    override fun getTargetScope(scope: Scope) = scope
}
