/*
 * Toothpick factory that builds the converter by resolving VacancyCardAnalytics from the scope it
 * is given.
 */
package ru.hh.applicant.core.ui.vacancy_card.converter

import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class VacancyCardClickListenersUiConverter__Factory : Factory<VacancyCardClickListenersUiConverter> {

    override fun createInstance(scope: Scope): ru.hh.applicant.core.ui.vacancy_card.converter.VacancyCardClickListenersUiConverter {
        // The target scope is the incoming scope itself, so analytics is resolved wherever the
        // converter is requested.
        val targetScope = getTargetScope(scope)
        return ru.hh.applicant.core.ui.vacancy_card.converter.VacancyCardClickListenersUiConverter(
            vacancyCardAnalytics = targetScope.getInstance(ru.hh.applicant.core.ui.vacancy_card.analytics.VacancyCardAnalytics::class.java)
        )
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * These flags report no releasable, singleton or scope annotation, so Toothpick does not bind
     * the converter to a scope or cache it.
     */
    override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasSingletonAnnotation(): Boolean {
        return false
    }
}
