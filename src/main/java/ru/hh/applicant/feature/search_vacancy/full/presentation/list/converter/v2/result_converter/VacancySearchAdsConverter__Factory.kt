/*
 * Builds VacancySearchAdsConverter from the ads analytics object in the requesting scope, with no
 * scoping, caching or release flags set.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.list.converter.v2.result_converter

import toothpick.Factory
import toothpick.Scope

class VacancySearchAdsConverter__Factory : Factory<VacancySearchAdsConverter> {
    override fun createInstance(scope: Scope): VacancySearchAdsConverter {
        val targetScope = getTargetScope(scope)
        // The converter receives whichever analytics instance the scope binds. It shares that
        // instance with other users only if the scope binds it as one.
        return VacancySearchAdsConverter(
            targetScope.getInstance(ru.hh.applicant.feature.search_vacancy.full.analytics.YandexAdsAnalytics::class.java)
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
