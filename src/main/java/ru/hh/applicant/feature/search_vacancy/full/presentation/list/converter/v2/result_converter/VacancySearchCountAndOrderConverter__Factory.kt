/*
 * Builds VacancySearchCountAndOrderConverter from the search order source and the resource source
 * in the requesting scope.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.list.converter.v2.result_converter

import toothpick.Factory
import toothpick.Scope

class VacancySearchCountAndOrderConverter__Factory : Factory<VacancySearchCountAndOrderConverter> {
    override fun createInstance(scope: Scope): VacancySearchCountAndOrderConverter {
        val targetScope = getTargetScope(scope)
        // VacancySearchFragmentV2's module binds SearchOrderSource to
        // VacancySearchOrderDataRepository as a singleton. Within that scope, every converter
        // built here therefore gets the same order source instance.
        return VacancySearchCountAndOrderConverter(
            targetScope.getInstance(repository.SearchOrderSource::class.java),
            targetScope.getInstance(ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource::class.java)
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
