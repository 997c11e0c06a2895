/*
 * Toothpick factory for the provider that reads the AppsFlyer config from resources: it takes the
 * Android Context from the scope and wraps it in a new provider.
 */
package ru.hh.shared.core.analytics.appsflyer.di

import android.content.Context
import toothpick.Factory
import toothpick.Scope

class AppsFlyerConfigProvider__Factory : Factory<AppsFlyerConfigProvider> {
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun createInstance(scope: Scope): AppsFlyerConfigProvider {
    val targetScope = getTargetScope(scope)
    // The Context must be bound in this scope or a parent, or getInstance fails. The provider
    // reads the dev key only when its get is called, not here.
    val param1 = targetScope.getInstance(Context::class.java)
    return AppsFlyerConfigProvider(param1)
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
