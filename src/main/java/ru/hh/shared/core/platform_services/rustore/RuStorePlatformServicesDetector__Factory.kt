/*
 * Builds RuStorePlatformServicesDetector for Toothpick by resolving a Context from the scope it is
 * handed and passing it to the constructor. Every annotation query returns false, so this factory
 * declares no scope, singleton or releasable behavior.
 */
package ru.hh.shared.core.platform_services.rustore

import android.content.Context
import toothpick.Factory
import toothpick.Scope

class RuStorePlatformServicesDetector__Factory : Factory<RuStorePlatformServicesDetector> {
  override fun createInstance(scope: Scope): RuStorePlatformServicesDetector {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(Context::class.java) as Context
    return RuStorePlatformServicesDetector(param1)
  }
  /**
   * Returning the argument unchanged means the Context is looked up in whichever scope requested
   * the detector.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }
  override fun hasReleasableAnnotation(): Boolean {
    return false
  }
  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
  override fun hasScopeAnnotation(): Boolean {
    return false
  }
  override fun hasSingletonAnnotation(): Boolean {
    return false
  }
  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }
}
