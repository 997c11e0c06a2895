/*
 * Builds VacancySearchHintConverter from the feature status and two hint converters,
 * VacancySearchRabotaByHintConverter and VacancySearchApplicantHintConverter, all taken from the
 * requesting scope.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.list.converter.v2.result_converter

import toothpick.Factory
import toothpick.Scope

class VacancySearchHintConverter__Factory : Factory<VacancySearchHintConverter> {
    override fun createInstance(scope: Scope): VacancySearchHintConverter {
        val targetScope = getTargetScope(scope)
        // Both hint converters come from their own factories unless the scope binds them. This
        // lookup therefore also needs the resource source and SearchVacancyInitParams to be
        // resolvable there.
        return VacancySearchHintConverter(
            targetScope.getInstance(search.contracts.FeatureStatus::class.java),
            targetScope.getInstance(ru.hh.applicant.feature.search_vacancy.full.presentation.list.converter.v2.result_converter.VacancySearchRabotaByHintConverter::class.java),
            targetScope.getInstance(ru.hh.applicant.feature.search_vacancy.full.presentation.list.converter.v2.result_converter.VacancySearchApplicantHintConverter::class.java)
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
