/*
 * Toothpick factory for the provider that chooses between the real AppsFlyer tracker and its stub.
 * It reads the config now and takes both trackers as lazy providers.
 */
package ru.hh.shared.core.analytics.appsflyer.di

import app.analytics.appsflyer.AppsFlyerConfig
import ru.hh.shared.core.analytics.appsflyer.AppsFlyerAnalyticsTrackerImpl
import ru.hh.shared.core.analytics.appsflyer.AppsFlyerAnalyticsTrackerStub
import toothpick.Factory
import toothpick.Scope

class AppsFlyerTrackerProvider__Factory : Factory<AppsFlyerTrackerProvider> {
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun createInstance(scope: Scope): AppsFlyerTrackerProvider {
    val targetScope = getTargetScope(scope)
    // The config is taken as an instance, so its dev key is fixed when the provider is created.
    val param1 = targetScope.getInstance(AppsFlyerConfig::class.java)
    // Providers rather than instances are taken for both trackers, so creating the selector builds
    // neither tracker. Only the one that its get picks from the dev key is ever constructed.
    val param2 = targetScope.getProvider(AppsFlyerAnalyticsTrackerImpl::class.java)
    val param3 = targetScope.getProvider(AppsFlyerAnalyticsTrackerStub::class.java)
    return AppsFlyerTrackerProvider(param1, param2, param3)
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
}
