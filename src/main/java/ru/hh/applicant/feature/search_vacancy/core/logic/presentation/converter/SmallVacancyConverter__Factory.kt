/*
 * Creates the small vacancy converter over the short search interactor. The interactor is resolved
 * once, from the requesting scope. The converter then reads the interactor's current vacancies
 * through the bound getVacancies reference on each convert call. Every annotation flag is false.
 */
package ru.hh.applicant.feature.search_vacancy.core.logic.presentation.converter

import ru.hh.applicant.feature.search_vacancy.shorten.domain.interactor.ShortVacancySearchInteractorImpl
import toothpick.Factory
import toothpick.Scope

class SmallVacancyConverter__Factory : Factory<SmallVacancyConverter> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): SmallVacancyConverter =
        SmallVacancyConverter(scope.getInstance(ShortVacancySearchInteractorImpl::class.java)::getVacancies)

    override fun getTargetScope(scope: Scope) = scope
}
