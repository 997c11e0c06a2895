package ru.hh.applicant.feature.search_vacancy.full.analytics

import toothpick.Factory
import toothpick.Scope

/**
 * Toothpick factory for YandexAdsAnalytics.
 */
class YandexAdsAnalytics__Factory : Factory<YandexAdsAnalytics> {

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

    override fun createInstance(scope: Scope): YandexAdsAnalytics {
        return YandexAdsAnalytics()
    }
}
