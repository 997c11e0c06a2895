/*
 * Supplies VacancySearchDataStateConverter to Toothpick and hands it the count-and-order converter
 * resolved from the requesting scope. Every flag is false, so the factory keeps no instance and
 * ties the converter to no scope, and getTargetScope simply returns the scope it is given.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.list.converter.v2

import toothpick.Factory
import toothpick.Scope

class VacancySearchDataStateConverter__Factory : Factory<VacancySearchDataStateConverter> {
    override fun createInstance(scope: Scope): VacancySearchDataStateConverter {
        val targetScope = getTargetScope(scope)
        return VacancySearchDataStateConverter(
            targetScope.getInstance(ru.hh.applicant.feature.search_vacancy.full.presentation.list.converter.v2.result_converter.VacancySearchCountAndOrderConverter::class.java)
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
