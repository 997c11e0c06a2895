/*
 * Toothpick builds SearchListItemConverter through this factory. It reads the resources, the ads
 * analytics, the autosearch hint banner converter and the vacancy card converter from the scope,
 * then passes them positionally. Nothing is cached, so each request, such as building a new
 * VacancyResultListUiStateConverter, gets its own converter.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.list.converter

import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.applicant.feature.search_vacancy.full.analytics.YandexAdsAnalytics
import ru.hh.applicant.core.ui.vacancy_card.converter.VacancyCardConverter
import toothpick.Factory
import toothpick.Scope

/**
 * Toothpick factory for SearchListItemConverter.
 */
class SearchListItemConverter__Factory : Factory<SearchListItemConverter> {

    /**
     * All annotation flags are false. No scope or singleton caching applies, so every
     * createInstance builds a new instance.
     */
    override fun hasScopeAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): SearchListItemConverter {
        val targetScope = getTargetScope(scope)
        val param1 = targetScope.getInstance(ResourceSource::class.java) as ResourceSource
        val param2 = targetScope.getInstance(YandexAdsAnalytics::class.java) as YandexAdsAnalytics
        // HintBannerConverter has its own factory, which reads ResourceSource from the same scope
        // it is given.
        val param3 = targetScope.getInstance(HintBannerConverter::class.java) as HintBannerConverter
        val param4 = targetScope.getInstance(VacancyCardConverter::class.java) as VacancyCardConverter
        // The arguments are positional, so param1 to param4 must stay in the order of the
        // converter's constructor parameters.
        return SearchListItemConverter(
            param1,
            param2,
            param3,
            param4,
        )
    }
}
