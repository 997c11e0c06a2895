/*
 * Builds ShortVacancyCardClickListener for Toothpick. It takes the listener's nine dependencies
 * straight from the scope it is given and passes them in constructor order: two analytics, the
 * respond actions, the router, the converter, the search interactor, the params, the respond
 * source and the contacts analytics. All annotation flags are false, so nothing ties the listener
 * to a scope or keeps it as a singleton.
 */
package ru.hh.applicant.feature.search_vacancy.shorten.experiment

import vacancy.contracts.VacancyRespondActions
import vacancy.contracts.VacancyRespondSource
import vacancydeps.RouterDependency
import ru.hh.applicant.feature.search_vacancy.core.logic.analytics.VacancyAnalytics
import ru.hh.applicant.feature.search_vacancy.core.logic.presentation.converter.SmallVacancyConverter
import ru.hh.applicant.feature.search_vacancy.shorten.analytics.ShortVacancyAnalytics
import ru.hh.applicant.feature.search_vacancy.shorten.domain.interactor.ShortVacancySearchInteractorImpl
import ru.hh.applicant.feature.search_vacancy.shorten.model.ShortVacancySearchParams
import ru.hh.shared.core.vacancy.card.analytics.VacancyShowContactsAnalytics
import toothpick.Factory
import toothpick.Scope

class ShortVacancyCardClickListener__Factory : Factory<ShortVacancyCardClickListener> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    /**
     * The interactor is asked for by its implementation class, ShortVacancySearchInteractorImpl.
     * Its own factory here can build it from this same scope.
     */
    override fun createInstance(scope: Scope): ShortVacancyCardClickListener = ShortVacancyCardClickListener(
        scope.getInstance(ShortVacancyAnalytics::class.java),
        scope.getInstance(VacancyAnalytics::class.java),
        scope.getInstance(VacancyRespondActions::class.java),
        scope.getInstance(RouterDependency::class.java),
        scope.getInstance(SmallVacancyConverter::class.java),
        scope.getInstance(ShortVacancySearchInteractorImpl::class.java),
        scope.getInstance(ShortVacancySearchParams::class.java),
        scope.getInstance(VacancyRespondSource::class.java),
        scope.getInstance(VacancyShowContactsAnalytics::class.java),
    )

    /**
     * Returns the scope unchanged, so resolving directly from scope in createInstance gives the
     * same result as going through getTargetScope.
     */
    override fun getTargetScope(scope: Scope) = scope
}
