/*
 * Wires VacancySearchUiStateConverterV2 from seven collaborators in the requesting scope: the item
 * converter, the favorite status, the list analytics interactor, and the empty,
 * empty-with-recommendations, error and data state converters.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.list.converter.v2

import toothpick.Factory
import toothpick.Scope

internal class VacancySearchUiStateConverterV2__Factory : Factory<VacancySearchUiStateConverterV2> {
    override fun createInstance(scope: Scope): VacancySearchUiStateConverterV2 {
        val targetScope = getTargetScope(scope)
        // The four state converters have their own factories in this package, so one request here
        // also pulls in their dependencies, unless the scope binds those converters otherwise.
        // These include the resource source, the card converter, ScopeKeyWithMode and the
        // count-and-order converter.
        return VacancySearchUiStateConverterV2(
            targetScope.getInstance(ru.hh.applicant.feature.search_vacancy.full.presentation.list.converter.v2.result_converter.VacancySearchItemConverterV2::class.java),
            targetScope.getInstance(vacancy.contracts.FavoriteStatus::class.java),
            targetScope.getInstance(ru.hh.applicant.feature.search_vacancy.full.domain.analytics.VacancyResultListAnalyticsInteractor::class.java),
            targetScope.getInstance(ru.hh.applicant.feature.search_vacancy.full.presentation.list.converter.v2.VacancySearchEmptyStateConverter::class.java),
            targetScope.getInstance(ru.hh.applicant.feature.search_vacancy.full.presentation.list.converter.v2.VacancySearchEmptyWithRecStateConverter::class.java),
            targetScope.getInstance(ru.hh.applicant.feature.search_vacancy.full.presentation.list.converter.v2.VacancySearchErrorStateConverter::class.java),
            targetScope.getInstance(ru.hh.applicant.feature.search_vacancy.full.presentation.list.converter.v2.VacancySearchDataStateConverter::class.java)
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * No flag is set, so nothing about this converter is cached or released by the factory.
     */
    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
