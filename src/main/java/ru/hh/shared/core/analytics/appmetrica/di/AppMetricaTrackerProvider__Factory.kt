/*
 * Toothpick factory that builds AppMetricaTrackerProvider from a scope. The config is resolved as
 * a ready instance, while both trackers are passed as providers, so neither tracker is created
 * until the provider's get() picks one. Every annotation flag reports false, so the binding is
 * treated as unscoped.
 */
package ru.hh.shared.core.analytics.appmetrica.di

import analyticsapi.AnalyticsTrackerConfig
import ru.hh.shared.core.analytics.appmetrica.AppMetricaAnalyticsTrackerImpl
import ru.hh.shared.core.analytics.appmetrica.AppMetricaTrackerStub
import toothpick.Factory
import toothpick.Scope

class AppMetricaTrackerProvider__Factory : Factory<AppMetricaTrackerProvider> {
    override fun createInstance(scope: Scope): AppMetricaTrackerProvider {
        // getTargetScope returns its argument, so this shadowing local is the same scope and
        // dependencies resolve from the caller's scope.
        val scope = getTargetScope(scope)
        val param1 = scope.getInstance(AnalyticsTrackerConfig::class.java)
        val param2 = scope.getProvider(AppMetricaAnalyticsTrackerImpl::class.java)
        val param3 = scope.getProvider(AppMetricaTrackerStub::class.java)
        return AppMetricaTrackerProvider(param1, param2, param3)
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
