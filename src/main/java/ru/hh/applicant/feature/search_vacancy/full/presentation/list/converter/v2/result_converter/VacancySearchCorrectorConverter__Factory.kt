/*
 * Creates VacancySearchCorrectorConverter, which needs nothing from the scope, so the scope
 * argument goes unused.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.list.converter.v2.result_converter

import toothpick.Factory
import toothpick.Scope

class VacancySearchCorrectorConverter__Factory : Factory<VacancySearchCorrectorConverter> {
    override fun createInstance(scope: Scope): VacancySearchCorrectorConverter {
        // Its constructor has no parameters. With all flags false, the factory keeps no instance
        // and returns a new one on each call.
        return VacancySearchCorrectorConverter()
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
