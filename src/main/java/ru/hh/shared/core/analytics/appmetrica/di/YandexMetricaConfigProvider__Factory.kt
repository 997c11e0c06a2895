/*
 * Toothpick factory for YandexMetricaConfigProvider. It resolves the tracker config, build info
 * and device info service from the given scope as ready instances, in constructor order, and
 * passes them straight in. Every annotation flag is false and the target scope is the incoming
 * one, so the binding carries no singleton, releasable or scope marking.
 */
package ru.hh.shared.core.analytics.appmetrica.di

import ru.hh.shared.core.data_source.system_info.build_info.BuildInfo
import analyticsapi.AnalyticsTrackerConfig
import ru.hh.shared.core.data_source.data.device.DeviceInfoService
import toothpick.Factory
import toothpick.Scope

class YandexMetricaConfigProvider__Factory : Factory<YandexMetricaConfigProvider> {
    override fun createInstance(scope: Scope): YandexMetricaConfigProvider {
        // getTargetScope returns its argument, so the shadowing local is the same scope.
        val scope = getTargetScope(scope)
        val param1 = scope.getInstance(AnalyticsTrackerConfig::class.java)
        val param2 = scope.getInstance(BuildInfo::class.java)
        val param3 = scope.getInstance(DeviceInfoService::class.java)
        return YandexMetricaConfigProvider(param1, param2, param3)
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return java.lang.Boolean.FALSE
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return java.lang.Boolean.FALSE
    }

    override fun hasScopeAnnotation(): Boolean {
        return java.lang.Boolean.FALSE
    }

    override fun hasSingletonAnnotation(): Boolean {
        return java.lang.Boolean.FALSE
    }

    override fun hasReleasableAnnotation(): Boolean {
        return java.lang.Boolean.FALSE
    }
}
