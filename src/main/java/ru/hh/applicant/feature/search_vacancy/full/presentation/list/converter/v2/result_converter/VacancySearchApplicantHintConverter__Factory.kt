/*
 * Builds VacancySearchApplicantHintConverter from the resource source and the search session's
 * init params in the requesting scope.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.list.converter.v2.result_converter

import toothpick.Factory
import toothpick.Scope

class VacancySearchApplicantHintConverter__Factory : Factory<VacancySearchApplicantHintConverter> {
    override fun createInstance(scope: Scope): VacancySearchApplicantHintConverter {
        val targetScope = getTargetScope(scope)
        // SearchVacancyInitParams must be bound in the asking scope. The same two dependencies, in
        // the same order, feed VacancySearchRabotaByHintConverter, and VacancySearchHintConverter
        // takes both of these converters.
        return VacancySearchApplicantHintConverter(
            targetScope.getInstance(ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource::class.java),
            targetScope.getInstance(ru.hh.applicant.feature.search_vacancy.full.domain.session.model.SearchVacancyInitParams::class.java)
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
