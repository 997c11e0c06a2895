/*
 * Toothpick factory for the deferred deep link processor: it needs no dependencies, so each
 * createInstance call just constructs a new processor in the scope it was given.
 */
package ru.hh.shared.core.analytics.appsflyer.deeplink

import toothpick.Factory
import toothpick.Scope

class DeferredDeepLinkProcessor__Factory : Factory<DeferredDeepLinkProcessor> {
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun createInstance(scope: Scope): DeferredDeepLinkProcessor {
    val targetScope = getTargetScope(scope)
    return DeferredDeepLinkProcessor()
  }

  /**
   * All flags are false, so Toothpick caches nothing and every request returns a fresh processor.
   */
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
