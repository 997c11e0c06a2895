/*
 * Creates ShortVacancyViewModel through Toothpick. createInstance pulls twelve constructor
 * arguments, in order, from the given scope. The outer state converter, the search interactor and
 * the card click listener among them have their own factories here, and those resolve their
 * dependencies from the same scope. getTargetScope returns the scope unchanged, and every
 * annotation flag is false, so this factory asks for no scope of its own and keeps no instance.
 */
package ru.hh.applicant.feature.search_vacancy.shorten.experiment

import state.check.StateCheck
import vacancydeps.RouterDependency
import vacancydeps.UiDependencies
import ru.hh.applicant.feature.search_vacancy.core.logic.presentation.converter.SmallVacancyConverter
import ru.hh.applicant.feature.search_vacancy.shorten.analytics.ShortVacancyPositionLogger
import ru.hh.applicant.feature.search_vacancy.shorten.domain.interactor.ShortVacancySearchInteractorImpl
import ru.hh.applicant.feature.search_vacancy.shorten.experiment.converter.ShortVacancyOuterStateConverter
import ru.hh.applicant.feature.search_vacancy.shorten.model.ShortVacancySearchParams
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import vacancy.contracts.VacancyRespondActions
import toothpick.Factory
import toothpick.Scope

class ShortVacancyViewModel__Factory : Factory<ShortVacancyViewModel> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    /**
     * Unless the scope binds the card click listener and interactor otherwise, building the view
     * model builds fresh ones, because their factories keep no instance either.
     */
    override fun createInstance(scope: Scope): ShortVacancyViewModel = ShortVacancyViewModel(
        scope.getInstance(SchedulersProvider::class.java),
        scope.getInstance(VacancyRespondActions::class.java),
        scope.getInstance(ResourceSource::class.java),
        scope.getInstance(UiDependencies::class.java),
        scope.getInstance(ShortVacancyOuterStateConverter::class.java),
        scope.getInstance(ShortVacancySearchParams::class.java),
        scope.getInstance(RouterDependency::class.java),
        scope.getInstance(ShortVacancySearchInteractorImpl::class.java),
        scope.getInstance(SmallVacancyConverter::class.java),
        scope.getInstance(StateCheck::class.java),
        scope.getInstance(ShortVacancyPositionLogger::class.java),
        scope.getInstance(ShortVacancyCardClickListener::class.java),
    )

    override fun getTargetScope(scope: Scope) = scope
}
