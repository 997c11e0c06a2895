/*
 * Builds VacancySearchVacancyConverter from the vacancy card converter in the requesting scope.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.list.converter.v2.result_converter

import toothpick.Factory
import toothpick.Scope

class VacancySearchVacancyConverter__Factory : Factory<VacancySearchVacancyConverter> {
    override fun createInstance(scope: Scope): VacancySearchVacancyConverter {
        val targetScope = getTargetScope(scope)
        // The card converter is the only dependency. The competitor-vacancies and
        // empty-with-recommendations converters take the same type, so they share it when the
        // scope binds one instance.
        return VacancySearchVacancyConverter(
            targetScope.getInstance(ru.hh.applicant.core.ui.vacancy_card.converter.v2.VacancyCardV2Converter::class.java)
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
