/*
 * Assembles VacancySearchItemConverterV2 from the seven per-item converters of this package:
 * vacancy, ads, found employers, corrector, career, hint and competitor vacancies. All of them are
 * looked up in the requesting scope, and the factory sets no scope, singleton or releasable flag.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.list.converter.v2.result_converter

import toothpick.Factory
import toothpick.Scope

class VacancySearchItemConverterV2__Factory : Factory<VacancySearchItemConverterV2> {
    override fun createInstance(scope: Scope): VacancySearchItemConverterV2 {
        val targetScope = getTargetScope(scope)
        // Through their factories, resolving these pulls in the card converter, the ads analytics,
        // the feature status, the resource source, SearchVacancyInitParams and ScopeKeyWithMode,
        // so the asking scope must be able to supply each of them. The career, corrector and
        // found-employers converters need nothing.
        return VacancySearchItemConverterV2(
            targetScope.getInstance(ru.hh.applicant.feature.search_vacancy.full.presentation.list.converter.v2.result_converter.VacancySearchVacancyConverter::class.java),
            targetScope.getInstance(ru.hh.applicant.feature.search_vacancy.full.presentation.list.converter.v2.result_converter.VacancySearchAdsConverter::class.java),
            targetScope.getInstance(ru.hh.applicant.feature.search_vacancy.full.presentation.list.converter.v2.result_converter.VacancySearchFoundEmployersConverter::class.java),
            targetScope.getInstance(ru.hh.applicant.feature.search_vacancy.full.presentation.list.converter.v2.result_converter.VacancySearchCorrectorConverter::class.java),
            targetScope.getInstance(ru.hh.applicant.feature.search_vacancy.full.presentation.list.converter.v2.result_converter.VacancySearchCareerConverter::class.java),
            targetScope.getInstance(ru.hh.applicant.feature.search_vacancy.full.presentation.list.converter.v2.result_converter.VacancySearchHintConverter::class.java),
            targetScope.getInstance(ru.hh.applicant.feature.search_vacancy.full.presentation.list.converter.v2.result_converter.VacancySearchCompetitorVacanciesConverter::class.java)
        )
    }

    /**
     * Returning the given scope means all seven converters share whatever bindings that scope, or
     * its parents, hold.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
